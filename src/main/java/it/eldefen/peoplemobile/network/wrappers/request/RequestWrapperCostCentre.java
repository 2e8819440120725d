/*
 * Body for a cost centre request: imp, p and s plus a date under dt, which Moshi writes under
 * those keys.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperCostCentre {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String LAST_UPDATE_JSON_KEY = "dt";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = LAST_UPDATE_JSON_KEY)
    public String mLastUpdate;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    /**
     * The date comes third and subject fourth, so a caller following the credit cards argument
     * order would swap them.
     */
    public RequestWrapperCostCentre(String workArea, String profile, String dt, String subject) {
        mWorkArea = workArea;
        mProfile = profile;
        mLastUpdate = dt;
        mSubject = subject;
    }

    public RequestWrapperCostCentre() {
    }
}
