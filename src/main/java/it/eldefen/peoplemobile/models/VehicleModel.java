/*
 * Holds a vehicle record that Moshi decodes from short JSON keys: descriptive strings, two enum
 * classifications, and two nested lists for mileage costs and assignments. The reflective adapter
 * fills each annotated field by its key. Type and fuel type go through Moshi's enum handling, and
 * the lists go through element adapters for MileageCostModel and Assignment. Accessors hand out
 * and store references as they are, and toString reduces the object to its description alone.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.FuelType;
import it.eldefen.peoplemobile.enums.VehicleType;

import java.util.List;

@JsonClass(generateAdapter = false)
public class VehicleModel {

    private static final String ID_COLUMN_NAME = "_id";
    private static final String CODENAME_COLUMN_NAME = "_codename";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";
    private static final String TYPE_COLUMN_NAME = "_type";
    private static final String BRAND_COLUMN_NAME = "_brand";
    private static final String MODEL_COLUMN_NAME = "_model";
    private static final String SERIES_COLUMN_NAME = "_series";
    private static final String POWER_COLUMN_NAME = "_power";
    private static final String ENGINE_COLUMN_NAME = "_engine";
    private static final String FUEL_TYPE_COLUMN_NAME = "_fueltype";
    private static final String MILEAGE_COSTS_TYPE_COLUMN_NAME = "_mileage_costs";
    private static final String ASSIGNMENTS_COLUMN_NAME = "_assignments";
    private static final String ID_JSON_KEY = "id";
    private static final String CODENAME_JSON_KEY = "c";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String TYPE_JSON_KEY = "tp";
    private static final String BRAND_JSON_KEY = "mrc";
    private static final String MODEL_JSON_KEY = "mod";
    private static final String SERIES_JSON_KEY = "ser";
    private static final String POWER_JSON_KEY = "pot";
    private static final String ENGINE_JSON_KEY = "cil";
    private static final String FUEL_TYPE_JSON_KEY = "car";
    private static final String MILEAGE_COSTS_JSON_KEY = "costi";
    private static final String ASSIGNMENTS_JSON_KEY = "ass";

    /**
     * All fields start null and stay null when their keys are missing, including the two lists,
     * which are not replaced with empty ones.
     */
    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;
    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;
    /**
     * Decoded by Moshi's enum adapter, so a JSON value that matches no VehicleType constant makes
     * the whole parse fail instead of leaving this field null.
     */
    @Json(name = TYPE_JSON_KEY)
    private VehicleType mType;
    @Json(name = BRAND_JSON_KEY)
    private String mBrand;
    @Json(name = MODEL_JSON_KEY)
    private String mModel;
    @Json(name = SERIES_JSON_KEY)
    private String mSeries;
    /**
     * Power and engine are kept as strings, so any numeric use needs the caller to parse them.
     */
    @Json(name = POWER_JSON_KEY)
    private String mPower;
    @Json(name = ENGINE_JSON_KEY)
    private String mEngine;
    /**
     * Same rule as mType: an unknown fuel code stops the decoding of the vehicle.
     */
    @Json(name = FUEL_TYPE_JSON_KEY)
    private FuelType mFuelType;
    @Json(name = MILEAGE_COSTS_JSON_KEY)
    private List<MileageCostModel> mMileageCostModels;
    @Json(name = ASSIGNMENTS_JSON_KEY)
    private List<Assignment> mAssignments;

    public VehicleModel() {
    }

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

    public VehicleType getType() {
        return mType;
    }

    public void setType(VehicleType type) {
        this.mType = type;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        this.mBrand = brand;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String model) {
        this.mModel = model;
    }

    public String getSeries() {
        return mSeries;
    }

    public void setSeries(String series) {
        this.mSeries = series;
    }

    public String getPower() {
        return mPower;
    }

    public void setPower(String power) {
        this.mPower = power;
    }

    public String getEngine() {
        return mEngine;
    }

    public void setEngine(String engine) {
        this.mEngine = engine;
    }

    public FuelType getFuelType() {
        return mFuelType;
    }

    public void setFuelType(FuelType fuelType) {
        this.mFuelType = fuelType;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this model and by any
     * other holder of the reference.
     */
    public List<MileageCostModel> getMileageCostModels() {
        return mMileageCostModels;
    }

    /**
     * Keeps the passed reference without copying it; null is accepted and clears the costs.
     */
    public void setMileageCostModels(List<MileageCostModel> mileageCostModels) {
        mMileageCostModels = mileageCostModels;
    }

    public List<Assignment> getAssignments() {
        return mAssignments;
    }

    public void setAssignments(List<Assignment> assignments) {
        mAssignments = assignments;
    }

    @Override
    public String toString() {
        // Returns only the description, so two vehicles with the same description print the same,
        // and a vehicle without d returns null instead of a string.
        return mDescription;
    }
}
