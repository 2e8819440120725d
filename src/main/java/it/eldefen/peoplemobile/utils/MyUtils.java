package it.eldefen.peoplemobile.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Rounding of amounts for storage and display.
 */
public class MyUtils {

    /**
     * Rounds half up to the given number of decimal places. Null stays null.
     */
    public static Double roundDouble(Double value, int places) {
        if (value == null)
            return null;
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The value rounded half up with exactly the given number of decimals, using the default
     * locale's decimal separator. Null gives an empty string.
     */
    public static String roundString(Double value, int places) {
        if (value == null)
            return "";
        return String.format(Locale.getDefault(), "%." + places + "f", roundDouble(value, places));
    }
}
