/*
 * Covers registering the device by email and activation code, by a scanned QR code, and by an
 * account offered from a sister app's content provider. signUpWith accepts the legal checkbox and
 * asks for a new profile. It enters the email, waits for the code field and submits the code.
 * Success is checked on the profile screen and in shared preferences. It is also checked in
 * HrServer's devices record with a push token, and in the local user_profile and category tables.
 */
package it.eldefen.peoplemobile.fragments;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.other.QrCapture;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.google.zxing.client.android.Intents;

import standin.HrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpFragmentTest extends AppTest {

  /**
   * launch() runs here, so any HrServer edit a test needs must come before calling this helper.
   */
  private void signUpWith(String email, String code) throws InterruptedException {
    launch();
    tap(R.id.legal_checkbox);
    tap(R.id.button_new_profile);
    type(R.id.email, email);
    tap(R.id.proceed_button);
    waitUntil(() -> shown(R.id.activation_code));
    type(R.id.activation_code, code);
    tap(R.id.proceed_button);
  }

  @Test
  public void goodCodeRegistersTheDeviceAndShowsTheProfile() throws InterruptedException {
    signUpWith("anna.rossi@acme.example", "ACT-1234");

    waitUntil(() -> shown(R.id.profile));
    assertEquals("Anna", text(R.id.name));
    assertEquals("Rossi", text(R.id.surname));
    assertTrue(CommonSharedPrefSource.getInstance(RuntimeEnvironment.getApplication()).readIsRegistered());
    // The device record may appear before its push token, so both checks sit inside one wait.
    waitUntil(() -> HrServer.find("devices", "profileId", "1001") != null
        && HrServer.find("devices", "profileId", "1001").get("pushToken") != null);
    // Exactly one profile row for Anna and at least one category show the first data load was
    // stored locally.
    waitUntil(() -> count("SELECT * FROM user_profile WHERE _nome = ?", "Anna") == 1
        && count("SELECT * FROM category") > 0);
  }

  @Test
  public void wrongCodeIsRefusedAndStaysOnSignUp() throws InterruptedException {
    signUpWith("anna.rossi@acme.example", "WRONG");

    // A refused code shows this snackbar text, keeps navigation on sign-up and records no device.
    waitUntil(() -> "The activation code is not valid.".equals(snackbar()));
    assertFalse(shown(R.id.profile));
    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
    assertNull(HrServer.find("devices", "profileId", "1001"));
  }

  @Test
  public void aFailedActivationCallShowsTheNetworkError() throws InterruptedException {
    // The employee record is edited under the state's lock; with no activation code on the server,
    // the activation call fails and the network error is shown instead of the invalid-code
    // message.
    synchronized (HrServer.state()) {
      HrServer.find("employees", "email", "anna.rossi@acme.example").remove("activationCode");
    }
    signUpWith("anna.rossi@acme.example", "ACT-1234");

    waitUntil(() -> mActivity.getString(R.string.snackbar_error_network).equals(snackbar()));
    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
    assertFalse(CommonSharedPrefSource.getInstance(RuntimeEnvironment.getApplication()).readIsRegistered());
    assertNull(HrServer.find("devices", "profileId", "1001"));
  }

  @Test
  public void qrCodeRegistersTheDevice() throws InterruptedException {
    launch();
    tap(R.id.legal_checkbox);
    tap(R.id.button_new_profile_qr);

    // The QR button starts QrCapture for a result; the test returns the scanned text itself in
    // zxing's result extra, email and code joined by a pipe.
    ShadowActivity.IntentForResult scan = shadowOf(mActivity).getNextStartedActivityForResult();
    assertEquals(QrCapture.class.getName(), scan.intent.getComponent().getClassName());
    shadowOf(mActivity).receiveResult(scan.intent, Activity.RESULT_OK,
        new Intent().putExtra(Intents.Scan.RESULT, "anna.rossi@acme.example|ACT-1234"));
    waitUntil(() -> shown(R.id.profile));
    assertEquals("Anna", text(R.id.name));
    waitUntil(() -> HrServer.find("devices", "profileId", "1001").get("pushToken") != null);
  }

  @Test
  public void sisterAppAccountIsOffered() throws InterruptedException {
    ProviderInfo info = new ProviderInfo();
    info.authority = "it.eldefen.peoplelogin.provider";
    // Registers the provider under the sister app's authority before launch, so the saved-profile
    // list can query it.
    Robolectric.buildContentProvider(SisterAppProvider.class).create(info);
    launch();

    tap(R.id.legal_checkbox);
    tap(R.id.button_saved_profile);
    RecyclerView accounts = view(R.id.account_manager_users);
    // The adapter count is checked at once, while the attached row is awaited because layout may
    // lag behind the data.
    assertEquals(1, accounts.getAdapter().getItemCount());
    waitUntil(() -> accounts.getChildCount() == 1);
    tap(accounts.getChildAt(0));
    waitUntil(() -> shown(R.id.profile));
    assertEquals("Anna", text(R.id.name));
    waitUntil(() -> HrServer.find("devices", "profileId", "1001").get("pushToken") != null);
  }

  /** A sister app of the suite, offering the account it has registered. */
  public static class SisterAppProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
      // Returning true reports the provider as loaded.
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      // Every query gets the same single row with these five columns and no avatar, whatever the
      // uri, projection or selection.
      MatrixCursor cursor = new MatrixCursor(new String[] {"profileId", "email", "fullName", "workArea", "avatar"});
      cursor.addRow(new Object[] {"1001", "anna.rossi@acme.example", "Anna Rossi", "ACME", null});
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      // Only query is used by the tests; the other operations return null or zero.
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
    }
  }
}
