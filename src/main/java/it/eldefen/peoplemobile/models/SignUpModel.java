/*
 * Holds a user's sign-up data, with each field mapped to a short JSON key: profile and subject
 * ids, email, names, avatar, two timezones, an activation code and a list of available work areas.
 * Unlike the other models it has no @JsonClass annotation, but the @Json names on its fields still
 * set the keys Moshi uses. toString lists the scalar fields except the activation code and leaves
 * out the work area list.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * This class models a sign up,
 * holding the user's profile and work area data.
 *
 */
public class SignUpModel {

    private static final String PROFILE_ID_JSON_KEY = "rfp";
    private static final String SUBJECT_ID_JSON_KEY = "rfs";
    private static final String EMAIL_JSON_KEY = "m";
    private static final String WORKAREA_JSON_KEY = "imp";
    /**
     * NAME uses key "c" and SURNAME uses "n". These single letters are what fill mName and
     * mSurname, so the JSON must keep them apart exactly as written here.
     */
    private static final String NAME_JSON_KEY = "c";
    private static final String SURNAME_JSON_KEY = "n";
    private static final String AVATAR_JSON_KEY = "avt";
    private static final String AVAILABLE_WORK_AREAS_JSON_KEY = "listimp";
    private static final String WORKAREA_TIMEZONE_JSON_KEY = "tzi";
    private static final String PROFILE_TIMEZONE_JSON_KEY = "tzp";
    private static final String ACTIVATION_CODE_JSON_KEY = "att";

    @Json(name = PROFILE_ID_JSON_KEY)
    private String mProfileId;

    @Json(name = SUBJECT_ID_JSON_KEY)
    private String mSubjectId;

    @Json(name = EMAIL_JSON_KEY)
    private String mEmail;

    @Json(name = WORKAREA_JSON_KEY)
    private String mWorkArea;

    @Json(name = NAME_JSON_KEY)
    private String mName;

    @Json(name = SURNAME_JSON_KEY)
    private String mSurname;

    @Json(name = AVATAR_JSON_KEY)
    private String mAvatar;

    /**
     * Both timezones are boxed Integers, so an absent key leaves null rather than 0, and callers
     * that unbox them must check for null first.
     */
    @Json(name = WORKAREA_TIMEZONE_JSON_KEY)
    private Integer mWorkareaTimezone;

    @Json(name = PROFILE_TIMEZONE_JSON_KEY)
    private Integer mProfileTimezone;

    /**
     * The list is stored and returned as the same reference, so changes made through
     * getAvailableWorkareas change this object.
     */
    @Json(name = AVAILABLE_WORK_AREAS_JSON_KEY)
    private List<WorkAreaModel> mAvailableWorkareas;

    @Json(name = ACTIVATION_CODE_JSON_KEY)
    private String mActivationCode;

    /**
     * Leaves every field null for Moshi's reflective adapter to fill from the JSON.
     */
    public SignUpModel() {
    }

    public String getProfileId() {
        return mProfileId;
    }

    public void setProfileId(String mProfileId) {
        this.mProfileId = mProfileId;
    }

    public String getSubjectId() {
        return mSubjectId;
    }

    public void setSubjectId(String mSubjectId) {
        this.mSubjectId = mSubjectId;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String mWorkArea) {
        this.mWorkArea = mWorkArea;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String mSurname) {
        this.mSurname = mSurname;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public Integer getWorkareaTimezone() {
        return mWorkareaTimezone;
    }

    public void setWorkareaTimezone(Integer mWorkareaTimezone) {
        this.mWorkareaTimezone = mWorkareaTimezone;
    }

    public Integer getProfileTimezone() {
        return mProfileTimezone;
    }

    public void setProfileTimezone(Integer mProfileTimezone) {
        this.mProfileTimezone = mProfileTimezone;
    }

    public List<WorkAreaModel> getAvailableWorkareas() {
        return mAvailableWorkareas;
    }

    public void setAvailableWorkareas(List<WorkAreaModel> mAvailableWorkareas) {
        this.mAvailableWorkareas = mAvailableWorkareas;
    }

    public String getActivationCode() {
        return mActivationCode;
    }

    public void setActivationCode(String mActivationCode) {
        this.mActivationCode = mActivationCode;
    }

    /**
     * Builds text from nine fields, including the email and names, and leaves out mActivationCode
     * and mAvailableWorkareas. Null string fields print inside the quotes, as in mEmail='null'.
     */
    @Override
    public String toString() {
        return "SignUpModel{" +
                "mProfileId='" + mProfileId + '\'' +
                ", mSubjectId='" + mSubjectId + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mWorkArea='" + mWorkArea + '\'' +
                ", mName='" + mName + '\'' +
                ", mSurname='" + mSurname + '\'' +
                ", mAvatar='" + mAvatar + '\'' +
                ", mWorkareaTimezone=" + mWorkareaTimezone +
                ", mProfileTimezone=" + mProfileTimezone +
                '}';
    }
}
