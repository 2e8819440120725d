/*
 * Minimal request body of work area, profile and subject under "imp", "p" and "s", the same shape
 * as the pending-requests wrapper.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperRequestsConfig {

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
     * Leaves all three fields null, and Moshi drops null fields by default.
     */
    public RequestWrapperRequestsConfig() { }

    public RequestWrapperRequestsConfig(String workArea,
                                        String profile,
                                        String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }
}
