/*
 * Request body for a profile call. It carries work area, profile, a last-update string under "dt"
 * and a vcard flag, and it has no subject key.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperProfile {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String VCARD_JSON_KEY = "vcard";
    private static final String LAST_UPDATE_JSON_KEY = "dt";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = LAST_UPDATE_JSON_KEY)
    public String mLastUpdate;

    /**
     * Boxed Boolean, so null leaves the key out by default, while false sends an explicit false.
     */
    @Json(name = VCARD_JSON_KEY)
    public Boolean mVcard;

    public RequestWrapperProfile() { }

    /**
     * Takes lastUpdate before vcard, matching the field order rather than the order of the key
     * constants.
     */
    public RequestWrapperProfile(String workArea,
                                 String profile,
                                 String lastUpdate,
                                 Boolean vcard) {
        mWorkArea = workArea;
        mProfile = profile;
        mLastUpdate = lastUpdate;
        mVcard = vcard;
    }
}
