/*
 * Holds one request configuration that Moshi fills by reflection from JSON (generateAdapter is
 * false), using the short keys kept in the constants below, and that Android can pass between
 * components as a Parcelable. The parcel constructor and writeToParcel work as a pair and must
 * keep the same field order, and CREATOR is how Android reaches that constructor when rebuilding
 * an object. Nullable Integer and Boolean fields are parceled with a leading marker byte, so a
 * missing value comes back as null rather than zero or false. The three lists stay out of the
 * parcel, and toString gives back only the description.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.DefaultBehavior;
import it.eldefen.peoplemobile.enums.PendingRequestDurationType;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestType;

import java.util.List;

/**
 * This class models a request configuration.
 *
 */
@JsonClass(generateAdapter = false)
public class RequestConfigModel implements Parcelable {

    /**
     * Each constant is the JSON key for one field below, and the JSON must use these exact strings
     * for that field to be filled. Renaming a Java field is harmless, but changing a constant
     * changes which key is read.
     */
    private static final String ID_JSON_KEY = "id";
    private static final String REQUEST_TYPE_JSON_KEY = "tp";
    private static final String ID_CODENAME_JSON_KEY = "c";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String HISTORY_ID_JSON_KEY = "ids";
    private static final String COMPANY_JSON_KEY = "ida";
    private static final String COLOR_JSON_KEY = "cl";
    private static final String DEFAULT_LENGTH_MODE_JSON_KEY = "tdvd";
    private static final String DEFAULT_LENGTH_JSON_KEY = "dvd";
    private static final String DEFAULT_FROM_JSON_KEY = "ivd";
    private static final String DEFAULT_TO_JSON_KEY = "fvd";
    private static final String MIN_DAYS_JSON_KEY = "dmingg";
    private static final String MAX_DAYS_JSON_KEY = "dmaxgg";
    private static final String UNIT_MIN_JSON_KEY = "tmin";
    private static final String UNIT_MAX_JSON_KEY = "tmax";
    private static final String GROUP_MINUTES_JSON_KEY = "tsuc";
    private static final String MANDATORY_NOTE_JSON_KEY = "no";
    private static final String HAS_COMMISSION_JSON_KEY = "hascm";
    private static final String HAS_EXPENSES_JSON_KEY = "hasns";
    private static final String HAS_RESERVATION_JSON_KEY = "hasbook";
    private static final String START_END_TYPE_JSON_KEY = "lmc";
    private static final String DURATION_TYPE_JSON_KEY = "ltd";
    private static final String WORK_SHIFT_ID_JSON_KEY = "mturid";
    private static final String WORK_SHIFTS_JSON_KEY = "lsturni";
    /**
     * These two keys lack the _JSON_KEY suffix but are used the same way, as the names of the two
     * DefaultBehavior fields.
     */
    private static final String DEFAULT_DURATION_BEHAVIOR = "mdur";
    private static final String DEFAULT_FROM_TO_BEHAVIOR = "mif";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = REQUEST_TYPE_JSON_KEY)
    private PendingRequestType mType;

    @Json(name = ID_CODENAME_JSON_KEY)
    private String mCodeName;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    @Json(name = HISTORY_ID_JSON_KEY)
    private String mHistoryId;

    @Json(name = COMPANY_JSON_KEY)
    private String mCompany;

    @Json(name = COLOR_JSON_KEY)
    private String mColor;

    /**
     * Kept as the raw string from the JSON, and nothing in this class parses it.
     */
    @Json(name = DEFAULT_LENGTH_JSON_KEY)
    private String mDefaultLength;

    @Json(name = DEFAULT_LENGTH_MODE_JSON_KEY)
    private PendingRequestDurationType mDefaultLengthMode;

    @Json(name = DEFAULT_FROM_JSON_KEY)
    private String mDefaultFrom;

    @Json(name = DEFAULT_TO_JSON_KEY)
    private String mDefaultTo;

    /**
     * The five limits are boxed Integers, so a key absent from the JSON leaves null. writeToParcel
     * keeps that null apart from zero with a marker byte.
     */
    @Json(name = MIN_DAYS_JSON_KEY)
    private Integer mMinDays;

    @Json(name = MAX_DAYS_JSON_KEY)
    private Integer mMaxDays;

    @Json(name = UNIT_MIN_JSON_KEY)
    private Integer mUnitMin;

    @Json(name = UNIT_MAX_JSON_KEY)
    private Integer mUnitMax;

    @Json(name = GROUP_MINUTES_JSON_KEY)
    private Integer mGroupMinutes;

    /**
     * The four flags are boxed Booleans with three states (null, true, false), and each is stored
     * in the parcel as a single byte.
     */
    @Json(name = MANDATORY_NOTE_JSON_KEY)
    private Boolean mHasNote;

    @Json(name = HAS_COMMISSION_JSON_KEY)
    private Boolean mHasCommission;

    @Json(name = HAS_EXPENSES_JSON_KEY)
    private Boolean mHasExpenses;

    @Json(name = HAS_RESERVATION_JSON_KEY)
    private Boolean mHasReservation;

    /**
     * Lists are stored exactly as handed over by Moshi or the setter, with no copy, so a change
     * made to the list returned by a getter changes this object too.
     */
    @Json(name = START_END_TYPE_JSON_KEY)
    private List<PendingRequestInsertType> mInsertTypes;

    @Json(name = DURATION_TYPE_JSON_KEY)
    private List<PendingRequestDurationType> mDurationTypes;

    @Json(name = WORK_SHIFTS_JSON_KEY)
    private List<WorkShiftModel> mWorkShifts;

    @Json(name = WORK_SHIFT_ID_JSON_KEY)
    private String mWorkShiftId;

    @Json(name = DEFAULT_DURATION_BEHAVIOR)
    private DefaultBehavior mDefaultDurationBehavior;

    @Json(name = DEFAULT_FROM_TO_BEHAVIOR)
    private DefaultBehavior mDefaultFromToBehavior;

    /**
     * Leaves every field null, and gives Moshi's reflective adapter a no-arg constructor to create
     * the instance before it sets the fields found in the JSON.
     */
    public RequestConfigModel() {
    }

    /**
     * This reads fields in exactly the order writeToParcel writes them. A field added, removed or
     * moved in one method must change the same way in the other, or every later value is read from
     * the wrong position. The strings, the five limits, the four flags, mWorkShiftId, the type, the
     * default length mode and both default behaviors travel through the parcel. Insert and
     * duration types and work shifts are not written, so they are null on a restored copy.
     */
    protected RequestConfigModel(Parcel in) {
        mId = in.readString();
        mCodeName = in.readString();
        mDescription = in.readString();
        mHistoryId = in.readString();
        mCompany = in.readString();
        mColor = in.readString();
        mDefaultLength = in.readString();
        mDefaultFrom = in.readString();
        mDefaultTo = in.readString();
        // Reads the marker byte written by writeToParcel: 0 means the Integer was null and no int
        // follows, and any other value means an int follows. Each of the five limits repeats this
        // step in the same order.
        if (in.readByte() == 0) {
            mMinDays = null;
        } else {
            mMinDays = in.readInt();
        }
        if (in.readByte() == 0) {
            mMaxDays = null;
        } else {
            mMaxDays = in.readInt();
        }
        if (in.readByte() == 0) {
            mUnitMin = null;
        } else {
            mUnitMin = in.readInt();
        }
        if (in.readByte() == 0) {
            mUnitMax = null;
        } else {
            mUnitMax = in.readInt();
        }
        if (in.readByte() == 0) {
            mGroupMinutes = null;
        } else {
            mGroupMinutes = in.readInt();
        }
        // Each flag takes one byte: 0 gives null, 1 gives true and any other value gives false. A
        // false written as 2 therefore reads back as false.
        byte tmpMHasNote = in.readByte();
        mHasNote = tmpMHasNote == 0 ? null : tmpMHasNote == 1;
        byte tmpMHasCommission = in.readByte();
        mHasCommission = tmpMHasCommission == 0 ? null : tmpMHasCommission == 1;
        byte tmpMHasExpenses = in.readByte();
        mHasExpenses = tmpMHasExpenses == 0 ? null : tmpMHasExpenses == 1;
        byte tmpMHasReservation = in.readByte();
        mHasReservation = tmpMHasReservation == 0 ? null : tmpMHasReservation == 1;
        mWorkShiftId = in.readString();
        // Each readSerializable result is cast to the enum type written at the same position, and
        // a null that was written comes back null. Mixing up positions either throws
        // ClassCastException or, for the two DefaultBehavior values, silently swaps them.
        mType = (PendingRequestType) in.readSerializable();
        mDefaultLengthMode = (PendingRequestDurationType) in.readSerializable();
        mDefaultDurationBehavior = (DefaultBehavior) in.readSerializable();
        mDefaultFromToBehavior = (DefaultBehavior) in.readSerializable();
    }

    /**
     * Android calls createFromParcel to rebuild an object written by writeToParcel, and newArray
     * for arrays of this type. The constructor it calls is protected, so this field is the public
     * way in.
     */
    public static final Creator<RequestConfigModel> CREATOR = new Creator<RequestConfigModel>() {
        @Override
        public RequestConfigModel createFromParcel(Parcel in) {
            return new RequestConfigModel(in);
        }

        @Override
        public RequestConfigModel[] newArray(int size) {
            return new RequestConfigModel[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public PendingRequestType getType() {
        return mType;
    }

    public void setType(PendingRequestType type) {
        this.mType = type;
    }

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

    public String getHistoryId() {
        return mHistoryId;
    }

    public void setHistoryId(String historyId) {
        this.mHistoryId = historyId;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        this.mCompany = company;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    public String getDefaultLength() {
        return mDefaultLength;
    }

    public void setDefaultLength(String defaultLength) {
        this.mDefaultLength = defaultLength;
    }

    public PendingRequestDurationType getDefaultLengthMode() {
        return mDefaultLengthMode;
    }

    public void setDefaultLengthMode(PendingRequestDurationType defaultLengthMode) {
        this.mDefaultLengthMode = defaultLengthMode;
    }

    public String getDefaultFrom() {
        return mDefaultFrom;
    }

    public void setDefaultFrom(String defaultFrom) {
        this.mDefaultFrom = defaultFrom;
    }

    public String getDefaultTo() {
        return mDefaultTo;
    }

    public void setDefaultTo(String defaultTo) {
        this.mDefaultTo = defaultTo;
    }

    public Integer getMinDays() {
        return mMinDays;
    }

    public void setMinDays(Integer minDays) {
        this.mMinDays = minDays;
    }

    public Integer getMaxDays() {
        return mMaxDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.mMaxDays = maxDays;
    }

    public Integer getUnitMin() {
        return mUnitMin;
    }

    public void setUnitMin(Integer unitMin) {
        this.mUnitMin = unitMin;
    }

    public Integer getUnitMax() {
        return mUnitMax;
    }

    public void setUnitMax(Integer unitMax) {
        this.mUnitMax = unitMax;
    }

    public Integer getGroupMinutes() {
        return mGroupMinutes;
    }

    public void setGroupMinutes(Integer groupMinutes) {
        this.mGroupMinutes = groupMinutes;
    }

    public Boolean getHasNote() {
        return mHasNote;
    }

    public void setHasNote(Boolean hasNote) {
        this.mHasNote = hasNote;
    }

    public Boolean getHasCommission() {
        return mHasCommission;
    }

    public void setHasCommission(Boolean hasCommission) {
        this.mHasCommission = hasCommission;
    }

    public Boolean getHasExpenses() {
        return mHasExpenses;
    }

    public void setHasExpenses(Boolean hasExpenses) {
        this.mHasExpenses = hasExpenses;
    }

    public Boolean getHasReservation() {
        return mHasReservation;
    }

    public void setHasReservation(Boolean hasReservation) {
        this.mHasReservation = hasReservation;
    }

    public List<PendingRequestInsertType> getInsertTypes() {
        return mInsertTypes;
    }

    public void setInsertTypes(List<PendingRequestInsertType> insertTypes) {
        this.mInsertTypes = insertTypes;
    }

    public List<PendingRequestDurationType> getDurationTypes() {
        return mDurationTypes;
    }

    public void setDurationTypes(List<PendingRequestDurationType> durationTypes) {
        this.mDurationTypes = durationTypes;
    }

    public String getWorkShiftId() {
        return mWorkShiftId;
    }

    public void setWorkShiftId(String mWorkShiftId) {
        this.mWorkShiftId = mWorkShiftId;
    }

    public List<WorkShiftModel> getWorkShifts() {
        return mWorkShifts;
    }

    public void setWorkShifts(List<WorkShiftModel> mWorkShifts) {
        this.mWorkShifts = mWorkShifts;
    }

    public DefaultBehavior getDefaultDurationBehavior() { return mDefaultDurationBehavior; }

    public void setDefaultDurationBehavior(DefaultBehavior mDefaultDurationBehavior) { this.mDefaultDurationBehavior = mDefaultDurationBehavior; }

    public DefaultBehavior getDefaultFromToBehavior() { return mDefaultFromToBehavior; }

    public void setDefaultFromToBehavior(DefaultBehavior mDefaultFromToBehavior) { this.mDefaultFromToBehavior = mDefaultFromToBehavior; }

    /**
     * Returns only mDescription, which is null when no description was set, so any text built from
     * this object shows just that field.
     */
    @Override
    public String toString() {
        return mDescription;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is never read, so the bytes written are the same in every writing
     * context.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mCodeName);
        dest.writeString(mDescription);
        dest.writeString(mHistoryId);
        dest.writeString(mCompany);
        dest.writeString(mColor);
        dest.writeString(mDefaultLength);
        dest.writeString(mDefaultFrom);
        dest.writeString(mDefaultTo);
        // For mMinDays = 5 this writes byte 1 and then int 5, and for null it writes only byte 0.
        // A reader that skipped the marker would misalign every later field.
        if (mMinDays == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mMinDays);
        }
        if (mMaxDays == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mMaxDays);
        }
        if (mUnitMin == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mUnitMin);
        }
        if (mUnitMax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mUnitMax);
        }
        if (mGroupMinutes == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mGroupMinutes);
        }
        // The nested ternary maps null to 0, true to 1 and false to 2. For mHasNote = false the
        // byte is 2, which the constructor reads back as false because it is neither 0 nor 1.
        dest.writeByte((byte) (mHasNote == null ? 0 : mHasNote ? 1 : 2));
        dest.writeByte((byte) (mHasCommission == null ? 0 : mHasCommission ? 1 : 2));
        dest.writeByte((byte) (mHasExpenses == null ? 0 : mHasExpenses ? 1 : 2));
        dest.writeByte((byte) (mHasReservation == null ? 0 : mHasReservation ? 1 : 2));
        dest.writeString(mWorkShiftId);
        // Enums go through Java serialization, which records each constant by its name. Reordering
        // the constants in an enum leaves what is read back unchanged, but renaming one does not.
        dest.writeSerializable(mType);
        dest.writeSerializable(mDefaultLengthMode);
        dest.writeSerializable(mDefaultDurationBehavior);
        dest.writeSerializable(mDefaultFromToBehavior);
    }
}
