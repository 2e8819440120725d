/*
 * Pairs a request id with its PendingRequestType under the JSON keys "idr" and "tp". It has no
 * no-arg constructor, so code that creates it by hand must supply both values.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestType;

/**
 * This class models a request error,
 * identified by the request id and type.
 *
 */
@JsonClass(generateAdapter = false)
public class RequestErrorModel {

    /**
     * The id key is "idr", not the "id" used by RequestConfigModel, while "tp" matches that class.
     */
    private static final String ID_JSON_KEY = "idr";
    private static final String REQUEST_TYPE_JSON_KEY = "tp";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = REQUEST_TYPE_JSON_KEY)
    private PendingRequestType mType;

    public RequestErrorModel(String id, PendingRequestType type) {
        this.mId = id;
        this.mType = type;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public PendingRequestType getType() {
        return mType;
    }

    public void setType(PendingRequestType type) {
        this.mType = type;
    }
}
