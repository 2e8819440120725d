/*
 * Carries the Docks module configuration as two ModuleStatus values, my and temp, read by Moshi
 * from the keys below, with column-name constants for the table beside them. Apart from the
 * accessors, it only has a toString that prints both values.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

/**
 * @class DocksModuleConfigModel
 * Class used to represent the json model and the configuration table for Docks module.
 */
@JsonClass(generateAdapter = false)
public class DocksModuleConfigModel {

    private static final String MY_JSON_KEY = "my";
    private static final String TEMP_JSON_KEY = "temp";

    /**
     * The my column carries a leading underscore while temp does not, so one rule can't derive
     * both column names from their keys.
     */
    private static final String MY_COLUMN_NAME = "_my";
    private static final String TEMP_COLUMN_NAME = "temp";

    @Json(name = MY_JSON_KEY)
    private ModuleStatus mMy;
    @Json(name = TEMP_JSON_KEY)
    private ModuleStatus mTemp;

    public ModuleStatus getMy() {
        return mMy;
    }

    public void setMy(ModuleStatus my) {
        this.mMy = my;
    }

    public ModuleStatus getTemp() {
        return mTemp;
    }

    public void setTemp(ModuleStatus temp) {
        this.mTemp = temp;
    }

    @Override
    public String toString() {
        return "DocksModuleConfigModel{" +
                "mMy=" + mMy +
                ", mTemp=" + mTemp +
                '}';
    }
}
