/*
 * Holds one card transaction as decoded by Moshi from short JSON keys, covering ids, owner, card
 * details, dates, amounts, merchant data, status and a category list. All fields are public and
 * annotated, so Moshi sets them directly, and the getters and setters are plain pass-throughs. The
 * only derived value is getFavoriteCategory, which walks the category list and returns the first
 * entry flagged as favorite.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.TransactionStatus;
import it.eldefen.peoplemobile.enums.TransactionType;

import java.util.List;

/**
 * Read through Moshi's reflection-based adapter, since no adapter is generated for this class.
 */
@JsonClass(generateAdapter = false)
public class TransactionModel {


    /**
     * Each key must match the payload exactly; Moshi skips names it does not know, so a misspelt
     * key leaves its field null without any error.
     */
    private static final String ID_JSON_KEY = "transid";
    private static final String OWNER_JSON_KEY = "transtit";
    private static final String CREDIT_CARD_LAST_DIGITS_JSON_KEY = "cclastfour";
    private static final String DATE_JSON_KEY = "transdt";
    private static final String EFFECTIVE_DATE_JSON_KEY = "transdtadb";
    private static final String TYPE_JSON_KEY = "transtp";
    private static final String AMOUNT_EUR_JSON_KEY = "transimp";
    private static final String AMOUNT_JSON_KEY = "transimporig";
    private static final String CURRENCY_JSON_KEY = "transval";
    private static final String EXCHANGE_RATE_JSON_KEY = "transcambio";
    private static final String INCREASE_JSON_KEY = "transmagg";
    private static final String MERCHANT_DESCRIPTION_JSON_KEY = "transeserc";
    private static final String MERCHANT_GEO_JSON_KEY = "transesercloc";
    private static final String STATUS_JSON_KEY = "transst";
    private static final String CREDIT_CARD_ID_JSON_KEY = "ccid";
    private static final String CREDIT_CARD_CODENAME_JSON_KEY = "ccc";
    private static final String CREDIT_CARD_DESCRIPTION_JSON_KEY = "ccd";
    private static final String CATEGORIES_JSON_KEY = "categs";

    @Json(name = ID_JSON_KEY)
    public String mId;
    @Json(name = OWNER_JSON_KEY)
    public String mOwner;
    /**
     * Stored as a String rather than a number, so digits such as 0042 keep their leading zeros.
     */
    @Json(name = CREDIT_CARD_LAST_DIGITS_JSON_KEY)
    public String mCreditCardLastDigits;
    /**
     * Both dates are kept as the raw strings from the payload; this class does no date parsing.
     */
    @Json(name = DATE_JSON_KEY)
    public String mDate;
    @Json(name = EFFECTIVE_DATE_JSON_KEY)
    public String mEffectiveDate;
    /**
     * Type and status are decoded into the TransactionType and TransactionStatus enums rather than
     * kept as text.
     */
    @Json(name = TYPE_JSON_KEY)
    public TransactionType mType;
    /**
     * Amounts, exchange rate and increase are single-precision Float values, which carry about
     * seven significant digits, so a value such as 123456.78 is stored only approximately, as
     * 123456.78125.
     */
    @Json(name = AMOUNT_EUR_JSON_KEY)
    public Float mAmountEur;
    @Json(name = AMOUNT_JSON_KEY)
    public Float mAmount;
    @Json(name = EXCHANGE_RATE_JSON_KEY)
    public Float mExchange;
    @Json(name = INCREASE_JSON_KEY)
    public Float mIncrease;
    @Json(name = MERCHANT_DESCRIPTION_JSON_KEY)
    public String mMerchantDescription;
    @Json(name = MERCHANT_GEO_JSON_KEY)
    public String mMerchantGeo;
    @Json(name = STATUS_JSON_KEY)
    public TransactionStatus mStatus;
    @Json(name = CREDIT_CARD_ID_JSON_KEY)
    public String mCreditCardId;
    @Json(name = CURRENCY_JSON_KEY)
    public String mCurrency;
    @Json(name = CREDIT_CARD_CODENAME_JSON_KEY)
    public String mCreditCardCodename;
    @Json(name = CREDIT_CARD_DESCRIPTION_JSON_KEY)
    public String mCreditCardDescription;
    /**
     * Null when the categs key is missing, empty when the payload sends an empty array.
     */
    @Json(name = CATEGORIES_JSON_KEY)
    public List<TransactionCategory> mCategories;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getOwner() {
        return mOwner;
    }

    public void setOwner(String owner) {
        this.mOwner = owner;
    }

    public String getCreditCardLastDigits() {
        return mCreditCardLastDigits;
    }

    public void setCreditCardLastDigits(String creditCardLastDigits) {
        this.mCreditCardLastDigits = creditCardLastDigits;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getEffectiveDate() {
        return mEffectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.mEffectiveDate = effectiveDate;
    }

    public TransactionType getType() {
        return mType;
    }

    public void setType(TransactionType type) {
        this.mType = type;
    }

    public Float getAmountEur() {
        return mAmountEur;
    }

    public void setAmountEur(Float amountEur) {
        this.mAmountEur = amountEur;
    }

    public Float getAmount() {
        return mAmount;
    }

    public void setAmount(Float amount) {
        this.mAmount = amount;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        this.mCurrency = currency;
    }

    public Float getExchange() {
        return mExchange;
    }

    public void setExchange(Float exchange) {
        this.mExchange = exchange;
    }

    public Float getIncrease() {
        return mIncrease;
    }

    public void setIncrease(Float increase) {
        this.mIncrease = increase;
    }

    public String getMerchantDescription() {
        return mMerchantDescription;
    }

    public void setMerchantDescription(String merchantDescription) {
        this.mMerchantDescription = merchantDescription;
    }


    public String getMerchantGeo() {
        return mMerchantGeo;
    }

    public void setMerchantGeo(String merchantGeo) {
        this.mMerchantGeo = merchantGeo;
    }

    public TransactionStatus getStatus() {
        return mStatus;
    }

    public void setStatus(TransactionStatus status) {
        this.mStatus = status;
    }

    public String getCreditCardId() {
        return mCreditCardId;
    }

    public void setCreditCardId(String creditCardId) { this.mCreditCardId = creditCardId; }

    public String getCreditCardCodename() {
        return mCreditCardCodename;
    }

    public void setCreditCardCodename(String creditCardCodename) { this.mCreditCardCodename = creditCardCodename; }

    public String getCreditCardDescription() {
        return mCreditCardDescription;
    }

    public void setCreditCardDescription(String creditCardDescription) { this.mCreditCardDescription = creditCardDescription; }

    public List<TransactionCategory> getCategories() {
        return mCategories;
    }

    public void setCategories(List<TransactionCategory> categories) {
        this.mCategories = categories;
    }

    /**
     * Returns the first category in list order whose favorite flag is true, or null when none is,
     * including for an empty list. The loop unboxes each flag it reaches, so mCategories must be
     * non-null, and each category checked before the match must have a non-null flag. For
     * categories [a false, b true, c true] it returns b.
     */
    public TransactionCategory getFavoriteCategory() {

        for (TransactionCategory category : mCategories) {
            if (category.getFavorite())
                return category;
        }

        return null;
    }
}
