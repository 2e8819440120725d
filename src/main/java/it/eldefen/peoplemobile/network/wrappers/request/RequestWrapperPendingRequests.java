/*
 * Minimal request body carrying only work area, profile and subject under "imp", "p" and "s".
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperPendingRequests {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    /**
     * Leaves all three fields null, which Moshi's default writer turns into {}.
     */
    public RequestWrapperPendingRequests() { }

    public RequestWrapperPendingRequests(String workArea,
                                         String profile,
                                         String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }
}
