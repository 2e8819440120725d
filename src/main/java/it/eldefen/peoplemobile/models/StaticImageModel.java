/*
 * Carries an image as a file name ("dn"), an extension ("ex") and its content as a Base64 string
 * ("byb64"). The class only holds the text and does not decode it into bytes or an image.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class StaticImageModel {

    private static final String FILENAME_JSON_KEY = "dn";
    private static final String EXTENSION_JSON_KEY = "ex";
    private static final String BASE_64_JSON_KEY = "byb64";

    @Json(name = FILENAME_JSON_KEY)
    private String mFileName;
    @Json(name = EXTENSION_JSON_KEY)
    private String mExtension;
    @Json(name = BASE_64_JSON_KEY)
    private String mBase64;

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getExtension() {
        return mExtension;
    }

    public void setExtension(String mExtension) {
        this.mExtension = mExtension;
    }

    public String getBase64() {
        return mBase64;
    }

    public void setBase64(String mBase64) {
        this.mBase64 = mBase64;
    }
}
