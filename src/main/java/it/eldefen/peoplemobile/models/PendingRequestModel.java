/*
 * Holds one pending request item: Moshi fills the data fields from the short JSON keys declared
 * below, and two extra fields, header and selection status, carry no @Json key name. Instances
 * move between Android components as a Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them, so both must change together. The three Boolean
 * flags and the three enums get a special encoding in the parcel so that null survives the round
 * trip. The flag getters report a missing flag as false.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.enums.SelectableStatus;

import java.util.List;

/**
 * Class <class>PendingRequestModel</class> is the data model for <i>pending</i> {@link TimeCardItem} items.
 * This data model represents all the attributes of a <i>pending</i> {@link TimeCardItem} item.
 * It extends {@link TimeCardItem} and implements the {@link Parcelable} interface.
 * <p>For more informations about this data model see the class <class>TimeCardItem</class>.</p>
 */

@JsonClass(generateAdapter = false)
public class PendingRequestModel extends TimeCardItem implements Parcelable {
    // Parcelable creator for creating parcelable PendingRequestModel items
    public static final Creator<PendingRequestModel> CREATOR =
            new Creator<PendingRequestModel>() {
                // Delegates to the protected parcel constructor, which reads the fields back in
                // the order writeToParcel wrote them.
                @Override
                public PendingRequestModel createFromParcel(Parcel in) {
                    return new PendingRequestModel(in);
                }

                @Override
                public PendingRequestModel[] newArray(int size) {
                    return new PendingRequestModel[size];
                }
            };

    // Constant for creating JSON Object from PendingRequestModel Object
    private static final String ID_JSON_KEY = "rid";
    /**
     * "cid" fills mCodename while "rc" fills mCodeName; the two fields differ only in letter case
     * and hold separate values.
     */
    private static final String CODENAME_JSON_KEY = "cid";
    private static final String CONFIG_ID_JSON_KEY = "rconfid";
    private static final String ID_CODENAME_JSON_KEY = "rc";
    private static final String DESCRIPTION_JSON_KEY = "rd";
    private static final String COLOR_JSON_KEY = "rcl";
    private static final String TIMESTAMP_JSON_KEY = "rtm";
    /**
     * "ts" maps to mTimestampAlt, a second timestamp kept apart from the one under "rtm"; neither
     * is derived from the other.
     */
    private static final String TIMESTAMP_ALT_JSON_KEY = "ts";
    private static final String START_JSON_KEY = "dal";
    private static final String END_JSON_KEY = "al";
    private static final String DURATION_JSON_KEY = "d";
    private static final String STRING_STATUS_JSON_KEY = "st";
    private static final String CANCEL_JSON_KEY = "isa";
    private static final String MANDATORY_NOTE_JSON_KEY = "isnro";
    private static final String EMPLOYEE_NOTES_JSON_KEY = "n";
    private static final String APPROVAL_NOTES_JSON_KEY = "rnd";
    private static final String OVERTIME_JSON_KEY = "isbo";
    private static final String START_ISO_JSON_KEY = "daldt";
    private static final String END_ISO_JSON_KEY = "aldt";
    private static final String REQUEST_TYPE_JSON_KEY = "tp";
    private static final String STATUS_JSON_KEY = "stId";

    // Attributes
    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;
    @Json(name = CONFIG_ID_JSON_KEY)
    private String mConfigId;
    @Json(name = ID_CODENAME_JSON_KEY)
    private String mCodeName;
    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;
    @Json(name = COLOR_JSON_KEY)
    private String mColor;
    @Json(name = TIMESTAMP_JSON_KEY)
    private String mTimestamp;
    @Json(name = TIMESTAMP_ALT_JSON_KEY)
    private String mTimestampAlt;
    @Json(name = START_JSON_KEY)
    private String mStart;
    @Json(name = END_JSON_KEY)
    private String mEnd;
    @Json(name = DURATION_JSON_KEY)
    private String mDuration;
    @Json(name = STRING_STATUS_JSON_KEY)
    private String mStringStatus;
    @Json(name = CANCEL_JSON_KEY)
    private Boolean mCancel;
    @Json(name = MANDATORY_NOTE_JSON_KEY)
    private Boolean mHasNote;
    @Json(name = OVERTIME_JSON_KEY)
    private Boolean mOvertime;
    @Json(name = APPROVAL_NOTES_JSON_KEY)
    private List<String> mApprovalNotes;
    @Json(name = EMPLOYEE_NOTES_JSON_KEY)
    private List<String> mEmployeeNotes;
    @Json(name = START_ISO_JSON_KEY)
    private String mIsoStart;
    @Json(name = END_ISO_JSON_KEY)
    private String mIsoEnd;
    @Json(name = REQUEST_TYPE_JSON_KEY)
    private PendingRequestType mType;
    @Json(name = STATUS_JSON_KEY)
    private PendingRequestStatus mStatus;

