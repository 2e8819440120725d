/*
 * Carries a free-text address along with the work area and profile, with no subject field. It has
 * no @JsonClass annotation, so Moshi handles it with its reflective class adapter, just as it does
 * the wrappers marked generateAdapter = false.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

/*
    Request wrapper for Backend WS.
 */
public class RequestWrapperGeoCode {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String ADDRESS = "addr";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = ADDRESS)
    public String mAddress;

    public RequestWrapperGeoCode(String workArea, String profile, String address) {
        mWorkArea = workArea;
        mProfile = profile;
        mAddress = address;
    }

}
