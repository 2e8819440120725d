/*
 * Carries one bulletin article that Moshi decodes from JSON with short keys, and lets it pass
 * between Android components as a Parcelable. The Parcel constructor must read values in exactly
 * the order writeToParcel writes them: the id, a presence byte and then the timestamp, six
 * strings, and finally a three-state byte for the Eldefen flag. The parcel form carries neither
 * the attachment list nor the pin flag. An instance rebuilt from a parcel therefore has both of
 * them null.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = false)
public class BulletinArticleModel implements Parcelable {
    /**
     * Compact wire keys as the server sends them. If a key here stops matching the payload, that
     * field silently stays null after decoding.
     */
    private static final String ID_JSON_KEY = "id";
    private static final String TIMESTAMP_JSON_KEY = "dt";
    private static final String TITLE_JSON_KEY = "t";
    private static final String PREVIEW_TEXT_JSON_KEY = "txp";

    private static final String FULL_TEXT_JSON_KEY = "tx";
    private static final String CATEGORY_JSON_KEY = "cttx";
    private static final String COLOR_JSON_KEY = "ctcl";
    private static final String OWNER_JSON_KEY = "p";
    private static final String ATTACHMENT_JSON_KEY = "athcs";
    private static final String IS_FROM_ELDEFEN_JSON_KEY = "isp";
    private static final String PIN_ON_TOP_JSON_KEY = "blocktop";

    // fields
    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = TIMESTAMP_JSON_KEY)
    private Long mTimeStamp;

    @Json(name = TITLE_JSON_KEY)
    private String mTitle;

    @Json(name = PREVIEW_TEXT_JSON_KEY)
    private String mPreviewText;

    @Json(name = FULL_TEXT_JSON_KEY)
    private String mFullText;

    @Json(name = CATEGORY_JSON_KEY)
    private String mCategory;

    @Json(name = COLOR_JSON_KEY)
    private String mColor;

    @Json(name = OWNER_JSON_KEY)
    private String mOwner;

    @Json(name = ATTACHMENT_JSON_KEY)
    private List<BulletinAttachmentEntryModel> mAttachments;

    @Json(name = IS_FROM_ELDEFEN_JSON_KEY)
    private Boolean mIsEldefen;

    @Json(name = PIN_ON_TOP_JSON_KEY)
    private Boolean mIsPinned;

    // constructors
    public BulletinArticleModel() {
    }

    // getters and setters
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public Long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getPreviewText() {
        return mPreviewText;
    }

    public void setPreviewText(String previewText) {
        this.mPreviewText = previewText;
    }

    public String getFullText() {
        return mFullText;
    }

    public void setFullText(String fullText) {
        this.mFullText = fullText;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public String getOwner() {
        return mOwner;
    }

    public void setOwner(String owner) {
        this.mOwner = owner;
    }

    public List<BulletinAttachmentEntryModel> getAttachments() {
        return mAttachments;
    }

    public void setAttachments(List<BulletinAttachmentEntryModel> attachments) {
        this.mAttachments = attachments;
    }

    public Boolean getEldefen() {
        return mIsEldefen;
    }

    public void setEldefen(Boolean eldefen) {
        this.mIsEldefen = eldefen;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    // constructor for Parcelable
    protected BulletinArticleModel(Parcel in) {
        mId = in.readString();
        // A leading byte marks whether a timestamp is present. A 0 means no long follows and the
        // field stays null. A 1 means a long follows, so a timestamp of 42 arrives as byte 1
        // followed by the long 42.
        if (in.readByte() == 0) {
            mTimeStamp = null;
        } else {
            mTimeStamp = in.readLong();
        }
        mTitle = in.readString();
        mPreviewText = in.readString();
        mFullText = in.readString();
        mCategory = in.readString();
        mColor = in.readString();
        mOwner = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false, including the 2 written for false.
        byte tmpMIsEldefen = in.readByte();
        mIsEldefen = tmpMIsEldefen == 0 ? null : tmpMIsEldefen == 1;
    }

    /**
     * Writes fields in the same order the Parcel constructor reads them. Adding or moving a field
     * needs the same change on both sides, or every later read lands on the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        if (mTimeStamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mTimeStamp);
        }
        dest.writeString(mTitle);
        dest.writeString(mPreviewText);
        dest.writeString(mFullText);
        dest.writeString(mCategory);
        dest.writeString(mColor);
        dest.writeString(mOwner);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (mIsEldefen == null ? 0 : mIsEldefen ? 1 : 2));
    }

    /**
     * The pin flag has no setter and is not parcelled, so it is only ever set by JSON decoding.
     */
    public Boolean getPinned() {
        return mIsPinned;
    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances, so it must stay
     * public, static and named exactly that way.
     */
    public static final Creator<BulletinArticleModel> CREATOR = new Creator<BulletinArticleModel>() {
        @Override
        public BulletinArticleModel createFromParcel(Parcel in) {
            return new BulletinArticleModel(in);
        }

        @Override
        public BulletinArticleModel[] newArray(int size) {
            return new BulletinArticleModel[size];
        }
    };
}
