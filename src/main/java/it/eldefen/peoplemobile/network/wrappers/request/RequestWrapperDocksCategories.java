/*
 * Body for the docks categories request: imp, p and s plus a Boolean flag under incscad. The
 * getters, the setters and the public fields all touch the same values that Moshi writes.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperDocksCategories {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String INCLUDE_EXPIR_JSON_KEY = "incscad";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    /**
     * This is a Boolean object, so it can be null. Under Moshi's default settings a null flag is
     * left out of the JSON rather than sent as false.
     */
    @Json(name = INCLUDE_EXPIR_JSON_KEY)
    public Boolean mExpireCalc;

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

    public Boolean getExpireCalc() {
        return mExpireCalc;
    }

    public void setExpireCalc(Boolean expireCalc) {
        mExpireCalc = expireCalc;
    }

    /**
     * There is no no-arg constructor, so every instance starts with all four values supplied by
     * the caller.
     */
    public RequestWrapperDocksCategories(String workArea, String profile, String subject, Boolean expireCalc) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mExpireCalc = expireCalc;
    }
}
