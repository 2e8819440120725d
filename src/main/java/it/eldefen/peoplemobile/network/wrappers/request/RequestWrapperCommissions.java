/*
 * Body for a commissions request: imp, p and s, a date under dt and a filter string under q.
 * Moshi's reflective adapter writes it.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperCommissions {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String DATE_JSON_KEY = "dt";
    private static final String FILTER_JSON_KEY = "q";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = DATE_JSON_KEY)
    public String mExpenseDate;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = FILTER_JSON_KEY)
    public String mQuery;

    /**
     * Arguments come in the order workArea, profile, date, subject, query. So the date comes
     * before subject here, as in the cost centre wrapper, while most others take subject third.
     */
    public RequestWrapperCommissions(String workArea, String profile, String date, String subject, String query) {
        mWorkArea = workArea;
        mProfile = profile;
        mExpenseDate = date;
        mSubject = subject;
        mQuery = query;
    }

    public RequestWrapperCommissions() {
    }
}
