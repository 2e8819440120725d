/*
 * Body for a delete-item request: imp, p, s and an id under id. The fields are package-private,
 * and Moshi reads them reflectively.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;

public class RequestWrapperDeleteItem {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String EXPENSE_ID_JSON_KEY = "id";

    @Json(name = WORK_AREA_JSON_KEY)
    String mWorkarea;
    @Json(name = PROFILE_JSON_KEY)
    String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    String mSubject;
    @Json(name = EXPENSE_ID_JSON_KEY)
    String mId;

    /**
     * The id parameter is named changeId, as in the change-item wrapper, but here no address is
     * sent.
     */
    public RequestWrapperDeleteItem(String workarea, String profile, String subject, String changeId) {
        mWorkarea = workarea;
        mProfile = profile;
        mSubject = subject;
        mId = changeId;
    }
}
