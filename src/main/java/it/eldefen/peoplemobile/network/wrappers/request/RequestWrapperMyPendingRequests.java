/*
 * Request body asking for pending requests within a date range, sent as "dti" and "dtf" together
 * with work area, profile and subject.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperMyPendingRequests {

    // Json keys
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

    /**
     * Both dates are strings passed through unchanged. Nothing checks their format or that the
     * start precedes the end.
     */
    @Json(name = DATE_START_JSON_KEY)
    public String mStartDate;

    @Json(name = DATE_END_JSON_KEY)
    public String mEndDate;

    /**
     * Leaves all five fields null. Under Moshi's default null skipping, an instance that is never
     * filled serializes to {}.
     */
    public RequestWrapperMyPendingRequests() { }

    public RequestWrapperMyPendingRequests(String workArea,
                                           String profile,
                                           String subject,
                                           String startDate,
                                           String endDate) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mStartDate = startDate;
        mEndDate = endDate;
    }
}
