/*
 * Body for a categories request with imp, p and a date under dt. Unlike most wrappers here, it
 * sends no s value.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperCategories {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String LAST_UPDATE_JSON_KEY = "dt";


    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = LAST_UPDATE_JSON_KEY)
    public String mLastUpdate;

    public RequestWrapperCategories(String workArea, String profile, String dt) {
        mWorkArea = workArea;
        mProfile = profile;
        mLastUpdate = dt;
    }

    /**
     * Creates an instance with all three fields null, to be filled through the public fields.
     */
    public RequestWrapperCategories() {
    }
}
