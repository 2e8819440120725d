/*
 * Bundles the criteria of one document search into a single object that Moshi serializes with the
 * short keys declared below. The criteria are content text with its type, header text with where
 * and type values, a start and end year and month, and tag keywords with their type. All eleven
 * values are Strings, including the years and months, so their format is set by whoever builds the
 * filter. The only constructor takes every field, and the setters let a caller change single
 * criteria afterwards.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

// search parameters for document searches

@JsonClass(generateAdapter = false)
public class DockDocumentFilter {
    private static final String SEARCH_CONTENT_TEXT_JSON_KEY = "finttxt";
    private static final String SEARCH_CONTENT_TYPE_JSON_KEY = "finttxtmt";
    private static final String SEARCH_HEADER_TEXT_JSON_KEY = "ffn";
    private static final String SEARCH_HEADER_WHERE_JSON_KEY = "ffnw";
    private static final String SEARCH_HEADER_TYPE_JSON_KEY = "ffnm";
    private static final String SEARCH_DATE_START_YEAR = "fannos";
    private static final String SEARCH_DATE_END_YEAR = "fannoe";
    private static final String SEARCH_DATE_START_MONTH = "fmeses";
    private static final String SEARCH_DATE_END_MONTH = "fmesee";
    private static final String SEARCH_TAGS_KEYWORDS = "ftags";
    private static final String SEARCH_TAGS_TYPE = "ftagsm";

    @Json(name = SEARCH_CONTENT_TEXT_JSON_KEY)
    private String mSearchContentText;

    @Json(name = SEARCH_CONTENT_TYPE_JSON_KEY)
    private String mSearhContentType;

    @Json(name = SEARCH_HEADER_TEXT_JSON_KEY)
    private String mSearchHeaderText;

    @Json(name = SEARCH_HEADER_WHERE_JSON_KEY)
    private String mSearchHeaderWhere;

    @Json(name = SEARCH_HEADER_TYPE_JSON_KEY)
    private String mSearchHeaderType;

    /**
     * The date range is split into separate year and month strings; a start of March 2020, for
     * instance, travels as start year "2020" plus a start month in whatever format the caller
     * uses.
     */
    @Json(name = SEARCH_DATE_START_YEAR)
    private String mSearchDateStartYear;

    @Json(name = SEARCH_DATE_END_YEAR)
    private String mSearchDateEndYear;

    @Json(name = SEARCH_DATE_START_MONTH)
    private String mSearchDateStartMonth;

    @Json(name = SEARCH_DATE_END_MONTH)
    private String mSearchDateEndMonth;

    @Json(name = SEARCH_TAGS_KEYWORDS)
    private String mTagsKeywords;

    @Json(name = SEARCH_TAGS_TYPE)
    private String mTagsType;

    /**
     * The arguments go straight into the fields in declaration order. Because all of them are
     * Strings, swapping two still compiles and silently sends a value under the wrong key. There
     * is no no-argument constructor, so every filter is built from this full list, with null for
     * unused criteria.
     */
    public DockDocumentFilter(String mSearchContentText,
                              String mSearhContentType,
                              String mSearchHeaderText,
                              String mSearchHeaderWhere,
                              String mSearchHeaderType,
                              String mSearchDateStartYear,
                              String mSearchDateEndYear,
                              String mSearchDateStartMonth,
                              String mSearchDateEndMonth,
                              String mTagsKeywords,
                              String mTagsType) {
        // Under Moshi's default settings, null fields are left out of the written JSON, so passing
        // null drops that criterion from the output.
        this.mSearchContentText = mSearchContentText;
        this.mSearhContentType = mSearhContentType;
        this.mSearchHeaderText = mSearchHeaderText;
        this.mSearchHeaderWhere = mSearchHeaderWhere;
        this.mSearchHeaderType = mSearchHeaderType;
        this.mSearchDateStartYear = mSearchDateStartYear;
        this.mSearchDateEndYear = mSearchDateEndYear;
        this.mSearchDateStartMonth = mSearchDateStartMonth;
        this.mSearchDateEndMonth = mSearchDateEndMonth;
        this.mTagsKeywords = mTagsKeywords;
        this.mTagsType = mTagsType;
    }

    public String getSearchContentText() {
        return mSearchContentText;
    }

    /**
     * Setters replace one criterion in place, so a filter object shared between callers changes
     * for all of them.
     */
    public void setSearchContentText(String mSearchContentText) {
        this.mSearchContentText = mSearchContentText;
    }

    public String getSearhContentType() {
        return mSearhContentType;
    }

    public void setSearhContentType(String mSearhContentType) {
        this.mSearhContentType = mSearhContentType;
    }

    public String getSearchHeaderText() {
        return mSearchHeaderText;
    }

    public void setSearchHeaderText(String mSearchHeaderText) {
        this.mSearchHeaderText = mSearchHeaderText;
    }

    public String getSearchHeaderWhere() {
        return mSearchHeaderWhere;
    }

    public void setSearchHeaderWhere(String mSearchHeaderWhere) {
        this.mSearchHeaderWhere = mSearchHeaderWhere;
    }

    public String getSearchHeaderType() {
        return mSearchHeaderType;
    }

    public void setSearchHeaderType(String mSearchHeaderType) {
        this.mSearchHeaderType = mSearchHeaderType;
    }

    public String getSearchDateStartYear() {
        return mSearchDateStartYear;
    }

    public void setSearchDateStartYear(String mSearchDateStartYear) {
        this.mSearchDateStartYear = mSearchDateStartYear;
    }

    public String getSearchDateEndYear() {
        return mSearchDateEndYear;
    }

    public void setSearchDateEndYear(String mSearchDateEndYear) {
        this.mSearchDateEndYear = mSearchDateEndYear;
    }

    public String getSearchDateStartMonth() {
        return mSearchDateStartMonth;
    }

    public void setSearchDateStartMonth(String mSearchDateStartMonth) {
        this.mSearchDateStartMonth = mSearchDateStartMonth;
    }

    public String getSearchDateEndMonth() {
        return mSearchDateEndMonth;
    }

    public void setSearchDateEndMonth(String mSearchDateEndMonth) {
        this.mSearchDateEndMonth = mSearchDateEndMonth;
    }

    public String getTagsKeywords() {
        return mTagsKeywords;
    }

    public void setTagsKeywords(String mTagsKeywords) {
        this.mTagsKeywords = mTagsKeywords;
    }

    public String getTagsType() {
        return mTagsType;
    }

    public void setTagsType(String mTagsType) {
        this.mTagsType = mTagsType;
    }
}
