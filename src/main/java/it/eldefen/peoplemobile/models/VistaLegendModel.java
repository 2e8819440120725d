package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * One label/value row of a legend group (VistaLegendGroupModel "leg").
 */
@JsonClass(generateAdapter = false)
public class VistaLegendModel {

    @Json(name = "l")
    private String mLabel;
    @Json(name = "v")
    private String mValue;

    public String getLabel() {
        return mLabel;
    }

    public String getValue() {
        return mValue;
    }
}
