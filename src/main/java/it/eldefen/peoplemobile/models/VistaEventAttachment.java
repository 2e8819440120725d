/*
 * Holds an attachment of a Vista event as Moshi decodes it: an id, a name read from key n, a file
 * extension and an optional document flag. Its getters turn missing values into defaults.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class VistaEventAttachment {

    private static final String ID_JSON_KEY = "id";
    private static final String EXTENSION_JSON_KEY = "ext";
    private static final String B64_JSON_KEY = "n";
    private static final String IS_DOC_JSON_KEY = "isdoc";

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = EXTENSION_JSON_KEY)
    private String mExtension;
    @Json(name = B64_JSON_KEY)
    private String mName;
    @Json(name = IS_DOC_JSON_KEY)
    private Boolean mIsDoc;

    public VistaEventAttachment() {

    }

    /**
     * Leaves mExtension null, and there is no setter for it, so instances built this way report an
     * empty extension.
     */
    public VistaEventAttachment(String id, String name, Boolean isDoc) {
        this.mId = id;
        this.mName = name;
        this.mIsDoc = isDoc;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Treats a missing flag as false; for example, JSON without isdoc gives false.
     */
    public boolean getIsDoc() {
        if(mIsDoc == null) {
            return false;
        } else {
            return mIsDoc.booleanValue();
        }
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setIsDoc(Boolean mIsDoc) {
        this.mIsDoc = mIsDoc;
    }

    public String getExtension() {
        if(mExtension != null) {
            // Drops the first character, so ".pdf" becomes "pdf"; an empty string here would throw
            // StringIndexOutOfBoundsException.
            return mExtension.substring(1);
        } else {
            return "";
        }

    }
}
