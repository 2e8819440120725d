/*
 * Body for an attachment request: the common imp, p and s values plus the attachment id, sent
 * under attchid. Moshi's reflective adapter writes it.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperAttachment {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ATTACHMENT_ID_JSON_KEY = "attchid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = ATTACHMENT_ID_JSON_KEY)
    public String mAttachmentId;

    /**
     * attach_id goes into mAttachmentId. The bulletin attachment wrapper uses the same attchid key
     * but holds its value in mId instead.
     */
    public RequestWrapperAttachment(String workArea, String profile, String subject, String attach_id) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mAttachmentId = attach_id;
    }
}
