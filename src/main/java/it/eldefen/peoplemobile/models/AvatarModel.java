/*
 * An avatar file payload for Moshi: the extension, the file name and the Base64 content, under the
 * keys ext, dn and byb64.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class AvatarModel {

    private static final String EXT_JSON_KEY = "ext";
    private static final String FILENAME_JSON_KEY = "dn";
    private static final String B64_JSON_KEY = "byb64";

    @Json(name = EXT_JSON_KEY)
    private String mExtension;

    @Json(name = FILENAME_JSON_KEY)
    private String mFilename;

    @Json(name = B64_JSON_KEY)
    private String mBase64;


    /**
     * Empty constructor that Moshi uses for reflective instantiation.
     */
    public AvatarModel() {
    }

    /**
     * Takes the extension, the Base64 content and then the filename, which differs from the field
     * declaration order. All three are Strings, so swapping the last two still compiles.
     */
    public AvatarModel(String mExtension, String mBase64, String mFilename) {
        this.mExtension = mExtension;
        this.mBase64 = mBase64;
        this.mFilename = mFilename;
    }

    public String getExtension() {
        return mExtension;
    }

    public String getBase64() {
        return mBase64;
    }

    public String getFilename() {
        return mFilename;
    }

    public void setExtension(String mExtension) {
        this.mExtension = mExtension;
    }

    public void setBase64(String mBase64) {
        this.mBase64 = mBase64;
    }

    public void setFilename(String mFilename) {
        this.mFilename = mFilename;
    }
}
