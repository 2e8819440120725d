/*
 * Represents one stamping: direction, timestamp, optional geolocation, causal, status, note,
 * terminal, type and four flags, read from JSON under short keys such as "v", "dt" and "geolat".
 * Moshi builds it through the empty constructor, or code builds it from an OriginalStampingModel.
 * Apart from setId, it offers only getters. The boolean flag getters turn a missing value into
 * false, so callers never unbox null through them.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.StampingType;

@JsonClass(generateAdapter = false)
public class StampingModel {

    /**
     * The MOTIVE keys hold the values that the second constructor copies from the source's causal
     * and causal quantity.
     */
    private static final String ID_JSON_KEY = "id";
    private static final String DIRECTION_JSON_KEY = "v";
    private static final String TIMESTAMP_JSON_KEY = "dt";
    private static final String MOTIVE_JSON_KEY = "c";
    private static final String MOTIVE_N_JSON_KEY = "cq";
    private static final String STATUS_JSON_KEY = "st";
    private static final String NOTE_JSON_KEY = "n";
    private static final String GEO_LATITUDE_JSON_KEY = "geolat";
    private static final String GEO_LONGITUDE_JSON_KEY = "geolng";
    private static final String GEO_ACCURACY_JSON_KEY = "geoacc";
    private static final String GEO_ADDRESS_JSON_KEY = "geoadr";
    private static final String TERMINAL_JSON_KEY = "term";
    private static final String STAMPING_TYPE = "tipotimb";
    private static final String STAMPING_IS_REQUEST = "isr";
    private static final String STAMPING_IS_GEO = "isgeo";
    private static final String STAMPING_IS_SMARTPHONE = "isgeosmartph";
    private static final String STAMPING_IS_IP = "iswithip";

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = DIRECTION_JSON_KEY)
    private String mDirection;
    @Json(name = TIMESTAMP_JSON_KEY)
    private String mTimestamp;
    @Json(name = GEO_LATITUDE_JSON_KEY)
    private Double mGeoLatitude;
    @Json(name = GEO_LONGITUDE_JSON_KEY)
    private Double mGeoLongitude;
    @Json(name = GEO_ACCURACY_JSON_KEY)
    private Double mGeoAccuracy;
    @Json(name = GEO_ADDRESS_JSON_KEY)
    private String mGeoAddress;
    @Json(name = MOTIVE_JSON_KEY)
    private String mMotive;
    @Json(name = MOTIVE_N_JSON_KEY)
    private Integer mMotiveNumber;
    @Json(name = STATUS_JSON_KEY)
    private PendingRequestStatus mStatus;
    @Json(name = NOTE_JSON_KEY)
    private String mNote;
    @Json(name = TERMINAL_JSON_KEY)
    private String mTerminal;
    @Json(name = STAMPING_TYPE)
    private StampingType mType;
    @Json(name = STAMPING_IS_REQUEST)
    private Boolean mIsRequest;
    @Json(name = STAMPING_IS_GEO)
    private Boolean mIsGeo;
    @Json(name = STAMPING_IS_SMARTPHONE)
    private Boolean mIsSmartphone;
    @Json(name = STAMPING_IS_IP)
    private Boolean mIsIp;

    /**
     * Empty constructor lets the JSON adapter create an instance and set the fields directly.
     */
    public StampingModel() {
    }

    /**
     * Copies the local stamping's direction, timestamp, causal, causal quantity, note and
     * terminal. It then sets status to LOCAL and type to NORMAL whatever the source holds. The id,
     * the geo fields and the four flags stay null, so isGeo and the other flag getters report
     * false.
     */
    public StampingModel(OriginalStampingModel localStamping) {
        mDirection = localStamping.getDirection();
        mTimestamp = localStamping.getTimestamp();
        mMotive = localStamping.getCausal();
        mMotiveNumber = localStamping.getCasualQuantity();
        mStatus = PendingRequestStatus.LOCAL;
        mNote = localStamping.getNote();
        mTerminal = localStamping.getTerminal();
        mType = StampingType.NORMAL;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * Geo values are boxed Doubles and stay null when no position was sent, so check them before
     * using them in arithmetic.
     */
    public Double getGeoLatitude() {
        return mGeoLatitude;
    }

    public Double getGeoLongitude() {
        return mGeoLongitude;
    }

    public Double getGeoAccuracy() {
        return mGeoAccuracy;
    }

    public String getGeoAddress() {
        return mGeoAddress;
    }

    public String getMotive() {
        return mMotive;
    }

    public Integer getMotiveNumber() {
        return mMotiveNumber;
    }

    public PendingRequestStatus getStatus() {
        return mStatus;
    }

    public String getNote() {
        return mNote;
    }

    public String getTerminal() {
        return mTerminal;
    }

    public StampingType getType() {
        return mType;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * A null flag counts as false, as when the "isgeo" key is absent or the object came from the
     * copy constructor. Otherwise the stored value is unboxed.
     */
    public boolean isGeo() {
        if (mIsGeo == null) {
            return false;
        }
        return mIsGeo;
    }

    public boolean isSmartphone() {
        if (mIsSmartphone == null) {
            return false;
        }
        return mIsSmartphone;
    }

    public boolean isIp() {
        if (mIsIp == null) {
            return false;
        }
        return mIsIp;
    }

    /**
     * Same null-to-false rule as isGeo, here for the "isr" key.
     */
    public boolean isRequest() {
        if (mIsRequest == null) {
            return false;
        }
        return mIsRequest;
    }

    /**
     * Lists the direction, time, geo, causal, status, note and terminal fields; the id, the type
     * and the four flags are left out of the text.
     */
    @Override
    public String toString() {
        return "StampingModel{" +
                "mDirection='" + mDirection + '\'' +
                ", mTimestamp='" + mTimestamp + '\'' +
                ", mGeoLatitude=" + mGeoLatitude +
                ", mGeoLongitude=" + mGeoLongitude +
                ", mGeoAccuracy=" + mGeoAccuracy +
                ", mGeoAddress='" + mGeoAddress + '\'' +
                ", mMotive='" + mMotive + '\'' +
                ", mMotiveNumber=" + mMotiveNumber +
                ", mStatus=" + mStatus +
                ", mNote='" + mNote + '\'' +
                ", mTerminal='" + mTerminal + '\'' +
                '}';
    }
}
