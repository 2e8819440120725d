package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Response of SaveTimbraturaOriginale: the id the server gave the uploaded stamping. The JSON key
 * is not known from the app; "id" is the key the app's other models use for ids.
 */
@JsonClass(generateAdapter = false)
public class ResponseWrapperSaveStamping {

    private static final String ID_JSON_KEY = "id";

    @Json(name = ID_JSON_KEY)
    public String mId;
}
