/*
 * Describes a time-card query over a date range, with a flag controlling the addrich key,
 * serialized by Moshi under short keys. It uses the same date keys as the stamping-history
 * request, dti and dtf, and the dates are strings passed through unparsed.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperTimeCard {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String START_DATE_JSON_KEY = "dti";
    private static final String END_DATE_JSON_KEY = "dtf";
    private static final String ADD_REQUESTS_JSON_KEY = "addrich";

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
     * Boxed Boolean: a null value omits the key under default Moshi settings, which is not the
     * same request as sending false.
     */
    @Json(name = ADD_REQUESTS_JSON_KEY)
    public Boolean mAddRequests;

    /**
     * Creates an instance with all fields null, to be filled through the public fields.
     */
    public RequestWrapperTimeCard() {
    }

    /**
     * Stores each argument directly. addRequests may be null and is kept as null.
     */
    public RequestWrapperTimeCard(String workArea, String profile, String subject, String dateStart, String dateEnd, Boolean addRequests) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mDateStart = dateStart;
        mDateEnd = dateEnd;
        mAddRequests = addRequests;
    }
}
