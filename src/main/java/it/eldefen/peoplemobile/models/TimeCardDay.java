/*
 * Represents one day of a time card. It holds the date, festivity and rest flags, the supposed and
 * real turn codes and descriptions, the holiday-plan value and status, and an elaboration code. It
 * also holds lists of stampings, records, pending requests and anomalies. Moshi fills the public
 * fields by the @Json keys, and the getters and setters give named access to the same fields. The
 * Parcel constructor and writeToParcel copy a subset of the fields in one shared order. The
 * TimeCardRecord and PendingRequestModel lists are nested through their own CREATORs, and the plan
 * status is written as a Serializable.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.HolidayPlannerStatus;

import java.util.List;

@JsonClass(generateAdapter = false)
public class TimeCardDay implements Parcelable {

    /**
     * These key names define the JSON wire format only; the Parcel layout does not use them.
     */
    private static final String ID_JSON_KEY = "rid";
    private static final String DATE_JSON_KEY = "dt";
    private static final String IS_FESTIVITY_JSON_KEY = "isfest";
    private static final String IS_RESTING_DAY_JSON_KEY = "isripo";
    private static final String TURN_DESCRIPTION_SUPPOSED_JSON_KEY = "trndesc";
    private static final String TURN_CODE_SUPPOSED_JSON_KEY = "trncod";
    private static final String TURN_CODE_REAL_JSON_KEY = "trnokcod";
    private static final String TURN_DESCRIPTION_REAL_JSON_KEY = "trnokdesc";
    private static final String IS_FORCED_JSON_KEY = "trnokisforz";
    private static final String TURN_HOURS_JSON_KEY = "trnoreteor";
    private static final String HOLIDAY_PLAN_VALUE_JSON_KEY = "pfval";
    private static final String HOLIDAY_PLAN_STATUS_JSON_KEY = "pfst";
    private static final String STAMPINGS_JSON_KEY = "timbs";
    private static final String RECORDS_JSON_KEY = "risuvoci";
    private static final String REQUESTS_JSON_KEY = "rchs";
    private static final String ANOMALIES_JSON_KEY = "anom";
    private static final String ELAB_CODE_JSON_KEY = "elabcod";
    private static final String ELAB_DESCR_JSON_KEY = "elabdesc";

    @Json(name = DATE_JSON_KEY)
    public String mDate;
    @Json(name = IS_FESTIVITY_JSON_KEY)
    public Boolean mIsFestivity;
    @Json(name = IS_RESTING_DAY_JSON_KEY)
    public Boolean mIsRestingDay;
    @Json(name = TURN_DESCRIPTION_SUPPOSED_JSON_KEY)
    public String mTurnDescriptionSupposed;
    @Json(name = TURN_CODE_SUPPOSED_JSON_KEY)
    public String mTurnCodeSupposed;
    @Json(name = TURN_CODE_REAL_JSON_KEY)
    public String mTurnCodeReal;
    @Json(name = TURN_DESCRIPTION_REAL_JSON_KEY)
    public String mTurnDescriptionReal;
    @Json(name = IS_FORCED_JSON_KEY)
    public Boolean mIsForced;
    @Json(name = TURN_HOURS_JSON_KEY)
    public String mTurnHours;
    @Json(name = HOLIDAY_PLAN_VALUE_JSON_KEY)
    public String mHolidayPlanValue;
    @Json(name = HOLIDAY_PLAN_STATUS_JSON_KEY)
    public HolidayPlannerStatus mHolydayPlanStatus;
    /**
     * The four lists hold whatever the JSON or the setters supply; a missing key leaves the list
     * null, not empty.
     */
    @Json(name = STAMPINGS_JSON_KEY)
    public List<TimeCardStamping> mStampings;
    @Json(name = RECORDS_JSON_KEY)
    public List<TimeCardRecord> mRecords;
    @Json(name = REQUESTS_JSON_KEY)
    public List<PendingRequestModel> mRequests;
    @Json(name = ANOMALIES_JSON_KEY)
    public List<TimeCardAnomaly> mAnomalies;
    @Json(name = ELAB_CODE_JSON_KEY)
    public String mElabCode;
    @Json(name = ELAB_DESCR_JSON_KEY)
    public String mElabDescr;

    /**
     * mId is declared last but is the first value in the Parcel layout.
     */
    @Json(name = ID_JSON_KEY)
    public String mId;

    /**
     * Leaves every field null until the setters or the JSON fill them.
     */
    public TimeCardDay() {
    }

    /**
     * Must read in the same order writeToParcel writes: mId, mDate, the flag bytes, the turn
     * strings, the two lists, the elaboration strings, then the status. Each flag byte decodes 0
     * to null, 1 to true and 2 to false.
     */
    protected TimeCardDay(Parcel in) {
        mId = in.readString();
        mDate = in.readString();
        byte tmpMIsFestivity = in.readByte();
        mIsFestivity = tmpMIsFestivity == 0 ? null : tmpMIsFestivity == 1;
        byte tmpMIsRestingDay = in.readByte();
        mIsRestingDay = tmpMIsRestingDay == 0 ? null : tmpMIsRestingDay == 1;
        mTurnCodeSupposed = in.readString();
        mTurnDescriptionSupposed = in.readString();
        mTurnCodeReal = in.readString();
        mTurnDescriptionReal = in.readString();
        byte tmpMIsForced = in.readByte();
        mIsForced = tmpMIsForced == 0 ? null : tmpMIsForced == 1;
        mTurnHours = in.readString();
        mHolidayPlanValue = in.readString();
        // createTypedArrayList rebuilds each element with the given CREATOR and returns null when
        // a null list was written, so an empty list and a null list stay distinct.
        mRecords = in.createTypedArrayList(TimeCardRecord.CREATOR);
        mRequests = in.createTypedArrayList(PendingRequestModel.CREATOR);
        mElabCode = in.readString();
        mElabDescr = in.readString();
        // readSerializable returns Object. The cast holds because the matching write stores a
        // HolidayPlannerStatus or null, and null reads back as null.
        mHolydayPlanStatus = (HolidayPlannerStatus) in.readSerializable();
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public Boolean getFestivity() {
        return mIsFestivity;
    }

    public void setFestivity(Boolean festivity) {
        mIsFestivity = festivity;
    }

    public Boolean getRestingDay() {
        return mIsRestingDay;
    }

    public void setRestingDay(Boolean restingDay) {
        mIsRestingDay = restingDay;
    }

    public String getTurnCodeSupposed() {
        return mTurnCodeSupposed;
    }

    public void setTurnCodeSupposed(String turnCodeSupposed) {
        this.mTurnCodeSupposed = turnCodeSupposed;
    }

    public String getTurnDescriptionSupposed() {
        return mTurnDescriptionSupposed;
    }

    public void setTurnDescriptionSupposed(String turnDescriptionSupposed) {
        this.mTurnDescriptionSupposed = turnDescriptionSupposed;
    }

    public String getTurnCodeReal() {
        return mTurnCodeReal;
    }

    public void setTurnCodeReal(String turnCodeReal) {
        this.mTurnCodeReal = turnCodeReal;
    }

    public String getTurnDescriptionReal() {
        return mTurnDescriptionReal;
    }

    public void setTurnDescriptionReal(String turnDescriptionReal) {
        this.mTurnDescriptionReal = turnDescriptionReal;
    }

    public Boolean getForced() {
        return mIsForced;
    }

    public void setForced(Boolean forced) {
        mIsForced = forced;
    }

    public String getTurnHours() {
        return mTurnHours;
    }

    public void setTurnHours(String turnHours) {
        this.mTurnHours = turnHours;
    }

    public String getHolidayPlanValue() {
        return mHolidayPlanValue;
    }

    public void setHolidayPlanValue(String holidayPlanValue) {
        this.mHolidayPlanValue = holidayPlanValue;
    }

    public HolidayPlannerStatus getHolydayPlanStatus() {
        return mHolydayPlanStatus;
    }

    public void setHolydayPlanStatus(HolidayPlannerStatus holydayPlanStatus) {
        mHolydayPlanStatus = holydayPlanStatus;
    }

    /**
     * Returns the stored list itself, as the other list getters do, so changes a caller makes to
     * it change this day.
     */
    public List<TimeCardStamping> getStampings() {
        return mStampings;
    }

    public void setStampings(List<TimeCardStamping> stampings) {
        this.mStampings = stampings;
    }

    public List<TimeCardRecord> getRecords() {
        return mRecords;
    }

    public void setRecords(List<TimeCardRecord> records) {
        this.mRecords = records;
    }

    public List<TimeCardAnomaly> getAnomalies() {
        return mAnomalies;
    }

    public void setAnomalies(List<TimeCardAnomaly> anomalies) {
        this.mAnomalies = anomalies;
    }

    public String getElabCode() {
        return mElabCode;
    }

    public void setElabCode(String elabCode) {
        this.mElabCode = elabCode;
    }

    public String getElabDescr() {
        return mElabDescr;
    }

    public void setElabDescr(String elabDescr) {
        this.mElabDescr = elabDescr;
    }

    public List<PendingRequestModel> getRequests() {
        return mRequests;
    }

    public void setRequests(List<PendingRequestModel> requests) {
        this.mRequests = requests;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the fields below are written. mStampings and mAnomalies are not, so an instance rebuilt
     * from a parcel has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDate);
        // Example: an mIsFestivity of true writes 1, false writes 2 and null writes 0; the Parcel
        // constructor maps each back.
        dest.writeByte((byte) (mIsFestivity == null ? 0 : mIsFestivity ? 1 : 2));
        dest.writeByte((byte) (mIsRestingDay == null ? 0 : mIsRestingDay ? 1 : 2));
        dest.writeString(mTurnCodeSupposed);
        dest.writeString(mTurnDescriptionSupposed);
        dest.writeString(mTurnCodeReal);
        dest.writeString(mTurnDescriptionReal);
        dest.writeByte((byte) (mIsForced == null ? 0 : mIsForced ? 1 : 2));
        dest.writeString(mTurnHours);
        dest.writeString(mHolidayPlanValue);
        // writeTypedList calls each element's writeToParcel, so the record and request formats
        // become part of this day's layout.
        dest.writeTypedList(mRecords);
        dest.writeTypedList(mRequests);
        dest.writeString(mElabCode);
        dest.writeString(mElabDescr);
        // The enum goes through Java serialization rather than by name; a null status is written
        // and read back as null.
        dest.writeSerializable(mHolydayPlanStatus);
    }

    /**
     * Lets Android rebuild days and arrays of days from a Parcel.
     */
    public static final Creator<TimeCardDay> CREATOR = new Creator<TimeCardDay>() {
        @Override
        public TimeCardDay createFromParcel(Parcel in) {
            return new TimeCardDay(in);
        }

        @Override
        public TimeCardDay[] newArray(int size) {
            return new TimeCardDay[size];
        }
    };
}