    // Other attributes
    private String mHeader;
    /**
     * Has no JSON key. The no-argument constructor sets it to UNSELECTED. The other constructors
     * leave it null unless they copy it or read it from a parcel.
     */
    private SelectableStatus mSelectionStatus;

    /**
     * Starts the item unselected and with no header; every JSON-mapped field stays null until set.
     */
    public PendingRequestModel() {
        mSelectionStatus = SelectableStatus.UNSELECTED;
        mHeader = null;
    }

    /**
     * Sets only the header; selection status and all data fields stay null, though the flag
     * getters still return false.
     */
    public PendingRequestModel(String header) {
        mHeader = header;
    }

    /**
     * Pending request model constructor method by id
     * @param id id of pending request item
     * @param type pending request type
     */
    public PendingRequestModel(String id, PendingRequestType type) {
        // Sets only id and type; every other field, selection status included, stays null.
        this.mId = id;
        this.mType = type;
    }

    /**
     * Pending request model copy constructor method
     * @param object object to duplicate
     */
    public PendingRequestModel(PendingRequestModel object) {
        // Copies through the getters, so a null cancel, note or overtime flag in the source
        // becomes false in the copy. The approval and employee note lists are the same list
        // objects as the source's, so changing one list changes both items.
        this.mId = object.getId();
        this.mType = object.getType();
        this.mCodeName = object.getCodeName();
        this.mDescription = object.getDescription();
        this.mColor = object.getColor();
        this.mTimestamp = object.getTimestamp();
        this.mStart = object.getStart();
        this.mEnd = object.getEnd();
        this.mDuration = object.getDuration();
        this.mStringStatus = object.getStringStatus();
        this.mCancel = object.getCancel();
        this.mApprovalNotes = object.getApprovalNotes();
        this.mHasNote = object.getHasNote();
        this.mOvertime = object.getOvertime();
        this.mSelectionStatus = object.getSelectionStatus();
        this.mStatus = object.getStatus();
        this.mEmployeeNotes = object.getEmployeeNotes();
        this.mConfigId = object.getConfigId();
        this.mTimestampAlt = object.getTimestampAlt();
        this.mIsoStart = object.getIsoStart();
        this.mIsoEnd = object.getIsoEnd();
        // Read straight from the field because the class has no getter for mCodename.
        this.mCodename = object.mCodename;
    }

    /** Pending request model constructor method for parcelable object
     * @param source parcel source read
     */
    protected PendingRequestModel(Parcel source) {
        // Read order must match writeToParcel field for field; a single swap would shift every
        // later value into the wrong field.
        mId = source.readString();
        mCodename = source.readString();
        mConfigId = source.readString();
        mCodeName = source.readString();
        mDescription = source.readString();
        mColor = source.readString();
        mTimestamp = source.readString();
        mTimestampAlt = source.readString();
        mStart = source.readString();
        mEnd = source.readString();
        mDuration = source.readString();
        mStringStatus = source.readString();
        // Bytes decode as 0 to null, 1 to true and any other value to false. For example, a false
        // mCancel is written as 2, and 2 == 1 gives false on reading.
        byte tempCancel = source.readByte();
        mCancel = tempCancel == 0 ? null : tempCancel == 1;
        byte tempHasNote = source.readByte();
        mHasNote = tempHasNote == 0 ? null : tempHasNote == 1;
        byte tmpOvertime = source.readByte();
        mOvertime = tmpOvertime == 0 ? null : tmpOvertime == 1;
        // A list written as null by writeStringList comes back null here, not empty, so the null
        // or non-null state of both note lists survives the round trip.
        mApprovalNotes = source.createStringArrayList();
        mEmployeeNotes = source.createStringArrayList();
        mIsoStart = source.readString();
        mIsoEnd = source.readString();
        String tmpType = source.readString();
        // Rebuilds the enum from the name that writeToParcel stored. valueOf throws
        // IllegalArgumentException if that name no longer matches a constant.
        mType = tmpType == null ? null : PendingRequestType.valueOf(tmpType);
        String tmpStatus = source.readString();
        mStatus = tmpStatus == null ? null : PendingRequestStatus.valueOf(tmpStatus);
        String tmpSelection = source.readString();
        // A null selection status stays null after unparceling; the UNSELECTED default is not
        // reapplied here.
        mSelectionStatus = tmpSelection == null ? null : SelectableStatus.valueOf(tmpSelection);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the parcel constructor; a new field must be added at
        // the same position in both.
        dest.writeString(mId);
        dest.writeString(mCodename);
        dest.writeString(mConfigId);
        dest.writeString(mCodeName);
        dest.writeString(mDescription);
        dest.writeString(mColor);
        dest.writeString(mTimestamp);
        dest.writeString(mTimestampAlt);
        dest.writeString(mStart);
        dest.writeString(mEnd);
        dest.writeString(mDuration);
        dest.writeString(mStringStatus);
        // Writes each nullable flag as one byte: 0 for null, 1 for true, 2 for false. A plain
        // boolean write would lose the null state.
        dest.writeByte((byte) (mCancel == null ? 0 : mCancel ? 1 : 2));
        dest.writeByte((byte) (mHasNote == null ? 0 : mHasNote ? 1 : 2));
        dest.writeByte((byte) (mOvertime == null ? 0 : mOvertime ? 1 : 2));
        // Lists follow the three flag bytes, and the parcel constructor reads them in the same
        // position.
        dest.writeStringList(mApprovalNotes);
        dest.writeStringList(mEmployeeNotes);
        dest.writeString(mIsoStart);
        dest.writeString(mIsoEnd);
        // Stores enum constants by name(), which valueOf reverses when reading. A null enum is
        // written as a null string.
        dest.writeString(mType == null ? null : mType.name());
        dest.writeString(mStatus == null ? null : mStatus.name());
        dest.writeString(mSelectionStatus == null ? null : mSelectionStatus.name());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, bytes and string lists, with no file
        // descriptors.
        return 0;
    }

