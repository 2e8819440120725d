/*
 * Carries only the shared imp, p and s values for the approve-expenses units request, which Moshi
 * writes to JSON under those keys.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperApproveExpensesUnits {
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
     * Stores the three values as given, with no checks. Under Moshi's default settings, a null one
     * is left out of the JSON.
     */
    public RequestWrapperApproveExpensesUnits(String workArea, String profile, String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }
}
