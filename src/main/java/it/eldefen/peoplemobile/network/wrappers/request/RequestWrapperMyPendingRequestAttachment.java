/*
 * Request body pointing to one attachment ("attchid") of a pending request, where the request is
 * given by its type ("rtp") and id ("rid") next to the work area, profile and subject the other
 * wrappers share. Moshi serializes the public fields by their @Json names. The getters and setters
 * read and write those same fields and add no checks.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestType;

@JsonClass(generateAdapter = false)
public class RequestWrapperMyPendingRequestAttachment {

    // Json keys
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String ID_JSON_KEY = "attchid";
    private static final String REQUEST_TYPE_JSON_KEY = "rtp";
    private static final String REQUEST_ID_JSON_KEY = "rid";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkArea;

    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;

    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;

    @Json(name = ID_JSON_KEY)
    public String mId;

    /**
     * Sent through Moshi's enum handling, so the JSON value comes from the PendingRequestType
     * constant rather than from a number.
     */
    @Json(name = REQUEST_TYPE_JSON_KEY)
    public PendingRequestType mRequestType;

    @Json(name = REQUEST_ID_JSON_KEY)
    public String mRequestId;

    /**
     * The last argument, operation, is stored in mRequestId and therefore goes out under "rid".
     * The type argument fills mRequestType.
     */
    public RequestWrapperMyPendingRequestAttachment(String mWorkArea,
                                                    String mProfile,
                                                    String mSubject,
                                                    String mId,
                                                    PendingRequestType type,
                                                    String operation) {
        this.mWorkArea = mWorkArea;
        this.mProfile = mProfile;
        this.mSubject = mSubject;
        this.mId = mId;
        this.mRequestType = type;
        this.mRequestId = operation;
    }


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

    /**
     * getType and setType work on mRequestType, the value sent as "rtp".
     */
    public PendingRequestType getType() {
        return mRequestType;
    }

    public void setType(PendingRequestType mType) {
        this.mRequestType = mType;
    }

    /**
     * getOperation and setOperation read and write mRequestId, the same value sent as "rid", not a
     * field of their own.
     */
    public String getOperation() {
        return mRequestId;
    }

    public void setOperation(String mOperation) {
        this.mRequestId = mOperation;
    }
}
