package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Cost centre as read from JSON and stored in the cost_centre table. The JSON keys follow the
 * other lookup models (CreditCardModel, VehicleModel).
 */
@JsonClass(generateAdapter = false)
public class CostCentreModel {
    private static final String ID_JSON_KEY = "id";
    private static final String ID_COLUMN_NAME = "_id";
    private static final String CODENAME_JSON_KEY = "c";
    private static final String CODENAME_COLUMN_NAME = "_codename";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    //region Getters and Setters
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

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
}
