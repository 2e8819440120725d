/*
 * Generic middle layer of the response envelope. Moshi fills the type-specific payload from
 * "response", and also reads a status code and an error message.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class ResponseWrapperResult<Type> {

    private static final String RESPONSE_JSON_KEY = "response";
    @Json(name = RESPONSE_JSON_KEY)
    public Type mResponse;


    private static final String STATUS_CODE_JSON_KEY = "statusCode";
    /**
     * This is a primitive int, so it reads 0 when "statusCode" is absent.
     */
    @Json(name = STATUS_CODE_JSON_KEY)
    public int mStatusCode;


    private static final String ERROR_MESSAGE_JSON_KEY = "errorMsg";
    @Json(name = ERROR_MESSAGE_JSON_KEY)
    public String mErrorMessage;
}
