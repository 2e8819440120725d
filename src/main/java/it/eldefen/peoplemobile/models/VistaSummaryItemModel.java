/*
 * Holds one summary entry with an identifier, a category number, an HTML string and a title,
 * decoded by Moshi from the keys guid, catid, html and title. It travels between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one field order:
 * guid, then a presence byte followed by the category id only when present, then html, then title.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class VistaSummaryItemModel implements Parcelable {

    private static final String ID_JSON_KEY = "guid";
    private static final String CATEGORY_ID_JSON_KEY = "catid";
    private static final String HTML_JSON_KEY = "html";
    private static final String TITLE_JSON_KEY = "title";


    @Json(name = "guid")
    private String mGuid;
    /**
     * Boxed so a missing catid stays null rather than becoming 0.
     */
    @Json(name = "catid")
    private Integer mCategoryId;
    @Json(name = "html")
    private String mHtml;
    @Json(name = "title")
    private String mTitle;


    /**
     * The only declared constructor; it reads fields in the exact order writeToParcel writes them.
     */
    protected VistaSummaryItemModel(Parcel in) {
        mGuid = in.readString();
        // Byte 0 means no int follows; reading an int anyway would consume bytes that belong to
        // mHtml.
        if (in.readByte() == 0) {
            mCategoryId = null;
        } else {
            mCategoryId = in.readInt();
        }
        mHtml = in.readString();
        mTitle = in.readString();
    }

    public static final Creator<VistaSummaryItemModel> CREATOR = new Creator<VistaSummaryItemModel>() {
        @Override
        public VistaSummaryItemModel createFromParcel(Parcel in) {
            return new VistaSummaryItemModel(in);
        }

        @Override
        public VistaSummaryItemModel[] newArray(int size) {
            return new VistaSummaryItemModel[size];
        }
    };

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public Integer getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(Integer mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public String getHtml() {
        return mHtml;
    }

    public void setHtml(String mHtml) {
        this.mHtml = mHtml;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mGuid);
        // Example: category 12 writes byte 1 then int 12, while null writes only byte 0.
        if (mCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mCategoryId);
        }
        dest.writeString(mHtml);
        dest.writeString(mTitle);
    }

}
