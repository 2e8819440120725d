/*
 * Describes a work area with an id, a code, two business-name strings and a URL, decoded by Moshi
 * from the keys id, c, rg, rs and sofiaurl. Its text form, given by toString, is the alternate
 * business name alone.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class WorkAreaModel {

    private static final String ID_JSON_KEY = "id";
    private static final String CODENAME_JSON_KEY = "c";
    private static final String BUSINESS_NAME_JSON_KEY = "rg";
    private static final String BUSINESS_NAME_ALT_JSON_KEY = "rs";
    private static final String SOFIA_URL_JSON_KEY = "sofiaurl";

    private static final String ID_COLUMN_NAME = "_id";
    private static final String CODENAME_COLUMN_NAME = "_codename";
    private static final String BUSINESS_NAME_COLUMN_NAME = "_business_name";
    private static final String SOFIA_URL_COLUMN_NAME = "_sofia_url";

    @Json(name = "id")
    private String mId;
    @Json(name = "c")
    private String mCodename;
    /**
     * rg and rs map to separate fields that are kept side by side; nothing here falls back from
     * one to the other when either is missing.
     */
    @Json(name = "rg")
    private String mBusinessName;
    @Json(name = "rs")
    private String mBusinessNameAlt;
    @Json(name = "sofiaurl")
    private String mSofiaUrl;


    public WorkAreaModel() {}

    /**
     * Sets only the code; id, both names and the URL stay null, so toString on such an object
     * returns null.
     */
    public WorkAreaModel(String codename) {
        mCodename = codename;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getCodename() {
        return mCodename;
    }

    public void setCodename(String mCodename) {
        this.mCodename = mCodename;
    }

    public String getBusinessName() {
        return mBusinessName;
    }

    public void setBusinessName(String mBusinessName) {
        this.mBusinessName = mBusinessName;
    }

    public String getBusinessNameAlt() {
        return mBusinessNameAlt;
    }

    public void setBusinessNameAlt(String mBusinessNameAlt) {
        this.mBusinessNameAlt = mBusinessNameAlt;
    }

    public String getSofiaUrl() {
        return mSofiaUrl;
    }

    public void setSofiaUrl(String mSofiaUrl) {
        this.mSofiaUrl = mSofiaUrl;
    }

    /**
     * Returns mBusinessNameAlt unchanged, so an object whose rs key was missing yields null
     * instead of text, and the other fields never appear in the result.
     */
    @Override
    public String toString() {
        return mBusinessNameAlt;
    }
}
