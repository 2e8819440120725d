/*
 * Holds the list of time card days that Moshi reads from response key "days", exposed as a public
 * field.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.TimeCardDay;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperTimeCard {

    private static final String DAYS_JSON_KEY = "days";

    @Json(name = DAYS_JSON_KEY)
    public List<TimeCardDay> mDays;
}
