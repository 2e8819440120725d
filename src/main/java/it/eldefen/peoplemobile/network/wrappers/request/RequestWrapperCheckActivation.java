/*
 * Body for an activation check carrying only imp, p and s, which Moshi writes under those keys. It
 * can be built whole, or created empty and filled through its public fields.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperCheckActivation {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    public RequestWrapperCheckActivation(String workArea, String profile, String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }

    public RequestWrapperCheckActivation() {
    }
}
