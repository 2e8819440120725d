/*
 * Converts int sizes using the display metrics of the context's resources, truncating the result
 * to int.
 */
package it.eldefen.peoplemobile.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Useful methods to do conversions relative to display size
 */

public class DisplayUtils {

    public static int getDpi(int dpis, Context c) {
        Resources r = c.getResources();
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the result equals
        // dpis.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dpis, r.getDisplayMetrics());
    }

    public static int getPixels(int pixels, Context c) {
        Resources r = c.getResources();
        // Multiplies by the screen density and truncates: 10 at density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixels, r.getDisplayMetrics());
    }
}
