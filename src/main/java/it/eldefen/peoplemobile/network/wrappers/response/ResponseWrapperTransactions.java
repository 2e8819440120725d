/*
 * Deserialization target for the transaction list that Moshi reads from response key "trans".
 * Callers read the public field directly.
 */
package it.eldefen.peoplemobile.network.wrappers.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.models.TransactionModel;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ResponseWrapperTransactions {

    private static final String TRANSACTIONS_JSON_KEY = "trans";

    @Json(name = TRANSACTIONS_JSON_KEY)
    public List<TransactionModel> mTransactions;

}
