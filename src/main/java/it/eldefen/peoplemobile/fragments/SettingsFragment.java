/*
 * Shows the settings preference screen. On each resume it logs an analytics screen view tagged
 * with day or night mode, marks the settings item in the host's drawer, sets the toolbar title and
 * clears the subtitle. The host is cast to MainActivity, so attaching this fragment to any other
 * activity fails with ClassCastException at resume.
 */
package it.eldefen.peoplemobile.fragments;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;

public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, String rootKey) {
        // The whole preference file is loaded, and rootKey is not used to pick a sub-screen.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onResume() {
        super.onResume();

        final int currentNightModeOn = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getClass().getSimpleName());
        params.putString("UI_MODE", currentNightModeOn == Configuration.UI_MODE_NIGHT_YES? "NIGHT" : "DAY");
        FirebaseAnalytics fba = FirebaseAnalytics.getInstance(getContext());
        fba.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        ((MainActivity) getActivity()).setDrawerSelectedItem(R.id.settingsFragment);
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.settings));
        ((MainActivity) getActivity()).setToolbarSubtitle(null);
    }
}
