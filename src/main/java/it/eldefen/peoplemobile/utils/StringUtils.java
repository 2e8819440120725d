/*
 * Small string helpers for capitalizing text, turning planning codes into localized labels, and
 * appending an optional suffix.
 */
package it.eldefen.peoplemobile.utils;

import android.content.Context;

import it.eldefen.peoplemobile.R;

import java.util.Locale;

public class StringUtils {

    /**
     * The input needs at least one character; an empty string makes substring(0, 1) throw.
     * Uppercasing uses the default locale.
     */
    public static String toCapitalized(String un){
        return un.substring(0, 1).toUpperCase() + un.substring(1);
    }

    public static String holydayPlanningMapping(String value, Context context){
        if (value == null || value.isEmpty())
            return  context.getString(R.string.error);

        // Lowercasing with Locale.ROOT makes "F" and "f" match the same case regardless of device
        // language.
        String valueLow = value.toLowerCase(Locale.ROOT);
        switch (valueLow) {

            case "f":
                return context.getString(R.string.all_day);
            case "m":
                return context.getString(R.string.morning);
            case "p":
                return context.getString(R.string.afternoon);
            default:
                // Any other code is treated as an hour amount, e.g. "4" becomes "4" followed by
                // the hours label.
                return String.format("%s %s", valueLow, context.getString(R.string.hours));


        }

    }

    /**
     * A null suffix returns value unchanged; otherwise the two are joined with a single space.
     */
    public static String mergeWithSuffix(String value, String suffix){
        if (suffix == null)
            return value;
        return String.format("%s %s", value, suffix);
    }
}
