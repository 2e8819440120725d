/*
 * Checks that turning off the stampings widget preference in settings hides that widget on the
 * dashboard; row finds a preference by its visible title among the attached children of the
 * preference list.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

public class SettingsFragmentTest extends AppTest {

  /** The settings row with this title, or null. */
  private View row(String title) {
    // Only attached children are searched, so a preference scrolled off screen gives null just
    // like an absent one.
    RecyclerView list = view(androidx.preference.R.id.recycler_view);
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      TextView text = list.getChildAt(i).findViewById(android.R.id.title);
      if (text != null && title.equals(text.getText().toString())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  @Test
  public void switchingOffTheStampingsWidgetHidesItOnTheDashboard() throws InterruptedException {
    registered();
    launch();
    waitUntil(() -> shown(R.id.widget_stampings));

    fromDrawer(R.id.settingsFragment);
    waitUntil(() -> row(mActivity.getString(R.string.pref_stampings_widget)) != null);
    tap(row(mActivity.getString(R.string.pref_stampings_widget)));
    fromDrawer(R.id.dashboardFragment);

    // Waiting for the counters widget too makes sure the dashboard is laid out before the
    // stampings widget's GONE state is read.
    waitUntil(() -> shown(R.id.widget_counters_employee) && view(R.id.widget_stampings).getVisibility() == View.GONE);
  }
}
