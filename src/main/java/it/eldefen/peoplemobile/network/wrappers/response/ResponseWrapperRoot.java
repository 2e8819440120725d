/*
 * Outer envelope, in which Moshi reads the "result" object into a ResponseWrapperResult whose
 * payload type is this class's type parameter.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class ResponseWrapperRoot<Type> {

    private static final String RESULT_CODE_JSON_KEY = "result";

    @Json(name = RESULT_CODE_JSON_KEY)
    public ResponseWrapperResult<Type> mResult;
}
