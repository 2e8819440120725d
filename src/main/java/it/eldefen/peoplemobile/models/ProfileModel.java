package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Class <class>ProfileModel</class> is the data model that represents the user profile.
 * @see WorkAreaModel
 * @see UserModulesModel
 * @see UserRegistryModel
 */

@JsonClass(generateAdapter = false)
public class ProfileModel {

    // Constants for parsing object from json
    private static final String WORK_AREAS_JSON_KEY = "imp";
    private static final String USER_PROFILE_JSON_KEY = "p";
    private static final String MODULES_CONFIG_JSON_KEY = "mds";

    // Required bean attributes
    @Json(name = WORK_AREAS_JSON_KEY)
    private WorkAreaModel mWorkAreaModel;
    @Json(name = USER_PROFILE_JSON_KEY)
    private UserRegistryModel mUserRegistryModel;
    @Json(name = MODULES_CONFIG_JSON_KEY)
    private UserModulesModel mUserModulesModel;

    /**
     * Default profile model first constructor method
     */
    public ProfileModel() { }

    /**
     * Default profile model second constructor method
     * @param workAreaModel work area of related profile
     * @param userRegistryModel user profile general info
     * @param userModulesModel modules attached to profile
     */
    public ProfileModel(WorkAreaModel workAreaModel,
                        UserRegistryModel userRegistryModel,
                        UserModulesModel userModulesModel) {
        // The given references are stored as they are, with no copying or null checks.
        this.mWorkAreaModel = workAreaModel;
        this.mUserRegistryModel = userRegistryModel;
        this.mUserModulesModel = userModulesModel;
    }

    // <editor-fold defaultstate="collapsed" desc="Getters and setters methods">
    public WorkAreaModel getWorkAreaModel() {
        return this.mWorkAreaModel;
    }

    public void setWorkAreaModel(WorkAreaModel workAreaModel) {
        this.mWorkAreaModel = workAreaModel;
    }

    public UserRegistryModel getUserRegistryModel() {
        return this.mUserRegistryModel;
    }

    public void setUserRegistryModel(UserRegistryModel userRegistry) {
        this.mUserRegistryModel = userRegistry;
    }

    public UserModulesModel getUserModulesModel() {
        return this.mUserModulesModel;
    }

    public void setUserModulesModel(UserModulesModel userModulesModel) {
        this.mUserModulesModel = userModulesModel;
    }
    // </editor-fold>

    @Override
    public String toString() {
        // The output relies on each nested model's own toString and prints "null" for any model
        // that is unset.
        return "ProfileModel{" +
                "mWorkAreaModel=" + mWorkAreaModel +
                ", mUserRegistryModel=" + mUserRegistryModel +
                ", mUserModulesModel=" + mUserModulesModel +
                '}';
    }
}
