/*
 * Body for a change-item request: imp, p, s, an id under id and an address under ipadd. The fields
 * are package-private, so only code in this package can read them after construction, while Moshi
 * reads them reflectively.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperChangeItem {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String EXPENSE_ID_JSON_KEY = "id";
    private static final String EXPENSE_IP_JSON_KEY = "ipadd";

    @Json(name = WORK_AREA_JSON_KEY)
    String mWorkarea;
    @Json(name = PROFILE_JSON_KEY)
    String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    String mSubject;
    @Json(name = EXPENSE_ID_JSON_KEY)
    String mId;
    /**
     * The address key here is ipadd, not the ip key used by the approve and refuse wrappers.
     */
    @Json(name = EXPENSE_IP_JSON_KEY)
    String mIp;

    public RequestWrapperChangeItem(String workarea, String profile, String subject, String changeId, String ipAddress) {
        mWorkarea = workarea;
        mProfile = profile;
        mSubject = subject;
        mId = changeId;
        mIp = ipAddress;
    }
}
