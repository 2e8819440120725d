/*
 * Deserialization target for the list of units that Moshi reads from response key "r". A getter
 * and setter expose the public field.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.UnitModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperOrganogram {

    private static final String UNITS_JSON_KEY = "r";

    @Json(name = UNITS_JSON_KEY)
    public List<UnitModel> mUnits;


    public List<UnitModel> getUnits() {
        return mUnits;
    }

    public void setUnits(List<UnitModel> units) {
        mUnits = units;
    }
}
