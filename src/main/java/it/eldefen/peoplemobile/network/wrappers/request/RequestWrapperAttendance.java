/*
 * Body for an attendance request: imp, p and s, plus unit ids under uo, a date under dt and a mode
 * under md. It can be built whole or created empty.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = false)
public class RequestWrapperAttendance {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String UNITS_JSON_KEY = "uo";
    private static final String DAY_JSON_KEY = "dt";
    private static final String RESULTS_MODE_JSON_KEY = "md";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    /**
     * Written as a JSON array of strings. The field keeps the caller's list reference, so changes
     * made to that list before serialization change what is sent.
     */
    @Json(name = UNITS_JSON_KEY)
    public List<String> mUnits;
    @Json(name = DAY_JSON_KEY)
    public String mDate;
    @Json(name = RESULTS_MODE_JSON_KEY)
    public String mMode;

    public RequestWrapperAttendance(String workArea, String profile, String subject, List<String> units, String date, String mode) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mUnits = units;
        mDate = date;
        mMode = mode;
    }

    /**
     * Leaves every field null, for callers that set them one by one.
     */
    public RequestWrapperAttendance() {
    }
}
