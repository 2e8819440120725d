package it.eldefen.peoplemobile.activities;

import android.os.Looper;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import it.eldefen.peoplemobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void freshInstallOpensOnSignUp() {
    WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(R.id.signUpFragment, activity.getNavController().getCurrentDestination().getId());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.button_new_profile).getVisibility());
    assertEquals(activity.getString(R.string.sign_up), activity.getSupportActionBar().getTitle());
  }
}
