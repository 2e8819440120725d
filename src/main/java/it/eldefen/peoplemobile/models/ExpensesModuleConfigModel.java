/*
 * Holds the expense module configuration as three ModuleStatus values that Moshi reads from the
 * my, appr and trans keys. A table column name is declared next to each key. The getters and
 * setters pass values through unchanged, and toString prints all three.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

/**
 * @class ExpensesModuleConfigModel
 * Model used to parse the json for expense module configuration.
 */
@JsonClass(generateAdapter = false)
public class ExpensesModuleConfigModel {

    /**
     * Key names differ from field names: my fills mRoleEmployee, appr fills mRoleManager and trans
     * fills mTransactions. Searching by key alone won't lead to the accessors.
     */
    private static final String VIEW_MODULE_JSON_KEY = "my";
    private static final String VIEW_MODULE_COLUMN_NAME = "_role_employee";
    private static final String APPROVE_MODULE_JSON_KEY = "appr";
    private static final String APPROVE_MODULE_COLUMN_NAME = "_role_manager";
    private static final String TRANSACTIONS_MODULE_JSON_KEY = "trans";
    private static final String TRANSACTIONS_COLUMN_NAME = "_transactions";

    /**
     * Each ModuleStatus is null when its key is absent. An unmatched enum string makes Moshi throw
     * JsonDataException rather than yield null.
     */
    @Json(name = VIEW_MODULE_JSON_KEY)
    private ModuleStatus mRoleEmployee;
    @Json(name = APPROVE_MODULE_JSON_KEY)
    private ModuleStatus mRoleManager;
    @Json(name = TRANSACTIONS_MODULE_JSON_KEY)
    private ModuleStatus mTransactions;

    public ModuleStatus getRoleEmployee() {
        return mRoleEmployee;
    }

    public void setRoleEmployee(ModuleStatus roleEmployee) {
        this.mRoleEmployee = roleEmployee;
    }

    public ModuleStatus getRoleManager() {
        return mRoleManager;
    }

    public void setRoleManager(ModuleStatus roleManager) {
        this.mRoleManager = roleManager;
    }

    public ModuleStatus getTransactions() {
        return mTransactions;
    }

    public void setTransactions(ModuleStatus transactions) {
        this.mTransactions = transactions;
    }

    @Override
    public String toString() {
        return "ExpensesModuleConfigModel{" +
                "mRoleEmployee=" + mRoleEmployee +
                ", mRoleManager=" + mRoleManager +
                ", mTransactions=" + mTransactions +
                '}';
    }
}
