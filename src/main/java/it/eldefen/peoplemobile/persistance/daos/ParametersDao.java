/*
 * Storage contract for ParametersModel records: insert, delete, observe one as LiveData, or clear
 * the whole table.
 */
package it.eldefen.peoplemobile.persistance.daos;

import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.ParametersModel;

public interface ParametersDao {
    long insert(ParametersModel parametersModel);
    int delete(ParametersModel parametersModel);
    LiveData<ParametersModel> get();
    void nukeTable();
}
