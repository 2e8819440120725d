package it.eldefen.peoplemobile.activities;

import android.view.View;

import it.eldefen.peoplemobile.AppTest;
import it.eldefen.peoplemobile.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTest {

  @Test
  public void freshInstallOpensOnSignUp() {
    launch();

    assertEquals(R.id.signUpFragment, mActivity.getNavController().getCurrentDestination().getId());
    assertEquals(View.VISIBLE, view(R.id.button_new_profile).getVisibility());
    assertEquals(mActivity.getString(R.string.sign_up), mActivity.getSupportActionBar().getTitle());
  }
}
