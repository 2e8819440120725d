/*
 * Links a transaction to one category id and flags whether it is the favorite;
 * TransactionModel.getFavoriteCategory scans a list of these for the first flagged entry.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class TransactionCategory {

    private static final String ID_JSON_KEY = "cid";
    private static final String FAVORITE_JSON_KEY = "isp";

    @Json(name = ID_JSON_KEY)
    private String mId;
    @Json(name = FAVORITE_JSON_KEY)
    private Boolean mFavorite;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Returns the boxed flag as stored, null when the isp key was absent.
     */
    public Boolean getFavorite() {
        return mFavorite;
    }

    public void setFavorite(Boolean favorite) {
        this.mFavorite = favorite;
    }
}
