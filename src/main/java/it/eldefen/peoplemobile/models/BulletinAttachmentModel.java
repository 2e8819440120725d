/*
 * Holds one attachment's downloaded content as Moshi decodes it: the file name, the extension, the
 * MIME type and the file bytes encoded as a Base64 string, all exposed through getters only.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;

public class BulletinAttachmentModel {
    private static final String FILE_NAME_JSON_KEY = "fn";
    private static final String EXTENSION_JSON_KEY = "ext";
    private static final String MIME_TYPE_JSON_KEY = "mime";
    private static final String BASE_64_JSON_KEY = "b64";

    @Json(name = FILE_NAME_JSON_KEY)
    private String mFilename;

    @Json(name = EXTENSION_JSON_KEY)
    private String mExtension;

    @Json(name = MIME_TYPE_JSON_KEY)
    private String mMime;

    @Json(name = BASE_64_JSON_KEY)
    private String mBase64;

    public String getFilename() {
        return mFilename;
    }

    public String getExtension() {
        return mExtension;
    }

    public String getMime() {
        return mMime;
    }

    public String getBase64() {
        return mBase64;
    }

    /**
     * Prints a fixed placeholder in place of the Base64 text, so logging this object stays short
     * whatever the size of the file.
     */
    @Override
    public String toString() {
        return "BulletinAttachmentModel{" +
                "mFilename='" + mFilename + '\'' +
                ", mExtension='" + mExtension + '\'' +
                ", mMime='" + mMime + '\'' +
                ", mBase64='LONG BASE64'" +
                '}';
    }
}
