/*
 * Describes a subject: id, name, avatar key, unit data, pending requests and an expense count.
 * Moshi reads it from JSON, and it passes between Android components as a Parcelable. The
 * constructor that takes a unit id and name instead marks the object as a header row for that unit
 * and leaves the subject fields null. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package it.eldefen.peoplemobile.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = false)
public class SubjectModel implements Parcelable {

    private static final String ID_JSON_KEY = "sid";
    private static final String NAME_JSON_KEY = "sn";
    private static final String AVATAR_URL_JSON_KEY = "phurl";
    private static final String UNIT_ID_JSON_KEY = "eid";
    private static final String UNIT_NAME_JSON_KEY = "en";
    private static final String UNIT_STRUCTURE_ID_JSON_KEY = "stid";
    private static final String UNIT_STRUCTURE_DIRECT_JSON_KEY = "isd";
    private static final String REQUESTS_JSON_KEY = "r";
    private static final String N_EXPENSES_JSON_KEY = "nscount";

    /**
     * The two-argument constructor sets this to true; a parcel restores whatever value was
     * written.
     */
    private boolean isHeader = false;

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = NAME_JSON_KEY)
    private String mName;
    @Json(name = AVATAR_URL_JSON_KEY)
    private String mAvatarSha;
    @Json(name = UNIT_ID_JSON_KEY)
    private String mUnitId;
    @Json(name = UNIT_NAME_JSON_KEY)
    private String mUnitName;
    @Json(name = UNIT_STRUCTURE_ID_JSON_KEY)
    private String mUnitStructure;
    @Json(name = UNIT_STRUCTURE_DIRECT_JSON_KEY)
    private Boolean mStructureDirect;
    @Json(name = REQUESTS_JSON_KEY)
    private List<PendingRequestModel> mRequests;
    /**
     * Primitive int, so a missing "nscount" key leaves it at 0 rather than null.
     */
    @Json(name = N_EXPENSES_JSON_KEY)
    private int mNumberOfExpenses;

    private String mColor;
    /**
     * Transient, so the JSON adapter skips it. writeToParcel does not write it either, so an
     * unparceled copy has no bitmap until setAvatar is called.
     */
    private transient Bitmap mAvatar;

    public SubjectModel(String unitId, String unitName) {
        mUnitId = unitId;
        mUnitName = unitName;
        isHeader = true;
    }

    /**
     * Reads in the same order as writeToParcel; swapping any two reads would shift every later
     * value. The Boolean comes back from a tri-state byte: 0 gives null, 1 gives true and any
     * other value gives false. A null request list, which writeTypedList writes as a negative
     * count, comes back as null.
     */
    protected SubjectModel(Parcel in) {
        mId = in.readString();
        mName = in.readString();
        mAvatarSha = in.readString();
        mUnitId = in.readString();
        mUnitName = in.readString();
        mUnitStructure = in.readString();
        byte tmpMStructureDirect = in.readByte();
        mStructureDirect = tmpMStructureDirect == 0 ? null : tmpMStructureDirect == 1;
        mRequests = in.createTypedArrayList(PendingRequestModel.CREATOR);
        mNumberOfExpenses = in.readInt();
        mColor = in.readString();
        isHeader = in.readByte() != 0;
    }

    public static final Creator<SubjectModel> CREATOR = new Creator<SubjectModel>() {
        @Override
        public SubjectModel createFromParcel(Parcel in) {
            return new SubjectModel(in);
        }

        @Override
        public SubjectModel[] newArray(int size) {
            return new SubjectModel[size];
        }
    };

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getAvatarSha() {
        return mAvatarSha;
    }

    public void setAvatarSha(String mAvatarSha) {
        this.mAvatarSha = mAvatarSha;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String mUnitId) {
        this.mUnitId = mUnitId;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public void setUnitName(String mUnitName) {
        this.mUnitName = mUnitName;
    }

    public String getUnitStructure() {
        return mUnitStructure;
    }

    public void setUnitStructure(String mUnitStructure) {
        this.mUnitStructure = mUnitStructure;
    }

    public Boolean getStructureDirect() {
        return mStructureDirect;
    }

    public void setStructureDirect(Boolean mStructureDirect) {
        this.mStructureDirect = mStructureDirect;
    }

    public List<PendingRequestModel> getRequests() {
        return mRequests;
    }

    public void setRequests(List<PendingRequestModel> mRequests) {
        this.mRequests = mRequests;
    }

    public boolean isHeader() {
        return isHeader;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeString(mAvatarSha);
        dest.writeString(mUnitId);
        dest.writeString(mUnitName);
        dest.writeString(mUnitStructure);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. For example,
        // false writes 2, which the reader maps to false because it is neither 0 nor 1.
        dest.writeByte((byte) (mStructureDirect == null ? 0 : mStructureDirect ? 1 : 2));
        dest.writeTypedList(mRequests);
        dest.writeInt(mNumberOfExpenses);
        dest.writeString(mColor);
        dest.writeByte((byte) (isHeader ? 1 : 0));
    }

    public Bitmap getAvatar() {
        return mAvatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.mAvatar = avatar;
    }

    public int getNumberOfExpenses() {
        return mNumberOfExpenses;
    }

    public void setNumberOfExpenses(int mNumberOfExpenses) {
        this.mNumberOfExpenses = mNumberOfExpenses;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String mColor) {
        this.mColor = mColor;
    }
}