    // <editor-fold defaultstate="collapsed" desc="Getters and setters methods">
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public PendingRequestType getType() { return mType; }

    public void setType(PendingRequestType type) { this.mType = type; }

    public String getCodeName() {
        return mCodeName;
    }

    public void setCodeName(String codeName) {
        this.mCodeName = codeName;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

    public String getStart() {
        return mStart;
    }

    public void setStart(String start) {
        this.mStart = start;
    }

    public String getEnd() {
        return mEnd;
    }

    public void setEnd(String end) {
        this.mEnd = end;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        this.mDuration = duration;
    }

    public String getStringStatus() {
        return mStringStatus;
    }

    public void setStringStatus(String stringStatus) {
        this.mStringStatus = stringStatus;
    }

    public Boolean getCancel() {
        // Never returns null: a missing flag is reported as false, while the field itself keeps
        // null for the parcel encoding.
        return mCancel == null ? false : mCancel;
    }

    public void setCancel(Boolean cancel) {
        this.mCancel = cancel;
    }

    public Boolean getHasNote() {
        // Same null-to-false rule as getCancel.
        return mHasNote == null ? false : mHasNote;
    }

    public void setHasNote(Boolean hasNote) {
        this.mHasNote = hasNote;
    }

    public Boolean getOvertime() {
        // Same null-to-false rule as getCancel.
        return mOvertime == null ? false : mOvertime;
    }

    public void setOvertime(Boolean overtime) {
        this.mOvertime = overtime;
    }

    public List<String> getApprovalNotes() {
        // Returns the stored list itself, so changes the caller makes to it alter this item.
        return mApprovalNotes;
    }

    public void setApprovalNotes(List<String> approvalNotes) {
        this.mApprovalNotes = approvalNotes;
    }

    public SelectableStatus getSelectionStatus() {
        return mSelectionStatus;
    }

    public void setSelectionStatus(SelectableStatus selectionStatus) {
        this.mSelectionStatus = selectionStatus;
    }

    public PendingRequestStatus getStatus() {
        return mStatus;
    }

    public void setStatus(PendingRequestStatus status) {
        this.mStatus = status;
    }

    public List<String> getEmployeeNotes() {
        // Like getApprovalNotes, hands out the stored list, not a copy.
        return mEmployeeNotes;
    }

    public void setEmployeeNotes(List<String> employeeNotes) {
        this.mEmployeeNotes = employeeNotes;
    }

    public String getConfigId() {
        return mConfigId;
    }

    public void setConfigId(String configId) {
        this.mConfigId = configId;
    }

    public String getTimestampAlt() {
        return mTimestampAlt;
    }

    public void setTimestampAlt(String timestampAlt) {
        this.mTimestampAlt = timestampAlt;
    }

    public String getHeader() {
        // Has no setter; only the String constructor assigns a non-null header, and parceling does
        // not carry it.
        return mHeader;
    }

    public String getIsoStart() {
        return mIsoStart;
    }

    public void setIsoStart(String mIsoStart) {
        // The parameter shares the field's name, so this.mIsoStart is required to assign the
        // field.
        this.mIsoStart = mIsoStart;
    }

    public String getIsoEnd() {
        return mIsoEnd;
    }

    public void setIsoEnd(String mIsoEnd) {
        // As in setIsoStart, this.mIsoEnd is required to assign the field rather than the
        // parameter.
        this.mIsoEnd = mIsoEnd;
    }

    // </editor-fold>

}
