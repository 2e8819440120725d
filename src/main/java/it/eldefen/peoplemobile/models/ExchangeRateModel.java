/*
 * Maps one exchange rate entry from JSON: a code under iso, a date string under dt and the rate
 * value under q.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * @class ExchangeRateModel
 * Model class for exchange rates.
 */
@JsonClass(generateAdapter = false)
public class ExchangeRateModel {

    private static final String ISO_JSON_KEY = "iso";
    private static final String DATE_JSON_KEY = "dt";
    private static final String VALUE_JSON_KEY = "q";

    @Json(name = ISO_JSON_KEY)
    public String mIso;
    @Json(name = DATE_JSON_KEY)
    public String mDate;
    /**
     * The rate is a boxed Double, so a missing q leaves null. All three fields are public and can
     * be written directly without the setters.
     */
    @Json(name = VALUE_JSON_KEY)
    public Double mValue;

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getIso() {
        return mIso;
    }

    public void setIso(String iso) {
        mIso = iso;
    }

    public Double getValue() {
        return mValue;
    }

    public void setValue(Double value) {
        mValue = value;
    }
}
