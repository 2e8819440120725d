/*
 * Holds a module's integration status and its options, filled from JSON by Moshi under the short
 * keys "integr" and "opz" rather than the field names. Either field stays null when its key is
 * absent, so callers check before use.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

@JsonClass(generateAdapter = false)
public class SofiaModuleConfigModel {

    private static final String INTEGRATION_COLUMN_NAME = "_integration";
    private static final String INTEGRATION_JSON_KEY = "integr";
    private static final String OPTIONS_COLUMN_NAME = "_options";
    private static final String OPTIONS_JSON_KEY = "opz";

    @Json(name = INTEGRATION_JSON_KEY)
    private ModuleStatus mIntegration;
    @Json(name = OPTIONS_JSON_KEY)
    private SofiaOptions mOptions;

    public ModuleStatus getIntegration() {
        return mIntegration;
    }

    public void setIntegration(ModuleStatus integration) {
        mIntegration = integration;
    }

    public SofiaOptions getOptions() {
        return mOptions;
    }

    public void setOptions(SofiaOptions options) {
        mOptions = options;
    }
}
