/*
 * Request body that registers a device token under "fbtok", together with client type, operating
 * system and app version strings plus work area, profile and subject.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperRegisterNotifications {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    /**
     * Unlike the other key constants it lacks the _JSON_KEY suffix, yet it is used the same way on
     * mFirebaseToken.
     */
    private static final String FIREBASE_TOKEN = "fbtok";
    private static final String CLIENT_TYPE_JSON_KEY = "spt";
    private static final String OPERATING_SYSTEM_JSON_KEY = "osv";
    private static final String APP_VERSION_JSON_KEY = "av";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = FIREBASE_TOKEN)
    public String mFirebaseToken;

    @Json(name = CLIENT_TYPE_JSON_KEY)
    public String mClientType;

    @Json(name = OPERATING_SYSTEM_JSON_KEY)
    public String mOs;

    @Json(name = APP_VERSION_JSON_KEY)
    public String mAppVersion;

    /**
     * All seven values are Strings in one positional list, so the compiler cannot catch two
     * swapped arguments such as os and appVersion.
     */
    public RequestWrapperRegisterNotifications(String workArea,
                                               String profile,
                                               String subject,
                                               String firebaseToken,
                                               String clientType,
                                               String os,
                                               String appVersion) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mFirebaseToken = firebaseToken;
        mClientType = clientType;
        mOs = os;
        mAppVersion = appVersion;
    }
}
