/*
 * Parses one mileage cost entry: a cost under c plus start and end values under dti and dtf. All
 * three are boxed, so missing keys stay null.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * @class MileageCostModel
 * Model class to parse the cost json for mileage expenses.
 */
@JsonClass(generateAdapter = false)
public class MileageCostModel {

    private static final String START_JSON_KEY = "dti";
    private static final String END_JSON_KEY = "dtf";
    private static final String COST_JSON_KEY = "c";

    /**
     * Start and end are Longs, so the JSON numbers must be whole. Moshi rejects a fractional value
     * such as 1.5 with JsonDataException instead of rounding it.
     */
    @Json(name = START_JSON_KEY)
    private Long mStart;
    @Json(name = END_JSON_KEY)
    private Long mEnd;
    @Json(name = COST_JSON_KEY)
    private Double mCost;

    public Long getStart() {
        return mStart;
    }

    public void setStart(Long start) {
        this.mStart = start;
    }

    public Long getEnd() {
        return mEnd;
    }

    public void setEnd(Long end) {
        this.mEnd = end;
    }

    public Double getCost() {
        return mCost;
    }

    public void setCost(Double cost) {
        this.mCost = cost;
    }

    @Override
    public String toString() {
        // Start and end are wrapped in quotes although they are numbers, so a missing value prints
        // as 'null'.
        return "MileageCostModel{" +
                "mStart='" + mStart + '\'' +
                ", mEnd='" + mEnd + '\'' +
                ", mCost=" + mCost +
                '}';
    }
}
