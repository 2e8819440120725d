/*
 * Adds a start and end date to the three common request values, under the same two keys
 * RequestWrapperEventSave uses for its dates; Moshi writes the public fields by their @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperFetchSummary {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String DATE_START_JSON_KEY = "dti";
    private static final String DATE_END_JSON_KEY = "dtf";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = DATE_START_JSON_KEY)
    public String mDateStart;
    @Json(name = DATE_END_JSON_KEY)
    public String mDateEnd;

    /**
     * Dates are stored as the caller formats them; nothing checks that dateStart precedes dateEnd
     * or that either is non-null.
     */
    public RequestWrapperFetchSummary(String workArea, String profile, String subject, String dateStart, String dateEnd) {

        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mDateStart = dateStart;
        mDateEnd = dateEnd;
    }
}
