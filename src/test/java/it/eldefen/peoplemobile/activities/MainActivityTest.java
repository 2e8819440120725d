/*
 * Drives MainActivity end to end through AppTest's helpers, against HrServer's in-memory state.
 * Each test sets up server and preference state, then launches the activity. It acts through taps,
 * drawer entries and dialogs, and waits until the screen, the local database or the server's
 * recorded data shows the result. Tests that need a second start take the intent that the
 * finishing activity started and build a new activity from it.
 */
package it.eldefen.peoplemobile.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

  @Test
  public void freshInstallOpensOnSignUp() throws InterruptedException {
    launch();

    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
    assertEquals(View.VISIBLE, view(R.id.button_new_profile).getVisibility());
    assertEquals(mActivity.getString(R.string.sign_up), mActivity.getSupportActionBar().getTitle());
  }

  @Test
  public void registeredLaunchShowsTheDashboardAndTheEnabledModules() throws InterruptedException {
    registered();
    launch();

    assertEquals(R.id.dashboardFragment, mActivity.getNavController().getCurrentDestination().getId());
    // The drawer's modules and the dashboard counters arrive from the server after launch, so both
    // are awaited here. text_2 and text_3 are then read without a wait of their own.
    waitUntil(() -> menu().findItem(R.id.bulletinFragment) != null && "2".equals(text(R.id.text_1)));
    assertNotNull(menu().findItem(R.id.stampingsHistoryFragment));
    assertNotNull(menu().findItem(R.id.containersMasterFragment));
    assertNull(menu().findItem(R.id.peopleLogin)); // crosslogin is disabled in the seed
    assertTrue(view(R.id.widget_counters_employee).getHeight() > 0);
    assertEquals("2", text(R.id.text_2));
    assertEquals("1", text(R.id.text_3));
    waitUntil(() -> this.<RecyclerView>view(R.id.recyclerview_recent).getAdapter() != null);
    // The seed yields exactly one recent item on the dashboard.
    assertEquals(1, this.<RecyclerView>view(R.id.recyclerview_recent).getAdapter().getItemCount());
  }

  @Test
  public void quickStampingReachesTheServerAndShowsToday() throws InterruptedException {
    registered();
    launch();
    waitUntil(() -> shown(R.id.dash_new_stamping));

    tap(R.id.dash_new_stamping);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

    // Only the date prefix of the server's dt value is checked, so the time part of the stamping
    // does not matter.
    String today = DateUtils.getStringFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    waitUntil(() -> this.<RecyclerView>view(R.id.stampings_recyclerview).getAdapter().getItemCount() == 1);
    // The last stamping matching profile 1001 and v E is taken as the one this tap created.
    List<Map<String, Object>> stampings = HrServer.match("stampings", "p", "1001", "v", "E");
    assertTrue(((String) stampings.get(stampings.size() - 1).get("dt")).startsWith(today));
    assertEquals(View.GONE, view(R.id.stampings_none).getVisibility());
  }

  @Test
  public void aQuickStampingInAHalfHourZoneKeepsTheMinutesOfItsOffset() throws InterruptedException {
    TimeZone zone = TimeZone.getDefault();
    // Asia/Kolkata is five hours and thirty minutes ahead of UTC, so the stored row must hold 5
    // and 30. A whole-hour zone could not show that the minutes are kept.
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    try {
      registered();
      launch();
      waitUntil(() -> shown(R.id.dash_new_stamping));

      tap(R.id.dash_new_stamping);
      ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

      waitUntil(() -> count("SELECT * FROM original_stampings WHERE _offset_hours = 5 AND _offset_minutes = 30") == 1);
    } finally {
      // The default zone is JVM-wide, so it is restored even when the test fails, to keep later
      // tests out of it.
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void turningThePhoneKeepsTheDashboardsStampings() throws InterruptedException {
    registered();
    // The activity is built through its controller instead of launch(), because the controller is
    // needed for the configuration change.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    mActivity = controller.get();
    waitUntil(() -> this.<RecyclerView>view(R.id.stampings_recyclerview).getAdapter() != null);

    RuntimeEnvironment.setQualifiers("+land");
    // mActivity is reassigned because the configuration change can leave the controller holding a
    // recreated activity.
    mActivity = controller.configurationChange().visible().get();

    waitUntil(() -> view(R.id.stampings_recyclerview) != null
        && this.<RecyclerView>view(R.id.stampings_recyclerview).getAdapter() != null);
  }

  @Test
  public void aQuickStampingTheServerCantTakeIsKeptOnThePhoneAndShowsToday() throws InterruptedException {
    registered();
    launch();
    waitUntil(() -> shown(R.id.dash_new_stamping));
    synchronized (HrServer.state()) {
      // An unmodifiable copy of the stampings list keeps the earlier entries readable but makes
      // any addition fail, so the server can't take the new stamping.
      HrServer.state().put("stampings", Collections.unmodifiableList(HrServer.match("stampings")));
    }

    tap(R.id.dash_new_stamping);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

    // The row still appears after the refusal, so it must come from the phone's own storage.
    waitUntil(() -> this.<RecyclerView>view(R.id.stampings_recyclerview).getAdapter().getItemCount() == 1);
    assertEquals(View.GONE, view(R.id.stampings_none).getVisibility());
  }

  @Test
  public void logoutReturnsToSignUpAndTheServerForgetsTheDevice() throws InterruptedException {
    registered();
    launch();

    fromDrawer(R.id.logout);
    tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

    // The confirmed logout finishes the activity. relaunch then builds the activity it started,
    // which must open on sign-up.
    waitUntil(() -> mActivity.isFinishing());
    // registered() added this device with profileId 1001; find gives null once the server has
    // removed it.
    assertNull(HrServer.find("devices", "profileId", "1001"));
    relaunch();
    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
  }

  @Test
  public void revokedActivationReturnsToSignUpWithTheMessage() throws InterruptedException {
    registered();
    // The preferences still say registered while the server no longer knows the device, so the
    // launch's activation check fails.
    synchronized (HrServer.state()) {
      ((List<?>) HrServer.state().get("devices")).clear();
    }
    // The check may send it back before the drawer is filled in
    mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();

    waitUntil(() -> mActivity.isFinishing());
    relaunch();
    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
    // The message is read after relaunch, so it has to reach the new activity's snackbar.
    assertEquals("This device is not activated: please sign up again.", snackbar());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void sisterAppEntryOpensItsStorePageWhenNotInstalled() throws InterruptedException {
    // Setting crosslogin to R for employee 1001 must come before registered(), which fetches the
    // profile from the server. Otherwise the stored profile would keep the module off.
    Map<String, Object> modules = (Map<String, Object>) HrServer.find("employees", "id", "1001").get("modules");
    ((Map<String, Object>) modules.get("time")).put("crosslogin", "R");
    Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=it.eldefen.peoplelogin"));
    ResolveInfo storeApp = new ResolveInfo();
    storeApp.activityInfo = new ActivityInfo();
    storeApp.activityInfo.packageName = "store.example";
    storeApp.activityInfo.name = "Store";
    // Only the store's market intent resolves, so the package manager offers the store page while
    // the sister app itself is not installed.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);
    registered();
    launch();

    fromDrawer(R.id.peopleLogin);
    // peekNextStartedActivity waits without taking the intent, leaving it for
    // getNextStartedActivity to read and remove.
    waitUntil(() -> shadowOf(mActivity).peekNextStartedActivity() != null);
    assertEquals(store.getData(), shadowOf(mActivity).getNextStartedActivity().getData());
  }

  private Menu menu() {
    return mActivity.<NavigationView>findViewById(R.id.navigation_menu).getMenu();
  }

  /** Starts the activity that the finished one started, as the system does. */
  private void relaunch() {
    // getNextStartedActivity removes the intent it returns, so each started activity can be
    // relaunched only once.
    Intent next = shadowOf(mActivity).getNextStartedActivity();
    mActivity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    idle();
  }
}
