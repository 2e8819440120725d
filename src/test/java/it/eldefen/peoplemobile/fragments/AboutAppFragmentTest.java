package it.eldefen.peoplemobile.fragments;

import com.google.android.material.navigation.NavigationView;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AboutAppFragmentTest extends AppTest {

  @Test
  public void showsTheVersionAndTheProfilesModules() throws InterruptedException {
    registered();
    launch();
    NavigationView drawer = view(R.id.navigation_menu);
    waitUntil(() -> drawer.getMenu().findItem(R.id.aboutAppFragment) != null);
    drawer.getMenu().performIdentifierAction(R.id.aboutAppFragment, 0);

    waitUntil(() -> mActivity.getString(R.string.read_only).equals(text(R.id.module_status_timecard)));
    assertEquals("v0.6.2.4", text(R.id.version));
    assertEquals(mActivity.getString(R.string.enabled), text(R.id.module_status_access_control));
    assertEquals(mActivity.getString(R.string.disabled), text(R.id.module_status_peoplelogin));
  }
}
