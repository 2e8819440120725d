/*
 * Carries two module states, which Moshi decodes from the keys summy and evanag into ModuleStatus
 * values, and renders both through toString.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

@JsonClass(generateAdapter = false)
public class VistaModuleConfigModel {

    private static final String SUMMARY_JSON_KEY = "summy";
    private static final String EVENTS_JSON_KEY = "evanag";

    private static final String SUMMARY_COLUMN_NAME = "_summary";
    private static final String EVENTS_COLUMN_NAME = "_events";


    /**
     * Null when the payload omits the key and no setter has been called, since the class declares
     * no constructor that sets it.
     */
    @Json(name = "summy")
    private ModuleStatus mSummary;

    @Json(name = "evanag")
    private ModuleStatus mEvents;


    public ModuleStatus getSummary() {
        return mSummary;
    }

    public void setSummary(ModuleStatus mSummary) {

        this.mSummary = mSummary;
    }

    public ModuleStatus getEvents() {
        return mEvents;
    }

    public void setEvents(ModuleStatus mEvents) {
        this.mEvents = mEvents;
    }

    /**
     * Example output: VistaModuleConfigModel{mSummary=X, mEvents=Y}, where each value is printed
     * through the enum's toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "VistaModuleConfigModel{" +
                "mSummary=" + mSummary +
                ", mEvents=" + mEvents +
                '}';
    }
}
