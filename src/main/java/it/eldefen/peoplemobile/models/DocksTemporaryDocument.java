/*
 * Holds one temporary document entry from the Docks API JSON with only id, file name, extension,
 * creation date and size. Each of these is kept as a raw string bound through Moshi's field
 * mapping, with a plain getter and setter.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * @class DocksTemporaryDocument
 * Model class that parses temporary documents from Docks API Json.
 */
@JsonClass(generateAdapter = false)
public class DocksTemporaryDocument {

    /**
     * The id here is read from the guid key, while DocksDocument reads its id from idr. As a
     * result, the two classes' getId values come from different JSON fields.
     */
    private static final String ID_JSON_KEY = "guid";
    /**
     * The remaining keys are the same ones DocksDocument uses, so both classes read fn, fe, dt and
     * fskb alike.
     */
    private static final String FILE_NAME_JSON_KEY = "fn";
    private static final String FILE_EXTENSION_JSON_KEY = "fe";
    private static final String CREATION_DATE_JSON_KEY = "dt";
    private static final String FILE_SIZE_JSON_KEY = "fskb";

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = FILE_NAME_JSON_KEY)
    private String mFileName;
    @Json(name = FILE_EXTENSION_JSON_KEY)
    private String mFileExtension;
    @Json(name = CREATION_DATE_JSON_KEY)
    private String mCreationDate;
    @Json(name = FILE_SIZE_JSON_KEY)
    private String mFileSize;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileExtension() {
        return mFileExtension;
    }

    public void setFileExtension(String fileExtension) {
        mFileExtension = fileExtension;
    }

    public String getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(String creationDate) {
        mCreationDate = creationDate;
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String fileSize) {
        mFileSize = fileSize;
    }
}
