/*
 * One stamping within an attendance record, mapped by Moshi. It holds the timestamp and direction
 * as strings, a PendingRequestStatus read from key s, a day status integer and a master flag.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestStatus;

@JsonClass(generateAdapter = false)
public class AttendanceStampingModel {

    private static final String TIMESTAMP_JSON_KEY = "m";
    private static final String DIRECTION_JSON_KEY = "v";
    private static final String STATUS_JSON_KEY = "s";
    private static final String DAY_STATUS_JSON_KEY = "sg";
    private static final String MASTER_JSON_KEY = "tr";

    /**
     * The timestamp is kept as the raw JSON string; this class does no parsing or validation of
     * it.
     */
    @Json(name = TIMESTAMP_JSON_KEY)
    private String mTimestamp;
    @Json(name = DIRECTION_JSON_KEY)
    private String mDirection;
    @Json(name = STATUS_JSON_KEY)
    private PendingRequestStatus mStatus;
    /**
     * The boxed Integer and Boolean fields stay null when their keys are absent, so callers must
     * check them before unboxing.
     */
    @Json(name = DAY_STATUS_JSON_KEY)
    private Integer mDayStatus;
    @Json(name = MASTER_JSON_KEY)
    private Boolean mMasterStamping;

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String mDirection) {
        this.mDirection = mDirection;
    }

    public PendingRequestStatus getStatus() {
        return mStatus;
    }

    public void setStatus(PendingRequestStatus mStatus) {
        this.mStatus = mStatus;
    }

    public Integer getDayStatus() {
        return mDayStatus;
    }

    public void setDayStatus(Integer mDayStatus) {
        this.mDayStatus = mDayStatus;
    }

    public Boolean getMasterStamping() {
        return mMasterStamping;
    }

    public void setMasterStamping(Boolean mMasterStamping) {
        this.mMasterStamping = mMasterStamping;
    }
}
