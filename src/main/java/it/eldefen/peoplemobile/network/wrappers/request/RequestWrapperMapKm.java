/*
 * Holds two points, each as a latitude and longitude String, along with the work area and profile.
 * Coordinates are not parsed or range-checked here, so whatever text the caller builds is what
 * Moshi writes under the four coordinate keys. Like RequestWrapperGeoCode it has no @JsonClass
 * annotation.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

/*
    Request wrapper for Backend WS.
 */
public class RequestWrapperMapKm {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String FROM_LATITUDE = "fromlat";
    private static final String FROM_LONGITUDE = "fromlng";
    private static final String TO_LATITUDE = "tolat";
    private static final String TO_LONGITUDE = "tolng";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = FROM_LATITUDE)
    public String mFromLatitude;
    @Json(name = FROM_LONGITUDE)
    public String mFromLongitude;
    @Json(name = TO_LATITUDE)
    public String mToLatitude;
    @Json(name = TO_LONGITUDE)
    public String mToLongitude;

    /**
     * Arguments go in from-point first, latitude before longitude; since all four are Strings,
     * swapping two of them still compiles and silently exchanges the coordinates.
     */
    public RequestWrapperMapKm(String workArea,
                               String profile,
                               String fromLatitude,
                               String fromLongitude,
                               String toLatitude,
                               String toLongitude) {
        mWorkArea = workArea;
        mProfile = profile;
        mFromLatitude = fromLatitude;
        mFromLongitude = fromLongitude;
        mToLatitude = toLatitude;
        mToLongitude = toLongitude;
    }
}
