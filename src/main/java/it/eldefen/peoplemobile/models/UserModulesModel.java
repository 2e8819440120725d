/*
 * Holds one user's module configurations as Moshi decodes them from JSON: one nullable config
 * object per module key, plus a user string. Moshi's reflective adapter (generateAdapter = false)
 * fills the fields directly, matching each annotated field to its @Json key. The getters and
 * setters only read and replace those references. Nothing here checks the content, so any module
 * whose key is missing from the JSON stays null, and callers must check for null before using it.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class UserModulesModel {

    private static final String USER_COLUMN_NAME = "_user";
    private static final String CORE_MODULE_JSON_KEY = "base";
    private static final String EXPENSES_MODULE_JSON_KEY = "expenses";
    private static final String TIME_MODULE_JSON_KEY = "time";
    private static final String DOCKS_JSON_KEY = "docks";
    private static final String TASK_JSON_KEY = "task";
    private static final String VISTA_JSON_KEY = "vista";
    private static final String SOFIA_JSON_KEY = "sofia";

    private String mUser;
    @Json(name = CORE_MODULE_JSON_KEY)
    private CoreModuleConfigModel mCoreConfig;
    @Json(name = EXPENSES_MODULE_JSON_KEY)
    private ExpensesModuleConfigModel mExpensesConfig;
    @Json(name = TIME_MODULE_JSON_KEY)
    private TimeModuleConfigModel mTimeConfig;
    @Json(name = DOCKS_JSON_KEY)
    private DocksModuleConfigModel mDocksConfig;
    @Json(name = TASK_JSON_KEY)
    private TaskModuleConfigModel mTaskConfig;
    @Json(name = VISTA_JSON_KEY)
    private VistaModuleConfigModel mVistaConfig;
    @Json(name = SOFIA_JSON_KEY)
    private SofiaModuleConfigModel mSofiaConfig;

    /**
     * Lets Moshi create an empty instance before it assigns fields; every config starts null until
     * its key is read or a setter runs.
     */
    public UserModulesModel() {
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public CoreModuleConfigModel getCoreConfig() {
        return mCoreConfig;
    }

    public void setCoreConfig(CoreModuleConfigModel coreConfig) {
        mCoreConfig = coreConfig;
    }

    public ExpensesModuleConfigModel getExpensesConfig() {
        return mExpensesConfig;
    }

    public void setExpensesConfig(ExpensesModuleConfigModel expensesConfig) {
        mExpensesConfig = expensesConfig;
    }

    public TimeModuleConfigModel getTimeConfig() {
        return mTimeConfig;
    }

    public void setTimeConfig(TimeModuleConfigModel timeConfig) {
        mTimeConfig = timeConfig;
    }

    public DocksModuleConfigModel getDocksConfig() {
        return mDocksConfig;
    }

    public void setDocksConfig(DocksModuleConfigModel docksConfig) {
        mDocksConfig = docksConfig;
    }

    public TaskModuleConfigModel getTaskConfig() {
        return mTaskConfig;
    }

    public void setTaskConfig(TaskModuleConfigModel taskConfig) {
        mTaskConfig = taskConfig;
    }

    public VistaModuleConfigModel getVistaConfig() {
        return mVistaConfig;
    }

    public void setVistaConfig(VistaModuleConfigModel vistaConfig) {
        mVistaConfig = vistaConfig;
    }

    public SofiaModuleConfigModel getSofiaConfig() {
        return mSofiaConfig;
    }

    public void setSofiaConfig(SofiaModuleConfigModel sofiaConfig) {
        mSofiaConfig = sofiaConfig;
    }

    @Override
    public String toString() {
        // Joins each nested config's own toString and prints null for missing modules; a new
        // module field must be added here too, or the dump will leave it out.
        return "UserModulesModel{" +
                "mUser='" + mUser + '\'' +
                ", mCoreConfig=" + mCoreConfig +
                ", mExpensesConfig=" + mExpensesConfig +
                ", mTimeConfig=" + mTimeConfig +
                ", mDocksConfig=" + mDocksConfig +
                ", mTaskConfig=" + mTaskConfig +
                ", mVistaConfig=" + mVistaConfig +
                ", mSofiaConfig=" + mSofiaConfig +
                '}';
    }
}
