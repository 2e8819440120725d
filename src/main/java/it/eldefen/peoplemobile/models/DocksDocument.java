/*
 * Holds one document entry as Moshi maps it from the Docks API JSON. Each field is bound to a
 * short key through its @Json name and exposed through a plain getter and setter pair. Every value
 * except the two day counters is kept as a raw string, so dates, size, year and month reach
 * callers unparsed and any conversion happens where they are read. Getters return exactly what was
 * parsed or last set, and an absent key leaves its field null.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * @class DocksDocument
 * Model class that parses documents from Docks API Json.
 */
@JsonClass(generateAdapter = false)
public class DocksDocument {

    /**
     * These constants are the wire contract with the API, and Moshi matches them exactly and
     * case-sensitively. If one is changed, Moshi skips the unknown key and leaves its field null
     * instead of failing.
     */
    private static final String CATEGORY_JSON_KEY = "tpid";
    private static final String ID_JSON_KEY = "idr";
    private static final String GUID_JSON_KEY = "g";
    private static final String FILE_NAME_JSON_KEY = "fn";
    private static final String EXTENSION_JSON_KEY = "fe";
    private static final String CREATION_DATE_JSON_KEY = "dt";
    private static final String FILE_SIZE_JSON_KEY = "fskb";
    private static final String YEAR_JSON_KEY = "y";
    private static final String MONTH_JSON_KEY = "m";
    private static final String TAGS_JSON_KEY = "tags";
    private static final String DESC_JSON_KEY = "desc";
    /**
     * The sc and scutc keys fill two separate fields, and nothing here derives one from the other,
     * so each stays null unless its own key is present.
     */
    private static final String EXPIRATION_DATE_JSON_KEY = "sc";
    private static final String EXPIRATION_DATE_UTC_JSON_KEY = "scutc";
    private static final String LOCK_TYPE_JSON_KEY = "lkt";
    /**
     * These two constants lack the _JSON_KEY suffix but are JSON keys all the same, bound to the
     * day-counter fields below.
     */
    private static final String DAYS_TO_EXPIRATION = "ggscade";
    private static final String DAYS_PAST_EXPIRATION = "ggscadu";

    @Json(name = CATEGORY_JSON_KEY)
    private String mCategory;
    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = GUID_JSON_KEY)
    private String mGuid;
    @Json(name = FILE_NAME_JSON_KEY)
    private String mFileName;
    @Json(name = EXTENSION_JSON_KEY)
    private String mFileExtension;
    @Json(name = CREATION_DATE_JSON_KEY)
    private String mCreationDate;
    /**
     * The size from fskb is held as a string, so any numeric use means parsing it at the call
     * site, allowing for null or non-numeric text.
     */
    @Json(name = FILE_SIZE_JSON_KEY)
    private String mFileSize;
    @Json(name = YEAR_JSON_KEY)
    private String mYear;
    @Json(name = MONTH_JSON_KEY)
    private String mMonth;
    @Json(name = TAGS_JSON_KEY)
    private String mTags;
    @Json(name = DESC_JSON_KEY)
    private String mDescription;
    @Json(name = EXPIRATION_DATE_JSON_KEY)
    private String mExpirationDate;
    @Json(name = EXPIRATION_DATE_UTC_JSON_KEY)
    private String mExpirationDateUtc;
    @Json(name = LOCK_TYPE_JSON_KEY)
    private String mLockType;
    /**
     * Unlike the other fields, these two are public boxed Integers. A missing ggscade or ggscadu
     * key leaves null rather than 0, so callers must null-check before unboxing.
     */
    @Json(name = DAYS_TO_EXPIRATION)
    public Integer mDaysToExpiration;
    @Json(name = DAYS_PAST_EXPIRATION)
    public Integer mDaysPastExpiration;

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileExtension() {
        return mFileExtension;
    }

    public void setFileExtension(String fileExtension) {
        mFileExtension = fileExtension;
    }

    public String getCreationDate() {
        return mCreationDate;
    }

    public void setCreationDate(String creationDate) {
        mCreationDate = creationDate;
    }

    public String getFileSize() {
        return mFileSize;
    }

    public void setFileSize(String fileSize) {
        mFileSize = fileSize;
    }

    public String getYear() {
        return mYear;
    }

    public void setYear(String year) {
        mYear = year;
    }

    public String getMonth() {
        return mMonth;
    }

    public void setMonth(String month) {
        mMonth = month;
    }

    public String getTags() {
        return mTags;
    }

    public void setTags(String tags) {
        mTags = tags;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }

    public String getExpirationDateUtc() {
        return mExpirationDateUtc;
    }

    public void setExpirationDateUtc(String expirationDateUtc) {
        mExpirationDateUtc = expirationDateUtc;
    }

    public String getLockType() {
        return mLockType;
    }

    public void setLockType(String lockType) {
        mLockType = lockType;
    }

    /**
     * Returns the boxed value as parsed, so assigning it to an int when it is null throws
     * NullPointerException.
     */
    public Integer getDaysToExpiration() {
        return mDaysToExpiration;
    }

    public void setDaysToExpiration(Integer daysToExpiration) {
        this.mDaysToExpiration = daysToExpiration;
    }

    public Integer getDaysPastExpiration() {
        return mDaysPastExpiration;
    }

    public void setDaysPastExpiration(Integer daysPastExpiration) {
        this.mDaysPastExpiration = daysPastExpiration;
    }
}
