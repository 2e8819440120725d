/*
 * Holds the vehicle list that Moshi reads from response key "auto". The field stays null if that
 * key is absent.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.VehicleModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperVehicles {

    private static final String VEHICLES_JSON_KEY = "auto";

    @Json(name = VEHICLES_JSON_KEY)
    public List<VehicleModel> mVehicles;
}
