/*
 * Deserialization target for the request configuration list that Moshi reads from response key
 * "richs". Callers read the public field directly.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.RequestConfigModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperRequestsConfig {

    private static final String REQUESTS_JSON_KEY = "richs";

    @Json(name = REQUESTS_JSON_KEY)
    public List<RequestConfigModel> mRequests;

}
