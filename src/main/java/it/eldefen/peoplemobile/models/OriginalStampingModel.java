/*
 * Holds one original stamping record, built either by Moshi from JSON or through its all-field
 * constructor. It also carries an id and an OriginalStampingStatus, which have column names but no
 * JSON key. Most JSON key constants pair with a column name constant of the same stem, so a value
 * goes by one name over the wire and another in the table. The class only stores values: accessors
 * pass them through unchanged, and toString prints just id, status and timestamp.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.enums.StampingOrigin;

/**
 * @class OriginalStampingModel
 * Model class for JSON parse of an Original Stamping element.
 */
@JsonClass(generateAdapter = false)
public class OriginalStampingModel {

    /**
     * Moshi matches these keys exactly. An unknown or renamed key is skipped and leaves its field
     * null, so a change here must follow the payload the server sends.
     */
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String TYPE_JSON_KEY = "tp";
    private static final String TIMESTAMP_JSON_KEY = "timb";
    private static final String DIRECTION_JSON_KEY = "vrs";
    private static final String TERMINAL_JSON_KEY = "termCode";
    private static final String CAUSAL_JSON_KEY = "caus";
    private static final String CAUSAL_QUANTITY_JSON_KEY = "qt";
    private static final String NOTE_JSON_KEY = "nota";
    /**
     * dvcDtUtc is declared here before the offset keys, but its field and constructor argument
     * come last. The constructor is positional, so adding a member must follow the field order,
     * not this one.
     */
    private static final String DATE_TIME_CONTROL_JSON_KEY = "dvcDtUtc";
    private static final String TIME_OFFSET_HOURS_JSON_KEY = "phTmzOft";
    private static final String TIME_OFFSET_MINUTES_JSON_KEY = "phTmzMinOft";
    private static final String TIMEZONE_IANA_JSON_KEY = "phTmzIanaId";
    private static final String TIMEZONE_WIN_JSON_KEY = "phTmzId";

    /**
     * Each column name starts with an underscore and pairs with the JSON key of the same stem. The
     * exceptions are _id and _status, which have no JSON key counterpart.
     */
    private static final String ID_COLUMN_NAME = "_id";
    private static final String STATUS_COLUMN_NAME = "_status";
    private static final String WORK_AREA_COLUMN_NAME = "_workarea";
    private static final String PROFILE_COLUMN_NAME = "_profile";
    private static final String SUBJECT_COLUMN_NAME = "_subject";
    private static final String TYPE_COLUMN_NAME = "_type";
    private static final String TIMESTAMP_COLUMN_NAME = "_timestamp";
    private static final String DIRECTION_COLUMN_NAME = "_direction";
    private static final String TERMINAL_COLUMN_NAME = "_terminal";
    private static final String CAUSAL_COLUMN_NAME = "_causal";
    private static final String CAUSAL_QUANTITY_COLUMN_NAME = "_causal_quantity";
    private static final String NOTE_COLUMN_NAME = "_note";
    private static final String DATE_TIME_CONTROL_COLUMN_NAME = "_date_control";
    private static final String TIME_OFFSET_HOURS_COLUMN_NAME = "_offset_hours";
    private static final String TIME_OFFSET_MINUTES_COLUMN_NAME = "_offset_minutes";
    private static final String TIMEZONE_IANA_COLUMN_NAME = "_timezone_iana";
    private static final String TIMEZONE_WIN_COLUMN_NAME = "_timezone_win";

    private String mId;
    private OriginalStampingStatus mStatus;

