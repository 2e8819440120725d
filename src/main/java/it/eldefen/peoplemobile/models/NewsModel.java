/*
 * Holds one news item parsed by Moshi from JSON: id, message, origin type, status, read flag and
 * timestamp. It is passed between Android components as a Parcelable. The two enums travel through
 * the Parcel as Serializable objects and the read flag as one three-state byte, so null, true and
 * false all survive the round trip.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.NewsStatus;
import it.eldefen.peoplemobile.enums.NewsType;

@JsonClass(generateAdapter = false)
public class NewsModel implements Parcelable {

    private static final String ID_JSON_KEY = "id";
    private static final String MESSAGE_JSON_KEY = "m";
    private static final String ORIGIN_JSON_KEY = "o";
    private static final String STATUS_JSON_KEY = "r";
    private static final String READ_JSON_KEY = "isr";
    private static final String TIMESTAMP_JSON_KEY = "dts";

    public static final Creator<NewsModel> CREATOR = new Creator<NewsModel>() {
        @Override
        public NewsModel createFromParcel(Parcel in) {
            return new NewsModel(in);
        }

        @Override
        public NewsModel[] newArray(int size) {
            return new NewsModel[size];
        }
    };

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = MESSAGE_JSON_KEY)
    private String mMessage;
    @Json(name = ORIGIN_JSON_KEY)
    private NewsType mOrigin;
    @Json(name = STATUS_JSON_KEY)
    private NewsStatus mStatus;
    /**
     * Being a boxed Boolean, the read flag stays null when isr is absent, which keeps it distinct
     * from false.
     */
    @Json(name = READ_JSON_KEY)
    private Boolean mRead;
    @Json(name = TIMESTAMP_JSON_KEY)
    private String mTimestamp;

    public NewsModel() {

    }

    /**
     * Must read in the same order writeToParcel writes: id, message, origin, status, read flag,
     * timestamp.
     */
    protected NewsModel(Parcel in) {
        mId = in.readString();
        mMessage = in.readString();
        // readSerializable returns Object, so this cast depends on writeToParcel having written a
        // NewsType in this slot. A null origin comes back as null.
        mOrigin = (NewsType) in.readSerializable();
        mStatus = (NewsStatus) in.readSerializable();
        byte tmpMRead = in.readByte();
        // Decodes the flag from writeToParcel: 0 gives null, 1 gives true, and any other byte,
        // here 2, gives false.
        mRead = tmpMRead == 0 ? null : tmpMRead == 1;
        mTimestamp = in.readString();
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public NewsType getOrigin() {
        return mOrigin;
    }

    public void setOrigin(NewsType origin) {
        this.mOrigin = origin;
    }

    public NewsStatus getStatus() {
        return mStatus;
    }

    public void setStatus(NewsStatus status) {
        this.mStatus = status;
    }

    public Boolean getRead() {
        return mRead;
    }

    public void setRead(Boolean read) {
        this.mRead = read;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mMessage);
        dest.writeSerializable(mOrigin);
        dest.writeSerializable(mStatus);
        // Packs three states into one byte: null as 0, true as 1, false as 2. For example, an item
        // already read writes 1.
        dest.writeByte((byte) (mRead == null ? 0 : mRead ? 1 : 2));
        dest.writeString(mTimestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
