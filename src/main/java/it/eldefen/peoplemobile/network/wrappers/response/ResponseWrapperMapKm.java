/*
 * Moshi target for a response carrying two integers, read from the JSON keys "km" and "durmin".
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;

public class ResponseWrapperMapKm {

    private static final String KM = "km";
    private static final String DURATION = "durmin";
    @Json(name = KM)
    public Integer mKm;

    @Json(name = DURATION)
    public Integer mDuration;

}
