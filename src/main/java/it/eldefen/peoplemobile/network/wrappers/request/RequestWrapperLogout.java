/*
 * Holds the three common request values plus a date string, under the same key
 * RequestWrapperEmployees uses for its date; Moshi writes the public fields by their @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperLogout {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String LAST_UPDATE_JSON_KEY = "dt";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = LAST_UPDATE_JSON_KEY)
    public String mLastUpdate;

    /**
     * Leaves all four fields null for callers that set the public fields one by one.
     */
    public RequestWrapperLogout() {}

    /**
     * The parameters share the field names, so the this. prefix is what makes each assignment
     * reach the field rather than the parameter.
     */
    public RequestWrapperLogout(String mWorkArea, String mProfile, String mSubject, String mLastUpdate) {
        this.mWorkArea = mWorkArea;
        this.mProfile = mProfile;
        this.mSubject = mSubject;
        this.mLastUpdate = mLastUpdate;
    }
}
