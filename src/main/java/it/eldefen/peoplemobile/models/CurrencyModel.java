/*
 * Pairs a currency code name with its description, decoded by Moshi from the JSON keys c and d.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class CurrencyModel {
    private static final String CODENAME_JSON_KEY = "c";
    private static final String CODENAME_COLUMN_NAME = "_codename";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";

    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    //region Getters and Setters
    public String getCodename() {
        return mCodename;
    }

    public void setCodename(String codename) {
        this.mCodename = codename;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
    //endregion

    @Override
    public String toString() {
        // Joins the code and the description with a dash: code EUR and description Euro give "EUR
        // - Euro", and a missing field prints as null.
        return  String.format("%s - %s", mCodename, mDescription);
    }
}
