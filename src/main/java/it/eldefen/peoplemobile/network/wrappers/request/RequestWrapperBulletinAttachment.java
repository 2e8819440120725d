/*
 * Body for a bulletin attachment request: imp, p and s plus an id sent under attchid. The fields
 * are public and also reachable through plain getters and setters. Both paths change the same
 * values that Moshi later writes.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperBulletinAttachment {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "attchid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    /**
     * Holds the attchid value, the same key RequestWrapperAttachment sends from mAttachmentId.
     */
    @Json(name = ID_JSON_KEY)
    public String mId;

    /**
     * There is no no-arg constructor, so code must supply all four values up front and use the
     * setters to change them afterwards.
     */
    public RequestWrapperBulletinAttachment(String workArea, String profile, String subject, String id) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
    }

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

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }
}
