/*
 * Plays the system's side of adding an account: it resolves the app's authenticator service by
 * AccountManager's action, binds it and calls addAccount over the binder. The bundle handed back
 * carries an intent, which is used to start MainActivity and check that it lands on sign-up.
 */
package it.eldefen.peoplemobile.services;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EldefenAuthServiceBinderTest extends AppTest {

  @Test
  @SuppressWarnings("unchecked")
  public void addingAnAccountFromTheSystemsSettingsOpensTheSignUp() throws Exception {
    // The system binds the app's authenticator service, holding the account manager's permission
    Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // Resolving by action and package finds the service class without naming it in the test.
    ResolveInfo service = RuntimeEnvironment.getApplication().getPackageManager().resolveService(bind, 0);
    // The permission is granted before binding, since the binder is reached the way the account
    // manager would reach it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
    IBinder binder = Robolectric.buildService((Class<? extends Service>) Class.forName(service.serviceInfo.name), bind)
        .create().get().onBind(bind);
    // A one-element array lets the anonymous callback hand its bundle out to the test.
    Bundle[] result = new Bundle[1];
    // result[0] is read right after this call, so the test expects onResult to have run by the
    // time addAccount returns.
    IAccountAuthenticator.Stub.asInterface(binder).addAccount(new IAccountAuthenticatorResponse.Stub() {
      @Override
      public void onResult(Bundle value) {
        result[0] = value;
      }

      @Override
      public void onRequestContinued() {
      }

      @Override
      public void onError(int errorCode, String errorMessage) {
      }
    }, "it.eldefen.peoplemobile", null, null, new Bundle());

    // The KEY_INTENT parcel from the result becomes the activity's starting intent; idle lets
    // navigation settle before the destination is read.
    mActivity = Robolectric.buildActivity(MainActivity.class, result[0].getParcelable(AccountManager.KEY_INTENT)).setup().get();
    idle();
    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
  }
}
