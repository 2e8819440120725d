/*
 * Body for a credit cards request: imp, p and s plus a date under dt. It uses the same keys as the
 * cost centre wrapper.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperCreditCards {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String LAST_UPDATE_JSON_KEY = "dt";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = LAST_UPDATE_JSON_KEY)
    public String mLastUpdate;

    /**
     * Takes subject before dt, the reverse of the cost centre constructor. All values are stored
     * unchanged.
     */
    public RequestWrapperCreditCards(String workArea, String profile, String subject, String dt) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mLastUpdate = dt;
    }

    /**
     * Creates an empty instance with all fields null.
     */
    public RequestWrapperCreditCards() {
    }
}
