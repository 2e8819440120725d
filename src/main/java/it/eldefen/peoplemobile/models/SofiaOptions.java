/*
 * Carries one option, a minimum signal read from the "signpot" JSON key; as a boxed Integer it
 * stays null when the key is missing.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class SofiaOptions {

    private static final String MIN_SIGNAL_COLUMN_NAME = "_min_signal";
    private static final String MIN_SIGNAL_JSON_KEY = "signpot";

    @Json(name = MIN_SIGNAL_JSON_KEY)
    private Integer mMinSignal;

    public Integer getMinSignal() {
        return mMinSignal;
    }

    public void setMinSignal(Integer minSignal) {
        mMinSignal = minSignal;
    }
}
