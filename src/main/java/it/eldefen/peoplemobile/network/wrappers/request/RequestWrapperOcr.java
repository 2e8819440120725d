/*
 * Request body that sends one attachment as a string under "attch", together with work area,
 * profile and subject.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperOcr {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ATTACHMENT_JSON_KEY = "attch";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = ATTACHMENT_JSON_KEY)
    public String mAttachment;

    /**
     * This is the only constructor and it needs all four values, so there is no empty instance to
     * fill in later.
     */
    public RequestWrapperOcr(String workArea,
                             String profile,
                             String subject,
                          String attachment) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mAttachment = attachment;
    }
}
