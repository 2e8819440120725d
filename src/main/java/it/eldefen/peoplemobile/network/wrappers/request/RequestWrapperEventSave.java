/*
 * Gathers what is needed to save an event: the three common request values, an integer, the event
 * id, start and end dates, a text, an attachment with its type, and a nested object of advanced
 * fields. Moshi writes it using the @Json names, and the getters and setters are thin wrappers
 * over the public fields. Dates and the attachment are carried as Strings, so any formatting or
 * encoding must happen before they are passed in.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.VistaEventAdvancedField;

/*
    Request wrapper for Backend WS.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperEventSave {

    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String TIME_OFFESET_JSON_KEY = "ltoff";
    private static final String EVENT_ID_JSON_KEY = "eid";
    private static final String START_DATE_JSON_KEY = "dti";
    private static final String END_DATE_JSON_KEY = "dtf";
    private static final String TEXT_JSON_KEY = "t";
    /**
     * The attachment and its type travel as two separate keys; the class does not tie them
     * together, so one can be set without the other.
     */
    private static final String ATTACHMENT_JSON_KEY = "attch";
    private static final String ATTACH_TYPE_JSON_KEY = "attchctype";
    private static final String ADVANCED_FIELDS_JSON_KEY = "ca";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = TIME_OFFESET_JSON_KEY)
    public Integer mId;
    @Json(name = EVENT_ID_JSON_KEY)
    public String mEventId;
    /**
     * Start and end dates are opaque Strings here; the class neither parses nor compares them.
     */
    @Json(name = START_DATE_JSON_KEY)
    public String mStartDate;
    @Json(name = END_DATE_JSON_KEY)
    public String mEndDate;
    @Json(name = TEXT_JSON_KEY)
    public String mText;
    @Json(name = ATTACHMENT_JSON_KEY)
    public String mAttachment;
    @Json(name = ATTACH_TYPE_JSON_KEY)
    public String mAttachmentType;
    /**
     * The advanced fields go out as a nested JSON object, serialized by the adapter Moshi uses for
     * VistaEventAdvancedField.
     */
    @Json(name = ADVANCED_FIELDS_JSON_KEY)
    public VistaEventAdvancedField mAdvancedFields;

    /**
     * Takes the arguments in the same order as the fields are declared and stores each one as
     * given, with no check that the end date follows the start date.
     */
    public RequestWrapperEventSave(String workArea,
                                   String profile,
                                   String subject,
                                   Integer id,
                                   String eventId,
                                   String startDate,
                                   String endDate,
                                   String text,
                                   String attachment,
                                   String attachmentType,
                                   VistaEventAdvancedField advancedFields) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
        mEventId = eventId;
        mStartDate = startDate;
        mEndDate = endDate;
        mText = text;
        mAttachment = attachment;
        mAttachmentType = attachmentType;
        mAdvancedFields = advancedFields;
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String profile) {
        mProfile = profile;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    /**
     * Returns a boxed Integer that may be null; a caller that unboxes it to int would get a
     * NullPointerException in that case.
     */
    public Integer getId() {
        return mId;
    }

    public void setId(Integer id) {
        mId = id;
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        mEventId = eventId;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getAttachment() {
        return mAttachment;
    }

    public void setAttachment(String attachment) {
        mAttachment = attachment;
    }

    public String getAttachmentType() {
        return mAttachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        mAttachmentType = attachmentType;
    }

    public VistaEventAdvancedField getAdvancedFields() {
        return mAdvancedFields;
    }

    public void setAdvancedFields(VistaEventAdvancedField advancedFields) {
        mAdvancedFields = advancedFields;
    }
}
