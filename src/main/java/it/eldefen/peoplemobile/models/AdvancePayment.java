/*
 * A currency and amount pair that Moshi maps from the short JSON keys v and c, with a plain getter
 * and setter for each.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;

public class AdvancePayment {
    static private final String CURRENCY_JSON_KEY = "v";
    static private final String CURRENCY_COLUMN_NAME = "_currency";
    static private final String AMOUNT_JSON_KEY = "c";
    static private final String AMOUNT_COLUMN_NAME = "_amount";

    @Json(name = CURRENCY_JSON_KEY)
    private String mCurrency;

    /**
     * The amount is a boxed Double, so an amount missing from the JSON stays null rather than 0;
     * callers must check it before unboxing.
     */
    @Json(name = AMOUNT_JSON_KEY)
    private Double mAmount;

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double mAmount) {
        this.mAmount = mAmount;
    }
}