    @Json(name = WORK_AREA_JSON_KEY)
    private String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    private String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    private String mSubject;
    @Json(name = TYPE_JSON_KEY)
    private StampingOrigin mType;
    @Json(name = TIMESTAMP_JSON_KEY)
    private String mTimestamp;
    @Json(name = DIRECTION_JSON_KEY)
    private String mDirection;
    @Json(name = TERMINAL_JSON_KEY)
    private String mTerminal;
    @Json(name = CAUSAL_JSON_KEY)
    private String mCausal;
    /**
     * This field is read from qt, the key held in CAUSAL_QUANTITY_JSON_KEY, and pairs with the
     * _causal_quantity column.
     */
    @Json(name = CAUSAL_QUANTITY_JSON_KEY)
    private Integer mCasualQuantity;
    @Json(name = NOTE_JSON_KEY)
    private String mNote;
    /**
     * Hours and minutes are separate boxed values from phTmzOft and phTmzMinOft. Nothing here
     * combines them, and either stays null if its key is missing.
     */
    @Json(name = TIME_OFFSET_HOURS_JSON_KEY)
    private Integer mOffsetHours;
    @Json(name = TIME_OFFSET_MINUTES_JSON_KEY)
    private Integer mOffsetMinutes;
    /**
     * The two timezone identifiers, from phTmzIanaId and phTmzId, are kept side by side. Neither
     * is derived from the other or from the offsets.
     */
    @Json(name = TIMEZONE_IANA_JSON_KEY)
    private String mTimezoneIana;
    @Json(name = TIMEZONE_WIN_JSON_KEY)
    private String mTimezoneWin;
    @Json(name = DATE_TIME_CONTROL_JSON_KEY)
    private String mDateTimeControl;

    /**
     * The only constructor takes all seventeen values by position, many of them Strings, so
     * swapping two String arguments compiles but stores values in the wrong fields. With no no-arg
     * constructor, Moshi falls back to allocating the object without running any constructor.
     */
    public OriginalStampingModel(String id, OriginalStampingStatus status, String workArea, String profile, String subject, StampingOrigin type, String timestamp, String direction, String terminal, String causal, Integer casualQuantity, String note, Integer offsetHours, Integer offsetMinutes, String timezoneIana, String timezoneWin, String dateTimeControl) {
        this.mId = id;
        this.mStatus = status;
        this.mWorkArea = workArea;
        this.mProfile = profile;
        this.mSubject = subject;
        this.mType = type;
        this.mTimestamp = timestamp;
        this.mDirection = direction;
        this.mTerminal = terminal;
        this.mCausal = causal;
        this.mCasualQuantity = casualQuantity;
        this.mNote = note;
        this.mOffsetHours = offsetHours;
        this.mOffsetMinutes = offsetMinutes;
        this.mTimezoneIana = timezoneIana;
        this.mTimezoneWin = timezoneWin;
        this.mDateTimeControl = dateTimeControl;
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

    public StampingOrigin getType() {
        return mType;
    }

    public void setType(StampingOrigin type) {
        mType = type;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public String getDirection() {
        return mDirection;
    }

    public void setDirection(String direction) {
        mDirection = direction;
    }

    public String getTerminal() {
        return mTerminal;
    }

    public void setTerminal(String terminal) {
        mTerminal = terminal;
    }

    public String getCausal() {
        return mCausal;
    }

    public void setCausal(String causal) {
        mCausal = causal;
    }

    public Integer getCasualQuantity() {
        return mCasualQuantity;
    }

    public void setCasualQuantity(Integer casualQuantity) {
        mCasualQuantity = casualQuantity;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public Integer getOffsetHours() {
        return mOffsetHours;
    }

    public void setOffsetHours(Integer offsetHours) {
        mOffsetHours = offsetHours;
    }

    public Integer getOffsetMinutes() {
        return mOffsetMinutes;
    }

    public void setOffsetMinutes(Integer offsetMinutes) {
        mOffsetMinutes = offsetMinutes;
    }

    public String getTimezoneIana() {
        return mTimezoneIana;
    }

    public void setTimezoneIana(String timezoneIana) {
        mTimezoneIana = timezoneIana;
    }

    public String getTimezoneWin() {
        return mTimezoneWin;
    }

    public void setTimezoneWin(String timezoneWin) {
        mTimezoneWin = timezoneWin;
    }

    public String getDateTimeControl() {
        return mDateTimeControl;
    }

    public void setDateTimeControl(String dateTimeControl) {
        mDateTimeControl = dateTimeControl;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public OriginalStampingStatus getStatus() {
        return mStatus;
    }

    public void setStatus(OriginalStampingStatus status) {
        this.mStatus = status;
    }

    @Override
    public String toString() {
        // Only id, status and timestamp are printed; the other fourteen fields are left out.
        return "OriginalStampingModel{" +
                "mId='" + mId + '\'' +
                ", mStatus=" + mStatus +
                ", mTimestamp='" + mTimestamp + '\'' +
                '}';
    }
}
