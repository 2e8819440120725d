/*
 * Deserialization target for the stamping list that Moshi reads from response key "timbs". Callers
 * read the public field directly.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.StampingModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperStampingHistory {

    private static final String STAMPINGS_JSON_KEY = "timbs";

    @Json(name = STAMPINGS_JSON_KEY)
    public List<StampingModel> mStampings;
}
