/*
 * Checks the about screen of a registered device: the version text and the status each module
 * shows for the seeded profile.
 */
package it.eldefen.peoplemobile.fragments;


import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AboutAppFragmentTest extends AppTest {

  @Test
  public void showsTheVersionAndTheProfilesModules() throws InterruptedException {
    registered();
    launch();
    fromDrawer(R.id.aboutAppFragment);

    // The timecard status arrives with the profile, so it is awaited; the other statuses are then
    // read at once.
    waitUntil(() -> mActivity.getString(R.string.read_only).equals(text(R.id.module_status_timecard)));
    assertEquals("v0.6.2.4", text(R.id.version));
    assertEquals(mActivity.getString(R.string.enabled), text(R.id.module_status_access_control));
    assertEquals(mActivity.getString(R.string.disabled), text(R.id.module_status_peoplelogin));
  }
}
