/*
 * An attachment payload for Moshi: the file extension, the content as a Base64 string and a
 * thumbnail string, under the keys ext, b64 and thm.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class AttachmentModel {

    private static final String EXT_JSON_KEY = "ext";
    private static final String B64_JSON_KEY = "b64";
    private static final String THM_JSON_KEY = "thm";


    @Json(name = EXT_JSON_KEY)
    private String mExtension;

    @Json(name = B64_JSON_KEY)
    private String mBase64;

    @Json(name = THM_JSON_KEY)
    private String mThumbnail;


    /**
     * Empty constructor that Moshi uses when it builds the object reflectively.
     */
    public AttachmentModel() {
    }

    /**
     * Arguments run extension, Base64, thumbnail, matching the field order. AvatarModel's similar
     * constructor puts the filename last instead.
     */
    public AttachmentModel(String mExtension, String mBase64, String mThumbnail) {
        this.mExtension = mExtension;
        this.mBase64 = mBase64;
        this.mThumbnail = mThumbnail;
    }

    public String getExtension() {
        return mExtension;
    }

    public String getBase64() {
        return mBase64;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setExtension(String mExtension) {
        this.mExtension = mExtension;
    }

    public void setBase64(String mBase64) {
        this.mBase64 = mBase64;
    }

    public void setThumbnail(String mThumbnail) {
        this.mThumbnail = mThumbnail;
    }
}
