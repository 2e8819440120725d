/*
 * Builds a sign-up request for Moshi to serialize, with one constructor for each way the request
 * is filled: from a QR value, from a work area and email only, or from the full set of device and
 * activation details. Fields a constructor does not take stay null, so under Moshi's default
 * settings their keys are left out of the JSON.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperSignUp {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String EMAIL_JSON_KEY = "m";
    private static final String ACTIVATION_CODE_JSON_KEY = "cod";
    private static final String GEO_AUTH_JSON_KEY = "autgeo";
    private static final String CLIENT_TYPE_JSON_KEY = "spt";
    private static final String OPERATING_SYSTEM_JSON_KEY = "osv";
    private static final String APP_VERSION_JSON_KEY = "av";
    private static final String PROFILE_ID_JSON_KEY = "p";
    private static final String QR_JSON_KEY = "qr";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = EMAIL_JSON_KEY)
    public String mEmail;
    @Json(name = ACTIVATION_CODE_JSON_KEY)
    public String mActivationCode;
    /**
     * Boxed so it can be absent. The constructors taking a boolean always box it to a non-null
     * value, while the QR constructor leaves it null.
     */
    @Json(name = GEO_AUTH_JSON_KEY)
    public Boolean mGeoAuth;
    @Json(name = CLIENT_TYPE_JSON_KEY)
    public String mClientType;
    @Json(name = OPERATING_SYSTEM_JSON_KEY)
    public String mOs;
    @Json(name = APP_VERSION_JSON_KEY)
    public String mAppVersion;
    @Json(name = PROFILE_ID_JSON_KEY)
    public String  mProfileId;
    @Json(name = QR_JSON_KEY)
    public String mQr;

    /**
     * Creates an empty instance whose public fields can be filled one by one.
     */
    public RequestWrapperSignUp() {
    }

    /**
     * Sets only the QR value and the three client-description fields. Work area, email, activation
     * code and profile stay null.
     */
    public RequestWrapperSignUp(String qr, String clientType, String os, String appVersion) {
        mQr = qr;
        mClientType = clientType;
        mOs = os;
        mAppVersion = appVersion;
        // Explicitly null, so under default Moshi settings the geo-auth key is omitted instead of
        // sent as false.
        mGeoAuth = null;
    }

    /**
     * Only work area, email and the geo flag are set; the client type, OS and app version keys are
     * not sent from this form.
     */
    public RequestWrapperSignUp(String workArea, String email, boolean geoAuth) {
        mWorkArea = workArea;
        mEmail = email;
        mGeoAuth = geoAuth;
    }

    /**
     * The fullest form: it sets every field except the QR value, which stays null.
     */
    public RequestWrapperSignUp(String workArea, String email, boolean geoAuth, String clientType, String os, String appVersion, String activationCode, String profileId) {
        mWorkArea = workArea;
        mEmail = email;
        mGeoAuth = geoAuth;
        mClientType = clientType;
        mOs = os;
        mAppVersion = appVersion;
        mActivationCode = activationCode;
        mProfileId = profileId;
    }
}
