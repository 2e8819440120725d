/*
 * Records, per user, the status of each time-related module as one ModuleStatus value, plus a
 * StampingConfig for stamping. Moshi fills the private fields reflectively from the short JSON
 * keys and leaves a field null when its key is absent. The getters and setters expose the fields
 * unchanged. toString joins all eight values into one line.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

/**
 * No adapter is generated, so Moshi reads this class through its reflection-based adapter, which
 * writes the private fields directly.
 */
@JsonClass(generateAdapter = false)
public class TimeModuleConfigModel {

    private static final String CROSS_MAP_COLUMN_NAME = "_crossmap";
    private static final String CROSS_LOGIN_COLUMN_NAME = "crosslogin";
    private static final String STAMPINGS_COLUMN_NAME = "_mie_timbrature";
    private static final String APPROVE_REQUESTS_COLUMN_NAME = "_approvaz_richieste";
    private static final String MY_REQUESTS_COLUMN_NAME = "_mie_richieste";
    private static final String TIMECARD_COLUMN_NAME = "_mio_cartellino";
    private static final String ATTENDANCE_COLUMN_NAME = "_presenti_assenti";
    private static final String STAMPING_COLUMN_NAME = "_timbratura";
    /**
     * These keys must match the payload exactly; Moshi's reflective adapter skips names it does
     * not recognise, so a misspelt key leaves its field null without any error.
     */
    private static final String CROSS_MAP_JSON_KEY = "crossmap";
    private static final String CROSS_LOGIN_JSON_KEY = "crosslogin";
    private static final String STAMPINGS_JSON_KEY = "mietimb";
    private static final String APPROVE_REQUESTS_JSON_KEY = "apprrich";
    private static final String MY_REQUESTS_JSON_KEY = "mierich";
    private static final String TIMECARD_JSON_KEY = "miocart";
    private static final String ATTENDANCE_JSON_KEY = "presass";
    private static final String STAMPING_JSON_KEY = "timb";


    /**
     * A null value in any of these fields means the key was absent from the payload, so callers of
     * the getters must handle null as well as the enum constants.
     */
    @Json(name = CROSS_MAP_JSON_KEY)
    private ModuleStatus mCrossMap;
    @Json(name = CROSS_LOGIN_JSON_KEY)
    private ModuleStatus mCrossLogin;
    @Json(name = STAMPINGS_JSON_KEY)
    private ModuleStatus mStampings;
    @Json(name = APPROVE_REQUESTS_JSON_KEY)
    private ModuleStatus mApproveRequests;
    @Json(name = MY_REQUESTS_JSON_KEY)
    private ModuleStatus mMyRequests;
    @Json(name = TIMECARD_JSON_KEY)
    private ModuleStatus mMyTimeCard;
    @Json(name = ATTENDANCE_JSON_KEY)
    private ModuleStatus mAttendance;
    /**
     * The one entry not typed as ModuleStatus; its value is decoded as a StampingConfig.
     */
    @Json(name = STAMPING_JSON_KEY)
    private StampingConfig mStamping;

    public ModuleStatus getCrossMap() {
        return mCrossMap;
    }

    public void setCrossMap(ModuleStatus crossMapConfig) {
        this.mCrossMap = crossMapConfig;
    }

    public ModuleStatus getCrossLogin() {
        return mCrossLogin;
    }

    public void setCrossLogin(ModuleStatus crossLoginConfig) {
        this.mCrossLogin = crossLoginConfig;
    }

    public ModuleStatus getStampings() {
        return mStampings;
    }

    public void setStampings(ModuleStatus stampingsConfig) {
        this.mStampings = stampingsConfig;
    }

    public ModuleStatus getApproveRequests() {
        return mApproveRequests;
    }

    public void setApproveRequests(ModuleStatus approveRequestsConfig) {
        this.mApproveRequests = approveRequestsConfig;
    }

    public ModuleStatus getMyRequests() {
        return mMyRequests;
    }

    public void setMyRequests(ModuleStatus myRequestsConfig) {
        this.mMyRequests = myRequestsConfig;
    }

    public ModuleStatus getMyTimeCard() {
        return mMyTimeCard;
    }

    public void setMyTimeCard(ModuleStatus myTimeCardConfig) {
        this.mMyTimeCard = myTimeCardConfig;
    }

    public ModuleStatus getAttendance() {
        return mAttendance;
    }

    public void setAttendance(ModuleStatus attendanceConfig) {
        this.mAttendance = attendanceConfig;
    }

    public StampingConfig getStamping() {
        return mStamping;
    }

    public void setStamping(StampingConfig stampingConfig) {
        this.mStamping = stampingConfig;
    }

    /**
     * Builds a single-line description of every field. String concatenation prints a null field as
     * the text null, so a partly filled instance still yields a full line, for example with
     * mCrossMap=null.
     */
    @Override
    public String toString() {
        return "TimeModuleConfigModel{"
                + "mCrossMap=" + mCrossMap + ", mCrossLogin=" + mCrossLogin + ", mStampings="
                + mStampings + ", mApproveRequests=" + mApproveRequests + ", mMyRequests="
                + mMyRequests + ", mMyTimeCard=" + mMyTimeCard + ", mAttendance=" + mAttendance
                + ", mStamping=" + mStamping + '}';
    }
}
