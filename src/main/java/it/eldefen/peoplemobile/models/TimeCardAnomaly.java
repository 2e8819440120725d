package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * An anomaly of a time card day (TimeCardDay "anom" list), shown as "code - description".
 */
@JsonClass(generateAdapter = false)
public class TimeCardAnomaly extends TimeCardItem {

    private static final String CODE_JSON_KEY = "cod";
    private static final String DESCRIPTION_JSON_KEY = "desc";

    @Json(name = CODE_JSON_KEY)
    public String mCode;
    @Json(name = DESCRIPTION_JSON_KEY)
    public String mDescription;

    public String getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }
}
