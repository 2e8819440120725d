/*
 * Describes a stamping-history query: the usual work area, profile and subject plus a start and
 * end date, serialized by Moshi under short keys. The dates are strings passed through unparsed,
 * and nothing checks that the start precedes the end.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperStampingHistory {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String START_DATE_JSON_KEY = "dti";
    private static final String END_DATE_JSON_KEY = "dtf";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = START_DATE_JSON_KEY)
    public String mDateStart;
    @Json(name = END_DATE_JSON_KEY)
    public String mDateEnd;

    /**
     * Leaves every field null, so the public fields must be set directly before the object is
     * serialized.
     */
    public RequestWrapperStampingHistory() {
    }

    /**
     * Assigns the five values in the same order as the fields, without checking them.
     */
    public RequestWrapperStampingHistory(String workArea, String profile, String subject, String dateStart, String dateEnd) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mDateStart = dateStart;
        mDateEnd = dateEnd;
    }
}
