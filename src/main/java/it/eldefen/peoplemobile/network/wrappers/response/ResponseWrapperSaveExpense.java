/*
 * Result of saving an expense. Moshi reads the expense from key "s" and a ContainerModel from key
 * "ns", and each is left null if its key is missing.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ExpenseModel;

@JsonClass(generateAdapter = false)
public class ResponseWrapperSaveExpense {

    private static final String EXPENSE_JSON_KEY = "s";

    @Json(name = EXPENSE_JSON_KEY)
    public ExpenseModel mExpense;

    private static final String CONTAINER_JSON_KEY = "ns";

    @Json(name = CONTAINER_JSON_KEY)
    public ContainerModel mContainer;

}
