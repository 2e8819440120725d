/*
 * Holds only the three values that begin most requests in this package, under the same JSON keys
 * they use elsewhere, and Moshi writes it through the @Json names on the public fields.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperDocksTemporaryDocuments {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String profile) {
        mProfile = profile;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    /**
     * Every field is set here and there is nothing else to fill, so a null argument simply leaves
     * that field null.
     */
    public RequestWrapperDocksTemporaryDocuments(String workArea, String profile, String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }
}
