/*
 * Bundles a request id, its PendingRequestType and a free-text note under the JSON keys "rid",
 * "rtp" and "n". The constructor sets all three, and the setters replace them one at a time.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestType;

/**
 * This class models a request operation.
 *
 */
@JsonClass(generateAdapter = false)
public class RequestOperationModel {

    /**
     * These keys differ from RequestErrorModel's "idr" and "tp", so JSON written for one class
     * does not fill the other, even though both hold an id and a type.
     */
    private static final String ID_JSON_KEY = "rid";
    private static final String REQUEST_TYPE_JSON_KEY = "rtp";
    private static final String NOTE_JSON_KEY = "n";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = REQUEST_TYPE_JSON_KEY)
    private PendingRequestType mType;

    /**
     * The note is a plain String with no check, so it may be null or empty as passed in.
     */
    @Json(name = NOTE_JSON_KEY)
    private String mNote;

    public RequestOperationModel(String mId, PendingRequestType mType, String mNote) {
        this.mId = mId;
        this.mType = mType;
        this.mNote = mNote;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public PendingRequestType getType() {
        return mType;
    }

    public void setType(PendingRequestType mType) {
        this.mType = mType;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String mNote) {
        this.mNote = mNote;
    }
}
