/*
 * Carries the identifiers needed to ask for one document, plus a boolean flag, and Moshi writes it
 * to JSON using the @Json names on its fields. The constructor sets every field, and the getters
 * and setters then read or replace single values with no checks.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/*
    Request Wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperDocksDownloadDocument {

    /**
     * The first four keys match those in RequestWrapperDocksDocuments, so the same values are sent
     * under the same names in both requests.
     */
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String CATEGORY_JSON_KEY = "tdid";
    private static final String ID_JSON_KEY = "drif";
    private static final String TEMPORARY_JSON_KEY = "ist";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = CATEGORY_JSON_KEY)
    public String mCategory;
    @Json(name = ID_JSON_KEY)
    public String mId;
    /**
     * A primitive boolean cannot be null, so unlike the String fields this one always has a value,
     * false if never set.
     */
    @Json(name = TEMPORARY_JSON_KEY)
    public boolean mTemporary;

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

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean getTemporary() {
        return mTemporary;
    }

    public void setTemporary(boolean temporary) {
        mTemporary = temporary;
    }

    /**
     * The document id is taken as a String and stored as given; no format or emptiness check is
     * made.
     */
    public RequestWrapperDocksDownloadDocument(String workArea,
                                               String profile,
                                               String subject,
                                               String category,
                                               String id,
                                               boolean temporary) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mCategory = category;
        mId = id;
        mTemporary = temporary;
    }
}
