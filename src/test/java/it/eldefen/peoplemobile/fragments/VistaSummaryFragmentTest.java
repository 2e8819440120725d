/*
 * Checks the weekly summary screen. S-1 is dated today at 06:00, making it this week's report, and
 * the vista summy module is set to W so the user may delete it. profileFirst navigates and reads
 * the presenter's profile from the screen's view model. After deletion is confirmed, the list must
 * be empty, the zero-reports view shown and S-1 gone from HrServer.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.presenters.VistaSummaryFragmentPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import standin.HrServer;

import static org.junit.Assert.assertNull;

public class VistaSummaryFragmentTest extends AppTest {

  private List<String> rows() {
    return rows(R.id.events, R.id.summary_item_title);
  }

  @SuppressWarnings("unchecked")
  @Test
  public void thisWeeksSummaryShowsItsItemsAndAWriterDeletesIt() throws InterruptedException {
    // This week's report is S-1 (S-2 is older); the user may write summaries
    HrServer.find("vistaSummaries", "guid", "S-1").put("dt", new SimpleDateFormat("yyyy-MM-dd'T'06:00:00.000").format(new Date()));
    // Edited in place before registration so the app reads the module when it loads the profile.
    Map<String, Object> modules = (Map<String, Object>) HrServer.find("employees", "id", "1001").get("modules");
    ((Map<String, Object>) modules.get("vista")).put("summy", "W");
    registered();
    launch();
    // The second argument yields the presenter's profile only once the current screen is a
    // VistaSummaryFragment, and null before that.
    profileFirst(() -> fromDrawer(R.id.vistaSummaryFragment), screen -> screen instanceof VistaSummaryFragment
        ? ViewModelProviders.of(screen).get(VistaSummaryFragmentPresenter.class).getProfile() : null);

    // The report's two items, in this order.
    waitUntil(() -> rows().equals(Arrays.asList("Birthdays this week", "Expiring events")));
    tap(R.id.fab);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    waitUntil(() -> shown(R.id.zero_reports) && rows().isEmpty());
    assertNull(HrServer.find("vistaSummaries", "guid", "S-1"));
  }
}
