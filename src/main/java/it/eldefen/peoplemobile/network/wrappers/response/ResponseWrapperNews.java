/*
 * Deserialization target for a news list that Moshi reads from response key "n". There are no
 * accessors, so callers read the public field.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.NewsModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperNews {

    private static final String NEWS_JSON_KEY = "n";

    @Json(name = NEWS_JSON_KEY)
    public List<NewsModel> mNewsModels;
}
