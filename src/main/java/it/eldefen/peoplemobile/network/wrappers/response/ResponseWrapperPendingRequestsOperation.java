/*
 * Moshi target for an operation response, whose list under key "r" holds the RequestErrorModel
 * entries the server returned.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.RequestErrorModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperPendingRequestsOperation {

    private static final String REQUESTS_ERROR_JSON_KEY = "r";

    @Json(name = REQUESTS_ERROR_JSON_KEY)
    public List<RequestErrorModel> mRequestsWithErrors;
}
