/*
 * Wraps a single ParametersModel that Moshi reads from the "params" key. The field stays null if
 * that key is missing.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.ParametersModel;

@JsonClass(generateAdapter = false)
public class ResponseWrapperParameters {

    private static final String PARAMETERS_JSON_KEY = "params";

    @Json(name = PARAMETERS_JSON_KEY)
    public ParametersModel mParametersModel;

}
