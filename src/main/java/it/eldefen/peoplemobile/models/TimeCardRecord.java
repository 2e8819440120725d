/*
 * Holds one time-card record with its code, description, color, duration and type strings. Moshi
 * fills it from the @Json keys, and it is carried between Android components as a Parcelable. It
 * extends the empty TimeCardItem. The Parcel constructor and writeToParcel share one field order:
 * strings first, then the two Boolean flags as three-state bytes, then the RecordType as its
 * constant name. TimeCardDay nests these records in its own parcel.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.RecordType;

@JsonClass(generateAdapter = false)
public class TimeCardRecord extends TimeCardItem implements Parcelable {

    /**
     * Some of these JSON keys (tipoGiorno, riposo, festivo, fascia) also appear in
     * TimeCardBracket, but the two classes map them independently.
     */
    private static final String ID_JSON_KEY = "id";
    private static final String ID_ELAB_JSON_KEY = "vrif";
    private static final String CODE_JSON_KEY = "vcod";
    private static final String DESCRIPTION_JSON_KEY = "vdesc";
    private static final String COLOR_JSON_KEY = "vcol";
    private static final String DAY_TYPE_JSON_KEY = "tipoGiorno";
    private static final String REST_TYPE_JSON_KEY = "riposo";
    private static final String DURATION_JSON_KEY = "dur";
    private static final String TYPE_JSON_KEY = "vtp";
    private static final String HOLI_TYPE_JSON_KEY = "festivo";
    private static final String BRACKET_TYPE_JSON_KEY = "fascia";
    private static final String OVERTIME_JSON_KEY = "visstraaut";
    private static final String UNJUSTIFIED_ABSENCE_JSON_KEY = "visasng";

    /**
     * Leaves all fields null until Moshi or the setters fill them.
     */
    public TimeCardRecord() {
    }

    /**
     * Moshi maps the JSON value to a RecordType constant; a null here is parcelled as a null name.
     */
    @Json(name = TYPE_JSON_KEY)
    public RecordType mType;
    @Json(name = ID_JSON_KEY)
    public String mId;
    @Json(name = ID_ELAB_JSON_KEY)
    public String mIdElab;
    @Json(name = CODE_JSON_KEY)
    public String mCode;
    @Json(name = DESCRIPTION_JSON_KEY)
    public String mDescription;
    @Json(name = COLOR_JSON_KEY)
    public String mColor;
    @Json(name = DAY_TYPE_JSON_KEY)
    public String mDayType;
    @Json(name = REST_TYPE_JSON_KEY)
    public String mRestingType;
    @Json(name = HOLI_TYPE_JSON_KEY)
    public String mHolidayType;
    @Json(name = BRACKET_TYPE_JSON_KEY)
    public String mBracket;
    /**
     * These flags are boxed Booleans, so null means no value came from the JSON or a setter, which
     * is different from false.
     */
    @Json(name = OVERTIME_JSON_KEY)
    public Boolean mIsOvertime;
    @Json(name = UNJUSTIFIED_ABSENCE_JSON_KEY)
    public Boolean mIsUnjustifiedAbsence;
    @Json(name = DURATION_JSON_KEY)
    public String mDuration;


    /**
     * Mirrors writeToParcel in order, with mDuration read sixth even though it is declared last.
     * mType is read last, by name, and stays null when none was written.
     */
    protected TimeCardRecord(Parcel in) {
        mId = in.readString();
        mIdElab = in.readString();
        mCode = in.readString();
        mDescription = in.readString();
        mColor = in.readString();
        mDuration = in.readString();
        mDayType = in.readString();
        mRestingType = in.readString();
        mHolidayType = in.readString();
        mBracket = in.readString();
        byte tmpMIsOvertime = in.readByte();
        // A byte of 0 decodes to null, 1 to true and 2 to false, mirroring writeToParcel.
        mIsOvertime = tmpMIsOvertime == 0 ? null : tmpMIsOvertime == 1;
        byte tmpMIsUnjustifiedAbsence = in.readByte();
        mIsUnjustifiedAbsence = tmpMIsUnjustifiedAbsence == 0 ? null : tmpMIsUnjustifiedAbsence == 1;
        String tmpMType = in.readString();
        // valueOf throws IllegalArgumentException if the stored name matches no RecordType
        // constant, so renaming a constant breaks reading parcels that were written with the old
        // name.
        mType = tmpMType == null ? null : RecordType.valueOf(tmpMType);
    }

    /**
     * Lets Android rebuild records from a Parcel, including the records inside TimeCardDay's typed
     * lists.
     */
    public static final Creator<TimeCardRecord> CREATOR = new Creator<TimeCardRecord>() {
        @Override
        public TimeCardRecord createFromParcel(Parcel in) {
            return new TimeCardRecord(in);
        }

        @Override
        public TimeCardRecord[] newArray(int size) {
            return new TimeCardRecord[size];
        }
    };

    /**
     * Returns the boxed flag unchanged, so the result can be null; unboxing it in a condition such
     * as if (isAsng()) then throws NullPointerException.
     */
    public Boolean isAsng() { return mIsUnjustifiedAbsence; }

    /**
     * The same null rule as isAsng applies to the overtime flag.
     */
    public Boolean isExtra() {return mIsOvertime; }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getIdElab() {
        return mIdElab;
    }

    public void setIdElab(String idElab) {
        mIdElab = idElab;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public RecordType getType() {
        return mType;
    }

    public void setType(RecordType type) {
        this.mType = type;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }
    public String getDayType() {
        return mDayType;
    }

    public void setDayType(String dayType) {
        mDayType = dayType;
    }

    public String getRestingType() {
        return mRestingType;
    }

    public void setRestingType(String restingType) {
        mRestingType = restingType;
    }

    public String getHolidayType() {
        return mHolidayType;
    }

    public void setHolidayType(String holidayType) {
        mHolidayType = holidayType;
    }

    public String getBracket() {
        return mBracket;
    }

    public void setBracket(String bracket) {
        mBracket = bracket;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * mType is written last by name, so a record passed through a parcel keeps its RecordType.
     * Strings record null themselves.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mIdElab);
        dest.writeString(mCode);
        dest.writeString(mDescription);
        dest.writeString(mColor);
        dest.writeString(mDuration);
        dest.writeString(mDayType);
        dest.writeString(mRestingType);
        dest.writeString(mHolidayType);
        dest.writeString(mBracket);
        // Example: an mIsOvertime of false writes 2 and null writes 0; the Parcel constructor
        // decodes these back to false and null.
        dest.writeByte((byte) (mIsOvertime == null ? 0 : mIsOvertime ? 1 : 2));
        dest.writeByte((byte) (mIsUnjustifiedAbsence == null ? 0 : mIsUnjustifiedAbsence ? 1 : 2));
        dest.writeString(mType == null ? null : mType.name());
    }
}
