/*
 * Holds one module status that Moshi reads from the JSON key crosstask, with a getter, a setter
 * and a toString that prints the field.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

@JsonClass(generateAdapter = false)
public class TaskModuleConfigModel {

    private static final String MY_COLUMN_NAME = "_task";
    private static final String MY_JSON_KEY = "crosstask";

    /**
     * The annotation maps the JSON key to mTask; a missing key leaves it null.
     */
    @Json(name = MY_JSON_KEY)
    private ModuleStatus mTask;

    public ModuleStatus getTask() {
        return mTask;
    }

    public void setTask(ModuleStatus task) {
        this.mTask = task;
    }


    @Override
    public String toString() {
        return "TaskModuleConfigModel{" +
                "mTask=" + mTask +
                '}';
    }
}
