/*
 * Holds one stamping entry of a time card, decoded by Moshi and extending TimeCardItem. Each field
 * is bound to a short server key through @Json, and Moshi reads and writes those fields directly,
 * so the getters and setters play no part in parsing. The getters for the request, geolocation,
 * smartphone and IP flags turn an absent value into false. Every other getter returns the raw
 * field, which stays null when its key is missing from the payload.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.StampingEditType;

/**
 * With generateAdapter = false no adapter is generated for this class, so Moshi uses its
 * reflection-based adapter over the annotated fields.
 */
@JsonClass(generateAdapter = false)
public class TimeCardStamping extends TimeCardItem {

    private static final String ID_JSON_KEY = "id";
    private static final String EDIT_TYPE_JSON_KEY = "tpedit";
    private static final String IS_REQUEST_JSON_KEY = "isr";
    private static final String DATE_JSON_KEY = "dthour";
    private static final String DIRECTION_JSON_KEY = "v";
    private static final String RECORD_QUANTITY_JSON_KEY = "voceqt";
    private static final String RECORD_JSON_KEY = "voce";
    private static final String TERMINAL_CODE_JSON_KEY = "termcod";
    private static final String TERMINAL_DESCR_JSON_KEY = "termdesc";
    private static final String TERMINAL_COLOR_JSON_KEY = "termcol";
    private static final String STATUS_ID_JSON_KEY = "stid";
    private static final String STATUS_JSON_KEY = "st";
    private static final String GEOLOC_JSON_KEY = "isisgeor";
    private static final String SMARTPHONE_JSON_KEY = "isgeosmartph";
    private static final String IP_JSON_KEY = "iswithip";

    /**
     * Fields are public, so a caller can read a flag field directly and get null where the
     * matching getter would return false.
     */
    @Json(name = ID_JSON_KEY)
    public String mId;
    @Json(name = IS_REQUEST_JSON_KEY)
    public Boolean mIsRequest;
    @Json(name = EDIT_TYPE_JSON_KEY)
    public StampingEditType mEditType;
    @Json(name = DATE_JSON_KEY)
    public String mDate;
    @Json(name = DIRECTION_JSON_KEY)
    public String mDirection;
    @Json(name = RECORD_QUANTITY_JSON_KEY)
    public Integer mRecordQuantity;
    @Json(name = RECORD_JSON_KEY)
    public String mRecord;
    @Json(name = TERMINAL_CODE_JSON_KEY)
    public String mTerminalCode;
    @Json(name = TERMINAL_DESCR_JSON_KEY)
    public String mTerminalDescription;
    @Json(name = TERMINAL_COLOR_JSON_KEY)
    public String mTerminalColor;
    /**
     * Decoded into the PendingRequestStatus enum, while the st key below stays a plain string.
     */
    @Json(name = STATUS_ID_JSON_KEY)
    public PendingRequestStatus mStatusId;
    @Json(name = STATUS_JSON_KEY)
    public String mStatus;
    @Json(name = GEOLOC_JSON_KEY)
    public Boolean mIsGeoloc;
    @Json(name = SMARTPHONE_JSON_KEY)
    public Boolean mIsSmartphone;
    @Json(name = IP_JSON_KEY)
    public Boolean mIsIp;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Returns false both when the key was absent and when it was explicitly false, so a caller
     * cannot tell those two cases apart through this method.
     */
    public Boolean isRequest() {
        return mIsRequest == null ? false : mIsRequest;
    }

    public void setIsRequest(Boolean isRequest) {
        this.mIsRequest = isRequest;
    }

    public StampingEditType getEditType() {
        return mEditType;
    }

    public void setEditType(StampingEditType editType) {
        this.mEditType = editType;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String direction) {
        this.mDirection = direction;
    }

    public String getRecord() {
        return mRecord;
    }

    public void setRecord(String record) {
        this.mRecord = record;
    }

    public Integer getRecordQuantity() {
        return mRecordQuantity;
    }

    public void setRecordQuantity(Integer recordQuantity) {
        this.mRecordQuantity = recordQuantity;
    }

    public String getTerminalCode() {
        return mTerminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.mTerminalCode = terminalCode;
    }

    public String getTerminalDescription() {
        return mTerminalDescription;
    }

    public void setTerminalDescription(String terminalDescription) {
        this.mTerminalDescription = terminalDescription;
    }

    public String getTerminalColor() {
        return mTerminalColor;
    }

    public void setTerminalColor(String terminalColor) {
        this.mTerminalColor = terminalColor;
    }

    /**
     * Returns the enum decoded from the stid key; the string decoded from the st key is returned
     * by getStatusId instead.
     */
    public PendingRequestStatus getStatus() {
        return mStatusId;
    }

    public void setStatus(PendingRequestStatus status) {
        this.mStatusId = status;
    }

    public String getStatusId() {
        return mStatus;
    }

    public void setStatusId(String statusId) {
        this.mStatus = statusId;
    }
    /**
     * Same null-to-false rule as isRequest: a payload without the isisgeor key yields false here,
     * and the smartphone and IP getters below behave the same way.
     */
    public Boolean getGeoloc(){return mIsGeoloc==null ? false : mIsGeoloc;}
    public void setGeoloc(Boolean isGeoloc){mIsGeoloc=isGeoloc;}

    public Boolean getSmartphone(){return mIsSmartphone==null ? false : mIsSmartphone;}
    public void setSmartphone(Boolean isSmartphone){mIsSmartphone=isSmartphone;}

    public Boolean getIp(){return mIsIp==null ? false : mIsIp;}
    public void setIp(Boolean isIp){mIsIp=isIp;}
}
