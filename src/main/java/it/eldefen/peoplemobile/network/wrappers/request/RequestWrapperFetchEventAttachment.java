/*
 * Identifies one attachment of one event. It reuses the event-id key from RequestWrapperFetchEvent
 * and adds an attachment id, and Moshi writes the public fields under their @Json names.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/*
    Request wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperFetchEventAttachment {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "eid";
    private static final String ATTACHMENT_ID_JSON_KEY = "attchid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = ID_JSON_KEY)
    public String mId;
    @Json(name = ATTACHMENT_ID_JSON_KEY)
    public String mAttachmentId;

    /**
     * The parameter is called eventId but is stored in mId, which is the field written under the
     * event-id key.
     */
    public RequestWrapperFetchEventAttachment(String workArea,
                                              String profile,
                                              String subject,
                                              String eventId,
                                              String attachmentId) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = eventId;
        mAttachmentId = attachmentId;
    }
}
