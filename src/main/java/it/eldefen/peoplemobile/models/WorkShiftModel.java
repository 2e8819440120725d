/*
 * Holds a work shift's id, code and description, mapped from the JSON keys id, c and d and
 * settable through either constructor or the setters.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class WorkShiftModel {

    private static final String ID_JSON_KEY = "id";
    private static final String CODENAME_JSON_KEY = "c";
    private static final String DESCRIPTION_JSON_KEY = "d";

    @Json(name = "id")
    private String mId;
    @Json(name = "c")
    private String mCodename;
    @Json(name = "d")
    private String mDescription;

    /**
     * The no-argument form leaves all three fields null; the three-argument form sets each one
     * from its matching parameter without checks.
     */
    public WorkShiftModel() {}

    public WorkShiftModel(String id, String codename, String description) {
        mId = id;
        mCodename = codename;
        mDescription = description;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCodename() {
        return mCodename;
    }

    public void setCodename(String mCodename) {
        this.mCodename = mCodename;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }
}
