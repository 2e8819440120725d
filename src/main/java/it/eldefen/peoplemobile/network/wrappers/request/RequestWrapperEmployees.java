/*
 * Bundles the three common request values with a query string and a date. Both are kept as plain
 * text that this class never parses, and Moshi writes them through the @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperEmployees {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String QUERY_JSON_KEY = "q";
    private static final String DATE_JSON_KEY = "dt";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = QUERY_JSON_KEY)
    public String mQuery;

    @Json(name = DATE_JSON_KEY)
    public String mDate;

    /**
     * The no-argument constructor leaves every field null, so callers using it must fill the
     * public fields before the object is sent.
     */
    public RequestWrapperEmployees() {}

    public RequestWrapperEmployees(String workArea, String profile, String subject, String query, String date) {

        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mQuery = query;
        mDate = date;
    }
}
