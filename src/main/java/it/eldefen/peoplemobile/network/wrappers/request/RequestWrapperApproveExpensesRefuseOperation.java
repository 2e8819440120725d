/*
 * Holds the body of a refuse request for one expense. Its fields and JSON keys match the
 * approve-operation wrapper exactly, so the two payloads differ only in the values passed in.
 * Moshi writes it reflectively under the short keys below.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperApproveExpensesRefuseOperation {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String SUBJECT_TARGET_JSON_KEY = "sid";
    private static final String NOTE_JSON_KEY = "nota";
    private static final String EXPENSE_GUID_JSON_KEY = "ns";
    private static final String IP_JSON_KEY = "ip";
    private static final String USER_AGENT_JSON_KEY = "ua";


    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = SUBJECT_TARGET_JSON_KEY)
    public String mSubjectTarget;
    @Json(name = NOTE_JSON_KEY)
    public String mNote;
    @Json(name = EXPENSE_GUID_JSON_KEY)
    public String mGuid;
    @Json(name = IP_JSON_KEY)
    public String mIp;
    @Json(name = USER_AGENT_JSON_KEY)
    public String mUserAgent;

    /**
     * All eight arguments are Strings taken in order, so the compiler can't catch a swapped pair
     * such as nota and ns. Each value is stored unchanged, with no checks.
     */
    public RequestWrapperApproveExpensesRefuseOperation(String workArea, String profile, String subject, String nSid, String nota, String ns, String ip, String ua) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mSubjectTarget = nSid;
        mNote = nota;
        mGuid = ns;
        mIp = ip;
        mUserAgent = ua;

    }
}
