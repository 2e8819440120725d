/*
 * Three counters that Moshi reads from keys "richw", "bac" and "ntf", with one getter per counter
 * returning its boxed field.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class ResponseWrapperWidgetCounters {

    private static final String REQUESTS_JSON_KEY = "richw";
    private static final String BULLETIN_JSON_KEY = "bac";
    private static final String NOTIFICATIONS_JSON_KEY = "ntf";

    /**
     * Boxed Integer, so a missing key gives null rather than zero, and unboxing that getter result
     * then throws a NullPointerException.
     */
    @Json(name = REQUESTS_JSON_KEY)
    public Integer mRequests;

    @Json(name = BULLETIN_JSON_KEY)
    public Integer mBulletin;

    @Json(name = NOTIFICATIONS_JSON_KEY)
    public Integer mNotifications;

    public Integer getBulletin() {
        return mBulletin;
    }

    public Integer getNotifications() {
        return mNotifications;
    }

    public Integer getRequests() {
        return mRequests;
    }
}
