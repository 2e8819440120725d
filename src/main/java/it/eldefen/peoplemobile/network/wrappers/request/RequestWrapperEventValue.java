/*
 * Holds the parameters for a value lookup: the three common request values plus a category id, a
 * key and a free query string. The constructor fills all six fields, and the getters and setters
 * give plain access to them. Moshi serializes the public fields under their @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/*
    Request wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperEventValue {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";

    /**
     * These three keys are specific to this request; the query key uses the same text as the query
     * key in RequestWrapperEmployees.
     */
    private static final String CATEGORY_ID_JSON_KEY = "ecid";
    private static final String KEY_ID_JSON_KEY = "k";
    private static final String QUERY_JSON_KEY = "q";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = CATEGORY_ID_JSON_KEY)
    public String mCategoryId;
    @Json(name = KEY_ID_JSON_KEY)
    public String mKey;
    @Json(name = QUERY_JSON_KEY)
    public String mQuery;

    /**
     * No argument is required to be non-null; passing null for the query or key just leaves that
     * field null.
     */
    public RequestWrapperEventValue(String workArea,
                                    String profile,
                                    String subject,
                                    String categoryId,
                                    String key,
                                    String query) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mCategoryId = categoryId;
        mKey = key;
        mQuery = query;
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

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }
}
