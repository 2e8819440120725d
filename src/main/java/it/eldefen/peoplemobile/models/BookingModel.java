/*
 * A booking request mapped by Moshi to short JSON keys. It holds the office, the category, and the
 * day and hour ranges as strings, an advance payment amount with its currency, an autonomy flag
 * and a note. It has a single constructor that takes all ten fields in declaration order, plus a
 * getter and setter for each field.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class BookingModel {
    static private final String OFFICE_JSON_KEY="sede";
    static private final String CATEGORY_JSON_KEY = "categ";
    static private final String DAY_FROM_JSON_KEY = "ggdal";
    static private final String DAY_TO_JSON_KEY = "ggal";
    /**
     * The hour keys carry from and to values that are stored as raw strings; this class does not
     * check their format or whether the range is in order.
     */
    static private final String HOUR_FROM_JSON_KEY = "hhmmdal";
    static private final String HOUR_TO_JSON_KEY = "hhmmal";
    /**
     * The advance payment is stored flat, as a currency string and a Double under its own keys,
     * rather than as a nested AdvancePayment object.
     */
    static private final String ADVANCE_PAYMENT_CURRENCY_JSON_KEY = "antval";
    static private final String ADVANCE_PAYMENT_JSON_KEY = "ant";
    static private final String AUTONOMY_JSON_KEY = "autom";
    static private final String NOTE_JSON_KEY = "nota";


    @Json(name = OFFICE_JSON_KEY)
    private String mOffice;
    @Json(name = CATEGORY_JSON_KEY)
    private String mCategory;
    @Json(name = DAY_FROM_JSON_KEY)
    private String mDayFrom;
    @Json(name = DAY_TO_JSON_KEY)
    private String mDayTo;
    @Json(name = HOUR_FROM_JSON_KEY)
    private String mHourFrom;
    @Json(name = HOUR_TO_JSON_KEY)
    private String mHourTo;
    @Json(name = ADVANCE_PAYMENT_CURRENCY_JSON_KEY)
    private String mAdvancePaymentCurrency;
    /**
     * The boxed Double and Boolean fields stay null when they are absent, so callers must check
     * them before unboxing.
     */
    @Json(name = ADVANCE_PAYMENT_JSON_KEY)
    private Double mAdvancePayment;
    @Json(name = AUTONOMY_JSON_KEY)
    private Boolean mAutonomy;
    @Json(name = NOTE_JSON_KEY)
    private String mNote;

    /**
     * Ten positional arguments, six of them consecutive Strings, so swapping a pair such as
     * mDayFrom and mDayTo, or mHourFrom and mHourTo, compiles without error and silently stores
     * the wrong values.
     */
    public BookingModel(String mOffice, String mCategory, String mDayFrom, String mDayTo, String mHourFrom, String mHourTo, String mAdvancePaymentCurrency, Double mAdvancePayment, Boolean mAutonomy, String mNote) {
        this.mOffice = mOffice;
        this.mCategory = mCategory;
        this.mDayFrom = mDayFrom;
        this.mDayTo = mDayTo;
        this.mHourFrom = mHourFrom;
        this.mHourTo = mHourTo;
        this.mAdvancePaymentCurrency = mAdvancePaymentCurrency;
        this.mAdvancePayment = mAdvancePayment;
        this.mAutonomy = mAutonomy;
        this.mNote = mNote;
    }

    public String getOffice() {
        return mOffice;
    }

    public void setOffice(String mOffice) {
        this.mOffice = mOffice;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public String getDayFrom() {
        return mDayFrom;
    }

    public void setDayFrom(String mDayFrom) {
        this.mDayFrom = mDayFrom;
    }

    public String getDayTo() {
        return mDayTo;
    }

    public void setDayTo(String mDayTo) {
        this.mDayTo = mDayTo;
    }

    public String getHourFrom() {
        return mHourFrom;
    }

    public void setHourFrom(String mHourFrom) {
        this.mHourFrom = mHourFrom;
    }

    public String getHourTo() {
        return mHourTo;
    }

    public void setHourTo(String mHourTo) {
        this.mHourTo = mHourTo;
    }

    public String getAdvancePaymentCurrency() {

        return mAdvancePaymentCurrency;
    }

    public void setAdvancePaymentCurrency(String mAdvancePaymentCurrency) {
        this.mAdvancePaymentCurrency = mAdvancePaymentCurrency;
    }

    public Double getAdvancePayment() {
        return mAdvancePayment;
    }

    public void setAdvancePayment(Double mAdvancePayment) {
        this.mAdvancePayment = mAdvancePayment;
    }

    public Boolean getAutonomy() {
        return mAutonomy;
    }

    public void setAutonomy(Boolean mAutonomy) {
        this.mAutonomy = mAutonomy;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String mNote) {
        this.mNote = mNote;
    }
}
