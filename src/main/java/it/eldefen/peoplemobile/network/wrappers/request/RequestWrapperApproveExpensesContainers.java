/*
 * Carries the imp, p, s and sid values for a containers request in the approve-expenses flow. With
 * code generation off, Moshi's reflective adapter writes these fields.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperApproveExpensesContainers {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String SUBJECT_TARGET_JSON_KEY = "sid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = SUBJECT_TARGET_JSON_KEY)
    public String mSubjectTarget;

    /**
     * nSid is stored in mSubjectTarget and sent under sid. Under Moshi's default settings, any
     * argument left null is left out of the JSON.
     */
    public RequestWrapperApproveExpensesContainers(String workArea, String profile, String subject, String nSid) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mSubjectTarget = nSid;
    }
}
