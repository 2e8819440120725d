/*
 * Represents one milestone of a mileage expense report. It is filled by Moshi from JSON or built
 * directly, and it is passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must stay in step, handling position, origin, destination, duration and km in
 * that order. Each boxed number gets a presence byte, so null survives the round trip. getKm
 * exposes the stored Float as a truncated Integer.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * @class Milestone
 * Class to parse milestones of mileage expense report.
 */
@JsonClass(generateAdapter = false)
public class Milestone implements Parcelable {

    private static final String POSITION_JSON_KEY = "kmpos";
    private static final String ORIGIN_JSON_KEY = "kmorigin";
    private static final String DESTINATION_JSON_KEY = "kmdestin";
    private static final String DURATION_JSON_KEY = "kmdurteo";
    private static final String KM_JSON_KEY = "kmcalc";

    /**
     * The Parcelable contract requires this field under the exact name CREATOR so that instances
     * can be rebuilt from a Parcel.
     */
    public static final Creator<Milestone> CREATOR = new Creator<Milestone>() {
        @Override
        public Milestone createFromParcel(Parcel in) {
            return new Milestone(in);
        }

        @Override
        public Milestone[] newArray(int size) {
            return new Milestone[size];
        }
    };

    @Json(name = POSITION_JSON_KEY)
    private Integer mPosition;
    @Json(name = ORIGIN_JSON_KEY)
    private String mOrigin;
    @Json(name = DESTINATION_JSON_KEY)
    private String mDestination;
    @Json(name = DURATION_JSON_KEY)
    private Integer mDuration;
    @Json(name = KM_JSON_KEY)
    private Float mKm;

    /**
     * Leaves every field null. Moshi's reflective adapter builds instances through this
     * constructor before filling the fields from JSON.
     */
    public Milestone() {

    }

    protected Milestone(Parcel in) {
        // A zero flag byte means the value was null when written, and any other byte means an int
        // follows. The flag must be consumed even for null, or every later read shifts.
        if (in.readByte() == 0) {
            mPosition = null;
        } else {
            mPosition = in.readInt();
        }
        mOrigin = in.readString();
        mDestination = in.readString();
        if (in.readByte() == 0) {
            mDuration = null;
        } else {
            mDuration = in.readInt();
        }
        if (in.readByte() == 0) {
            mKm = null;
        } else {
            mKm = in.readFloat();
        }
    }

    public Milestone(Integer position, String origin, String destination, Integer duration, Float km) {
        this.mPosition = position;
        this.mOrigin = origin;
        this.mDestination = destination;
        this.mDuration = duration;
        this.mKm = km;
    }

    public Integer getPosition() {
        return mPosition;
    }

    public void setPosition(Integer position) {
        mPosition = position;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public String getDestination() {
        return mDestination;
    }

    public void setDestination(String destination) {
        mDestination = destination;
    }

    public Integer getDuration() {
        return mDuration;
    }

    public void setDuration(Integer duration) {
        mDuration = duration;
    }

    /**
     * Truncates toward zero rather than rounding: 12.9 gives 12, -1.5 gives -1, and values beyond
     * the int range clamp. A missing km gives 0, so callers can't tell null from a real zero.
     */
    public Integer getKm() {
        if(mKm != null) {
            return (int) (float) mKm;
        } else {
            return 0;
        }
    }

    /**
     * Stores the full Float, so the fraction is kept for parceling even though getKm drops it.
     */
    public void setKm(Float km) {
        this.mKm = km;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (mPosition == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(mPosition);
        }
        parcel.writeString(mOrigin);
        parcel.writeString(mDestination);
        if (mDuration == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(mDuration);
        }
        if (mKm == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(mKm);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
