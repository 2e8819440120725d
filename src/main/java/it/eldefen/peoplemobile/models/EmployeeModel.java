package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Objects;

/**
 * A colleague found by the employee search. Equal ids mean the same employee, so a selected
 * colleague is filtered out of later results. The JSON keys follow the app's other models.
 */
@JsonClass(generateAdapter = false)
public class EmployeeModel {
    private static final String ID_JSON_KEY = "id";
    private static final String NAME_JSON_KEY = "n";

    @Json(name = ID_JSON_KEY)
    protected String mId;

    @Json(name = NAME_JSON_KEY)
    protected String mName;

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmployeeModel)) return false;
        return Objects.equals(mId, ((EmployeeModel) o).mId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId);
    }
}
