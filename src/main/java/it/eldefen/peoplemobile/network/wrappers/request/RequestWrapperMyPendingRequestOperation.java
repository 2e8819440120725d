/*
 * Request body for acting on one pending request. It names the request by id and numeric type, the
 * operation to apply and a note, and it can also carry a day, a changed period and a new
 * attachment as Base64 text with its format and expiry. Each field is a public value that Moshi
 * serializes under a short key, and the getters and setters only read and write those same fields.
 * It can be filled through the full constructor, or built empty and filled with setters. Either
 * way, only the field values at serialization time reach the JSON.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class RequestWrapperMyPendingRequestOperation {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "rid";
    private static final String TYPE_JSON_KEY = "tp";
    private static final String OPERATION_JSON_KEY = "op";
    private static final String NOTE_JSON_KEY = "n";
    private static final String DAY_JSON_KEY = "day";
    private static final String CHANGE_PERIOD_DATE_START_JSON_KEY = "changpinizio";
    private static final String CHANGE_PERIOD_DATE_END_JSON_KEY = "changpfine";
    private static final String CHANGE_PERIOD_DURATION_JSON_KEY = "changpdur";
    private static final String CHANGE_PERIOD_HOUR_FROM_JSON_KEY = "changpdalle";
    private static final String CHANGE_PERIOD_HOUR_TO_JSON_KEY = "changpalle";
    private static final String NEW_ATTACHMENT_B64_JSON_KEY = "atchb64";
    private static final String NEW_ATTACHMENT_FORMAT_JSON_KEY = "atchext";
    private static final String NEW_ATTACHMENT_EXPIRY_DATE_JSON_KEY = "atchdate";
    private static final String NEW_ATTACHMENT_EXPIRY_HOUR_JSON_KEY = "atchhhmm";
    private static final String TIME_OFFSET_JSON_KEY = "timeoffset";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = ID_JSON_KEY)
    public String mId;

    /**
     * mType and mTimeOffset are primitive ints, so both always appear in the output, as 0 if never
     * set, while unset strings stay null and are left out by default.
     */
    @Json(name = TYPE_JSON_KEY)
    public int mType;

    @Json(name = OPERATION_JSON_KEY)
    public String mOperation;

    @Json(name = NOTE_JSON_KEY)
    public String mNote;

    @Json(name = DAY_JSON_KEY)
    public String mDay;

    /**
     * The five change-period values are plain strings sent exactly as set. Nothing here parses
     * them or checks that the start comes before the end.
     */
    @Json(name = CHANGE_PERIOD_DATE_START_JSON_KEY)
    public String mChangePeriodDateStart;

    @Json(name = CHANGE_PERIOD_DATE_END_JSON_KEY)
    public String mChangePeriodDateTo;

    @Json(name = CHANGE_PERIOD_DURATION_JSON_KEY)
    public String mChangePeriodDateDuration;

    @Json(name = CHANGE_PERIOD_HOUR_FROM_JSON_KEY)
    public String mChangePeriodHourFrom;

    @Json(name = CHANGE_PERIOD_HOUR_TO_JSON_KEY)
    public String mChangePeriodHourTo;

    /**
     * Holds the whole file as Base64 text, which takes four characters for every three bytes. A
     * 3,000,000-byte file therefore becomes 4,000,000 characters in this one field.
     */
    @Json(name = NEW_ATTACHMENT_B64_JSON_KEY)
    public String mAttachmentBase64;

    /**
     * Sent next to the Base64 text. Nothing here checks that it matches the encoded content.
     */
    @Json(name = NEW_ATTACHMENT_FORMAT_JSON_KEY)
    public String mAttachmentFormat;

    /**
     * Expiry date and expiry hour are kept as two separate strings and are never combined or
     * validated here.
     */
    @Json(name = NEW_ATTACHMENT_EXPIRY_DATE_JSON_KEY)
    public String mAttachmentExpiryDate;

    @Json(name = NEW_ATTACHMENT_EXPIRY_HOUR_JSON_KEY)
    public String mAttachmentExpiryHour;

    /**
     * Because 0 is the default, an offset that was never set and a real offset of zero look the
     * same in the JSON.
     */
    @Json(name = TIME_OFFSET_JSON_KEY)
    public int mTimeOffset;

    /**
     * Leaves every string null and both ints at 0. The setters below can fill it afterwards.
     */
    public RequestWrapperMyPendingRequestOperation() {
    }

    /**
     * Takes all eighteen values in field order. Swapping two neighbouring String arguments, such
     * as the change-period start and end, still compiles and sends each value under the other's
     * key.
     */
    public RequestWrapperMyPendingRequestOperation(String workArea,
                                                   String profile,
                                                   String subject,
                                                   String id,
                                                   int type,
                                                   String operation,
                                                   String note,
                                                   String day,
                                                   String changePeriodDateStart,
                                                   String changePeriodDateTo,
                                                   String changePeriodDateDuration,
                                                   String changePeriodHourFrom,
                                                   String changePeriodHourTo,
                                                   String attachmentBase64,
                                                   String attachmentFormat,
                                                   String attachmentExpiryDate,
                                                   String attachmentExpiryHour,
                                                   int timeOffset) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mId = id;
        mType = type;
        mOperation = operation;
        mNote = note;
        mDay = day;
        mChangePeriodDateStart = changePeriodDateStart;
        mChangePeriodDateTo = changePeriodDateTo;
        mChangePeriodDateDuration = changePeriodDateDuration;
        mChangePeriodHourFrom = changePeriodHourFrom;
        mChangePeriodHourTo = changePeriodHourTo;
        mAttachmentBase64 = attachmentBase64;
        mAttachmentFormat = attachmentFormat;
        mAttachmentExpiryDate = attachmentExpiryDate;
        mAttachmentExpiryHour = attachmentExpiryHour;
        mTimeOffset = timeOffset;
    }

    /**
     * Plain accessors with no validation or copying. Setting a string to null drops its key from
     * Moshi's default output.
     */
    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String mWorkArea) {
        this.mWorkArea = mWorkArea;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String mProfile) {
        this.mProfile = mProfile;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getOperation() {
        return mOperation;
    }

    public void setOperation(String mOperation) {
        this.mOperation = mOperation;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String mNote) {
        this.mNote = mNote;
    }

    public String getDay() {
        return mDay;
    }

    public void setDay(String mDay) {
        this.mDay = mDay;
    }

    public String getChangePeriodDateStart() {
        return mChangePeriodDateStart;
    }

    public void setChangePeriodDateStart(String mChangePeriodDateStart) {
        this.mChangePeriodDateStart = mChangePeriodDateStart;
    }

    public String getChangePeriodDateTo() {
        return mChangePeriodDateTo;
    }

    public void setChangePeriodDateTo(String mChangePeriodDateTo) {
        this.mChangePeriodDateTo = mChangePeriodDateTo;
    }

    public String getChangePeriodDateDuration() {
        return mChangePeriodDateDuration;
    }

    public void setChangePeriodDateDuration(String mChangePeriodDateDuration) {
        this.mChangePeriodDateDuration = mChangePeriodDateDuration;
    }

    public String getChangePeriodHourFrom() {
        return mChangePeriodHourFrom;
    }

    public void setChangePeriodHourFrom(String mChangePeriodHourFrom) {
        this.mChangePeriodHourFrom = mChangePeriodHourFrom;
    }

    public String getChangePeriodHourTo() {
        return mChangePeriodHourTo;
    }

    public void setChangePeriodHourTo(String mChangePeriodHourTo) {
        this.mChangePeriodHourTo = mChangePeriodHourTo;
    }

    public String getAttachmentBase64() {
        return mAttachmentBase64;
    }

    public void setAttachmentBase64(String mAttachmentBase64) {
        this.mAttachmentBase64 = mAttachmentBase64;
    }

    public String getAttachmentFormat() {
        return mAttachmentFormat;
    }

    public void setAttachmentFormat(String mAttachmentFormat) {
        this.mAttachmentFormat = mAttachmentFormat;
    }

    public String getAttachmentExpiryDate() {
        return mAttachmentExpiryDate;
    }

    public void setAttachmentExpiryDate(String mAttachmentExpiryDate) {
        this.mAttachmentExpiryDate = mAttachmentExpiryDate;
    }

    public String getAttachmentExpiryHour() {
        return mAttachmentExpiryHour;
    }

    public void setAttachmentExpiryHour(String mAttachmentExpiryHour) {
        this.mAttachmentExpiryHour = mAttachmentExpiryHour;
    }

    public int getTimeOffset() {
        return mTimeOffset;
    }

    public void setTimeOffset(int mTimeOffset) {
        this.mTimeOffset = mTimeOffset;
    }
}
