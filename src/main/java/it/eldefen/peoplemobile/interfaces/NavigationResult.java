/*
 * Callback that receives a Bundle of results after a navigation step.
 */
package it.eldefen.peoplemobile.interfaces;

import android.os.Bundle;

public interface NavigationResult {
    void onNavigationResult(Bundle result);
}
