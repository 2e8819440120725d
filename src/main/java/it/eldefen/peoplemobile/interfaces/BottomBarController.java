/*
 * Declares the operations a host screen offers to its content: the toolbar title and subtitle, the
 * drawer selection and navigation header, snackbar messages, enabling or blocking user input,
 * display metrics and the NavController.
 */
package it.eldefen.peoplemobile.interfaces;

import android.util.DisplayMetrics;

import androidx.navigation.NavController;

import it.eldefen.peoplemobile.models.ProfileModel;

public interface BottomBarController {
    void setHomeButton();
    void updateNavHeader(ProfileModel profile);
    void setToolbarTitle(String title);
    void setToolbarSubtitle(String subtitle);
    void setDrawerSelectedItem(int selectedId);
    void goToPeopleTimeMap();
    DisplayMetrics getDisplayMetrics();
    void showSnackbar(String msg);
    void enableUserInteraction(boolean enabled);
    NavController getNavController();
}
