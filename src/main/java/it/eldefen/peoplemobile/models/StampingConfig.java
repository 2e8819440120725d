/*
 * Holds the causal configuration: a flag for whether a causal is mandatory, and six numbered
 * slots, each with a causal text and an Integer of options. Moshi fills the fields by their @Json
 * keys, so the wire names are "cobb", "c1" to "c6" and "c1opz" to "c6opz". Renaming a Java field
 * therefore does not change the format. Every field is boxed, so a key missing from the JSON
 * leaves that field null.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class StampingConfig {

    private static final String MANDATORY_CAUSAL_COLUMN_NAME = "_mandatory_causal";
    private static final String MANDATORY_CAUSAL_JSON_KEY = "cobb";
    private static final String CAUSAL_1_COLUMN_NAME = "c1";
    private static final String CAUSAL_1_JSON_KEY = "c1";
    private static final String CAUSAL_1_OPTIONS_COLUMN_NAME = "c1opz";
    private static final String CAUSAL_1_OPTIONS_JSON_KEY = "c1opz";
    private static final String CAUSAL_2_COLUMN_NAME = "c2";
    private static final String CAUSAL_2_JSON_KEY = "c2";
    private static final String CAUSAL_2_OPTIONS_COLUMN_NAME = "c2opz";
    private static final String CAUSAL_2_OPTIONS_JSON_KEY = "c2opz";
    private static final String CAUSAL_3_COLUMN_NAME = "c3";
    private static final String CAUSAL_3_JSON_KEY = "c3";
    private static final String CAUSAL_3_OPTIONS_COLUMN_NAME = "c3opz";
    private static final String CAUSAL_3_OPTIONS_JSON_KEY = "c3opz";
    private static final String CAUSAL_4_COLUMN_NAME = "c4";
    private static final String CAUSAL_4_JSON_KEY = "c4";
    private static final String CAUSAL_4_OPTIONS_COLUMN_NAME = "c4opz";
    private static final String CAUSAL_4_OPTIONS_JSON_KEY = "c4opz";
    private static final String CAUSAL_5_COLUMN_NAME = "c5";
    private static final String CAUSAL_5_JSON_KEY = "c5";
    private static final String CAUSAL_5_OPTIONS_COLUMN_NAME = "c5opz";
    private static final String CAUSAL_5_OPTIONS_JSON_KEY = "c5opz";
    private static final String CAUSAL_6_COLUMN_NAME = "c6";
    private static final String CAUSAL_6_JSON_KEY = "c6";
    private static final String CAUSAL_6_OPTIONS_COLUMN_NAME = "c6opz";
    private static final String CAUSAL_6_OPTIONS_JSON_KEY = "c6opz";

    /**
     * Null when "cobb" is absent, so unboxing it straight into a boolean would throw.
     */
    @Json(name = MANDATORY_CAUSAL_JSON_KEY)
    private Boolean mMandatoryCausal;
    /**
     * Slot n's text pairs with the options field of the same number only by naming. The class
     * keeps no list or count of filled slots, so each of the six must be read on its own.
     */
    @Json(name = CAUSAL_1_JSON_KEY)
    private String mCausal1;
    @Json(name = CAUSAL_2_JSON_KEY)
    private String mCausal2;
    @Json(name = CAUSAL_3_JSON_KEY)
    private String mCausal3;
    @Json(name = CAUSAL_4_JSON_KEY)
    private String mCausal4;
    @Json(name = CAUSAL_5_JSON_KEY)
    private String mCausal5;
    @Json(name = CAUSAL_6_JSON_KEY)
    private String mCausal6;
    /**
     * Options for each slot, read as boxed Integers from the cNopz keys. They stay null when
     * absent, so a caller comparing them with an int must check for null first.
     */
    @Json(name = CAUSAL_1_OPTIONS_JSON_KEY)
    private Integer mCausal1Options;
    @Json(name = CAUSAL_2_OPTIONS_JSON_KEY)
    private Integer mCausal2Options;
    @Json(name = CAUSAL_3_OPTIONS_JSON_KEY)
    private Integer mCausal3Options;
    @Json(name = CAUSAL_4_OPTIONS_JSON_KEY)
    private Integer mCausal4Options;
    @Json(name = CAUSAL_5_OPTIONS_JSON_KEY)
    private Integer mCausal5Options;
    @Json(name = CAUSAL_6_OPTIONS_JSON_KEY)
    private Integer mCausal6Options;

    public Boolean getMandatoryCausal() {
        return mMandatoryCausal;
    }

    public void setMandatoryCausal(Boolean mandatoryCausal) {
        mMandatoryCausal = mandatoryCausal;
    }

    /**
     * The getters and setters below only read and replace fields. Nothing is validated, so any
     * string, including null or empty, can be stored in a slot.
     */
    public String getCausal1() {
        return mCausal1;
    }

    public void setCausal1(String causal1) {
        mCausal1 = causal1;
    }

    public String getCausal2() {
        return mCausal2;
    }

    public void setCausal2(String causal2) {
        mCausal2 = causal2;
    }

    public String getCausal3() {
        return mCausal3;
    }

    public void setCausal3(String causal3) {
        mCausal3 = causal3;
    }

    public String getCausal4() {
        return mCausal4;
    }

    public void setCausal4(String causal4) {
        mCausal4 = causal4;
    }

    public String getCausal5() {
        return mCausal5;
    }

    public void setCausal5(String causal5) {
        mCausal5 = causal5;
    }

    public String getCausal6() {
        return mCausal6;
    }

    public void setCausal6(String causal6) {
        mCausal6 = causal6;
    }

    public Integer getCausal1Options() {
        return mCausal1Options;
    }

    public void setCausal1Options(Integer causal1Options) {
        mCausal1Options = causal1Options;
    }

    public Integer getCausal2Options() {
        return mCausal2Options;
    }

    public void setCausal2Options(Integer causal2Options) {
        mCausal2Options = causal2Options;
    }

    public Integer getCausal3Options() {
        return mCausal3Options;
    }

    public void setCausal3Options(Integer causal3Options) {
        mCausal3Options = causal3Options;
    }

    public Integer getCausal4Options() {
        return mCausal4Options;
    }

    public void setCausal4Options(Integer causal4Options) {
        mCausal4Options = causal4Options;
    }

    public Integer getCausal5Options() {
        return mCausal5Options;
    }

    public void setCausal5Options(Integer causal5Options) {
        mCausal5Options = causal5Options;
    }

    public Integer getCausal6Options() {
        return mCausal6Options;
    }

    /**
     * A setter changes only this object; when it is written back out through Moshi, the same keys
     * are used as for reading.
     */
    public void setCausal6Options(Integer causal6Options) {
        mCausal6Options = causal6Options;
    }

}
