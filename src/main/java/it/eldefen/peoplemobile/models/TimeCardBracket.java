/*
 * Carries one time-card bracket that is received as JSON and passed between Android components as
 * a Parcelable. Moshi fills the public fields through the @Json key constants, and the full
 * constructor sets every field at once. writeToParcel and the Parcel constructor copy the same
 * eighteen fields in one fixed order. Nullable Integer fields travel as a presence byte followed
 * by the int only when one is present. Boolean fields travel as one byte holding null, true or
 * false, so null survives the round trip.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class TimeCardBracket implements Parcelable {

    private static final String CODE_JSON_KEY = "vc";
    private static final String DESCRIPTION_JSON_KEY = "vd";
    private static final String TYPE_JSON_KEY = "tp";
    private static final String REF_DAY_JSON_KEY = "daypn";
    private static final String START_JSON_KEY = "iniziohhmm";
    private static final String END_JSON_KEY = "finehhmm";
    private static final String START_MIN_JSON_KEY = "iniziomin";
    private static final String END_MIN_JSON_KEY = "finemin";
    private static final String END_MIN_EXTRA_JSON_KEY = "fineminextra";
    private static final String DURATION_JSON_KEY = "durhhmm";
    private static final String DURATION_MIN_JSON_KEY = "durmin";
    private static final String DAY_TYPE_JSON_KEY = "tipoGiorno";
    private static final String HOLIDAY_JSON_KEY = "festivo";
    private static final String REST_JSON_KEY = "riposo";
    private static final String BRACKET_TYPE_JSON_KEY = "fascia";
    private static final String EXTRA_STATUS_JSON_KEY = "autstrast";
    private static final String IS_WAITING_APPROVAL_JSON_KEY = "autstraispending";
    private static final String IS_JUSTIFIABLE_JSON_KEY = "canuse";

    /**
     * Times appear twice: as strings (mStart, mEnd, mDuration) and as Integer fields (mStartMin,
     * mEndMin, mDurationMin). Nothing in this class keeps the two forms in step.
     */
    @Json(name = CODE_JSON_KEY)
    public String mCode;
    @Json(name = DESCRIPTION_JSON_KEY)
    public String mDescr;
    @Json(name = TYPE_JSON_KEY)
    public Integer mType;
    @Json(name = REF_DAY_JSON_KEY)
    public Integer mRefDay;
    @Json(name = START_JSON_KEY)
    public String mStart;
    @Json(name = END_JSON_KEY)
    public String mEnd;
    @Json(name = START_MIN_JSON_KEY)
    public Integer mStartMin;
    @Json(name = END_MIN_JSON_KEY)
    public Integer mEndMin;
    @Json(name = END_MIN_EXTRA_JSON_KEY)
    public Integer mEndMinExtra;
    @Json(name = DURATION_JSON_KEY)
    public String mDuration;
    @Json(name = DURATION_MIN_JSON_KEY)
    public Integer mDurationMin;
    @Json(name = DAY_TYPE_JSON_KEY)
    public String mDayType;
    /**
     * mIsHoliday and mIsRest are Strings, not Booleans, so they are parcelled with writeString and
     * hold whatever text the JSON supplies.
     */
    @Json(name = HOLIDAY_JSON_KEY)
    public String mIsHoliday;
    @Json(name = REST_JSON_KEY)
    public String mIsRest;
    @Json(name = BRACKET_TYPE_JSON_KEY)
    public String mBracketType;
    @Json(name = EXTRA_STATUS_JSON_KEY)
    public Integer mExtraStatus;
    @Json(name = IS_WAITING_APPROVAL_JSON_KEY)
    public Boolean mExtraIsWaitingApproval;
    @Json(name = IS_JUSTIFIABLE_JSON_KEY)
    public Boolean mIsJustifiable;


    /**
     * Assigns each argument to its field with no checks, so any field may end up null.
     */
    public TimeCardBracket(String code, String descr, Integer type, Integer refDay, String start, String end, Integer startMin, Integer endMin, Integer endMinExtra, String duration, Integer durationMin, String dayType, String isHoliday, String isRest, String bracketType, Integer extraStatus, Boolean extraIsWaitingApproval, Boolean isJustifiable) {
        this.mCode = code;
        this.mDescr = descr;
        this.mType = type;
        this.mRefDay = refDay;
        this.mStart = start;
        this.mEnd = end;
        this.mStartMin = startMin;
        this.mEndMin = endMin;
        this.mEndMinExtra = endMinExtra;
        this.mDuration = duration;
        this.mDurationMin = durationMin;
        this.mDayType = dayType;
        this.mIsHoliday = isHoliday;
        this.mIsRest = isRest;
        this.mBracketType = bracketType;
        this.mExtraStatus = extraStatus;
        this.mExtraIsWaitingApproval = extraIsWaitingApproval;
        this.mIsJustifiable = isJustifiable;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side without
     * the other shifts every later read and assigns values to the wrong fields. For each Integer,
     * a leading byte of 0 means null and no int follows; any other byte means the next int is the
     * value.
     */
    protected TimeCardBracket(Parcel in) {
        mCode = in.readString();
        mDescr = in.readString();
        if (in.readByte() == 0) {
            mType = null;
        } else {
            mType = in.readInt();
        }
        if (in.readByte() == 0) {
            mRefDay = null;
        } else {
            mRefDay = in.readInt();
        }
        mStart = in.readString();
        mEnd = in.readString();
        if (in.readByte() == 0) {
            mStartMin = null;
        } else {
            mStartMin = in.readInt();
        }
        if (in.readByte() == 0) {
            mEndMin = null;
        } else {
            mEndMin = in.readInt();
        }
        if (in.readByte() == 0) {
            mEndMinExtra = null;
        } else {
            mEndMinExtra = in.readInt();
        }
        mDuration = in.readString();
        if (in.readByte() == 0) {
            mDurationMin = null;
        } else {
            mDurationMin = in.readInt();
        }
        mDayType = in.readString();
        mIsHoliday = in.readString();
        mIsRest = in.readString();
        mBracketType = in.readString();
        if (in.readByte() == 0) {
            mExtraStatus = null;
        } else {
            mExtraStatus = in.readInt();
        }
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false (writeToParcel uses 2 for false).
        byte tmpMExtraIsWaitingApproval = in.readByte();
        mExtraIsWaitingApproval = tmpMExtraIsWaitingApproval == 0 ? null : tmpMExtraIsWaitingApproval == 1;
        byte tmpMIsJustifiable = in.readByte();
        mIsJustifiable = tmpMIsJustifiable == 0 ? null : tmpMIsJustifiable == 1;
    }

    /**
     * Lets Android rebuild instances and arrays from a Parcel; the array returned by newArray
     * holds only nulls.
     */
    public static final Creator<TimeCardBracket> CREATOR = new Creator<TimeCardBracket>() {
        @Override
        public TimeCardBracket createFromParcel(Parcel in) {
            return new TimeCardBracket(in);
        }

        @Override
        public TimeCardBracket[] newArray(int size) {
            return new TimeCardBracket[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Example: an mType of 5 writes byte 1 then int 5, while a null mType writes only byte 0, so
     * the reader knows whether an int follows. Strings need no marker because writeString records
     * null itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCode);
        dest.writeString(mDescr);
        if (mType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mType);
        }
        if (mRefDay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mRefDay);
        }
        dest.writeString(mStart);
        dest.writeString(mEnd);
        if (mStartMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mStartMin);
        }
        if (mEndMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mEndMin);
        }
        if (mEndMinExtra == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mEndMinExtra);
        }
        dest.writeString(mDuration);
        if (mDurationMin == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mDurationMin);
        }
        dest.writeString(mDayType);
        dest.writeString(mIsHoliday);
        dest.writeString(mIsRest);
        dest.writeString(mBracketType);
        if (mExtraStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mExtraStatus);
        }
        // Packs each Boolean into one byte: null is 0, true is 1 and false is 2, matching the
        // decoding in the Parcel constructor.
        dest.writeByte((byte) (mExtraIsWaitingApproval == null ? 0 : mExtraIsWaitingApproval ? 1 : 2));
        dest.writeByte((byte) (mIsJustifiable == null ? 0 : mIsJustifiable ? 1 : 2));
    }
}
