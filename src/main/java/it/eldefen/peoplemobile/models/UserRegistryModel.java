/*
 * Holds one user's registry record, which Moshi decodes from short JSON keys such as c, n and m
 * into readable fields. Reflection binds each annotated field to its short key, while mWorkArea
 * has no @Json name and so binds to a key spelled like the field. Getters and setters read and
 * replace the fields with no checks or conversion. The two timezone fields are boxed Integers that
 * start at 0, and they are the only fields given a starting value.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class UserRegistryModel {

    private static final String ID_COLUMN_NAME = "_id";
    private static final String NAME_COLUMN_NAME = "_nome";
    private static final String SURNAME_COLUMN_NAME = "_surname";
    private static final String EMAIL_COLUMN_NAME = "_email";
    private static final String AVATAR_COLUMN_NAME = "_avatar";
    private static final String VCARD_COLUMN_NAME = "_vcard";
    private static final String GENDER_COLUMN_NAME = "_gender";
    private static final String TIMEZONE_PROFILE_COLUMN_NAME = "_profile_timezone";
    private static final String TIMEZONE_WORK_AREA_COLUMN_NAME = "_work_area_timezone";
    private static final String WORK_AREA_COLUMN_NAME = "_work_area";
    private static final String ID_JSON_KEY = "id";
    private static final String SURNAME_JSON_KEY = "c";
    private static final String NAME_JSON_KEY = "n";
    private static final String EMAIL_JSON_KEY= "m";
    private static final String AVATAR_JSON_KEY= "a";
    private static final String GENDER_JSON_KEY="s";
    private static final String TIMEZONE_PROFILE_JSON_KEY = "tz";
    private static final String TIMEZONE_WORK_AREA_JSON_KEY = "tzi";
    private static final String VCARD_JSON_KEY = "vcardqr";

    /**
     * Every String field starts null and stays null when its key is missing from the JSON.
     */
    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = SURNAME_JSON_KEY)
    private String mSurname;
    @Json(name = NAME_JSON_KEY)
    private String mName;
    @Json(name = EMAIL_JSON_KEY)
    private String mEmail;
    @Json(name = AVATAR_JSON_KEY)
    private String mAvatar;
    @Json(name = GENDER_JSON_KEY)
    private String mGender;
    /**
     * The 0 initializer runs with the no-arg constructor, so a payload without tz gives 0, while
     * an explicit JSON null overwrites it with null; callers that unbox to int must handle that
     * case.
     */
    @Json(name = TIMEZONE_PROFILE_JSON_KEY)
    private Integer mTimezoneProfile = 0;
    @Json(name = TIMEZONE_WORK_AREA_JSON_KEY)
    private Integer mTimezoneWorkArea = 0;
    private String mWorkArea;
    @Json(name = VCARD_JSON_KEY)
    private String mVcard;

    public UserRegistryModel() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String surname) {
        mSurname = surname;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    /**
     * Returns the boxed value as stored, so it may be null after an explicit JSON null or a
     * setTimezoneProfile(null) call.
     */
    public Integer getTimezoneProfile() {
        return mTimezoneProfile;
    }

    /**
     * Accepts null, and no range check is applied to the stored value.
     */
    public void setTimezoneProfile(Integer timezoneProfile) {
        mTimezoneProfile = timezoneProfile;
    }

    public Integer getTimezoneWorkArea() {
        return mTimezoneWorkArea;
    }

    public void setTimezoneWorkArea(Integer timezoneWorkArea) {
        mTimezoneWorkArea = timezoneWorkArea;
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getVcard() {
        return mVcard;
    }

    public void setVcard(String vcard) {
        mVcard = vcard;
    }

    @Override
    public String toString() {
        // Builds a debug string with every field, including email and avatar; quoted Strings show
        // as 'null' when unset, while the timezones print as bare numbers.
        return "UserRegistryModel{" +
                "mId='" + mId + '\'' +
                ", mSurname='" + mSurname + '\'' +
                ", mName='" + mName + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mAvatar='" + mAvatar + '\'' +
                ", mGender='" + mGender + '\'' +
                ", mTimezoneProfile=" + mTimezoneProfile +
                ", mTimezoneWorkArea=" + mTimezoneWorkArea +
                ", mWorkArea='" + mWorkArea + '\'' +
                ", mVcard='" + mVcard + '\'' +
                '}';
    }
}
