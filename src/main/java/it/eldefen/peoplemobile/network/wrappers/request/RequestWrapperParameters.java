/*
 * Request body with work area, profile and subject, plus an optional date string under "dt".
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperParameters {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String DATE_JSON_KEY = "dt";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    /**
     * The constructor never sets this field. It stays null, and so is absent from default Moshi
     * output, until a caller assigns the public field directly.
     */
    @Json(name = DATE_JSON_KEY)
    public String mDate;

    public RequestWrapperParameters(String workArea,
                                    String profile,
                                    String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
    }
}
