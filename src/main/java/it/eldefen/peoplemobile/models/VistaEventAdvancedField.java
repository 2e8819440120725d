package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * An advanced field of an event (VistaEventModel "avz"). Type "D" marks a date value; any other
 * type is shown as the value followed by its note.
 */
@JsonClass(generateAdapter = false)
public class VistaEventAdvancedField {

    @Json(name = "l")
    private String mLabel;
    @Json(name = "tp")
    private String mType;
    @Json(name = "v")
    private String mValue;
    @Json(name = "n")
    private String mNote;

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }

    public String getNote() {
        return mNote;
    }
}
