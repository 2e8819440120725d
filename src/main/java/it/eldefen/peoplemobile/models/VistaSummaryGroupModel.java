/*
 * Holds a list of summary items together with an identifier and a date string, filled from the
 * JSON keys guid, dt and items or through the constructor.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = false)
public class VistaSummaryGroupModel {

    private static final String ID_JSON_KEY = "guid";
    private static final String DATE_JSON_KEY = "dt";
    private static final String ITEMS_JSON_KEY = "items";

    @Json(name = "guid")
    private String mGuid;
    /**
     * Kept as the raw string from the payload; nothing here parses or validates it.
     */
    @Json(name = "dt")
    private String mDt;
    @Json(name = "items")
    private List<VistaSummaryItemModel> mItems;

    public VistaSummaryGroupModel(String guid, String dt, List<VistaSummaryItemModel> items) {
        mGuid = guid;
        mDt = dt;
        mItems = items;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public String getDt() {
        return mDt;
    }

    public void setDt(String mDt) {
        this.mDt = mDt;
    }

    /**
     * Returns the stored list reference, which may be null when the items key was absent.
     */
    public List<VistaSummaryItemModel> getItems() {
        return mItems;
    }

    public void setItems(List<VistaSummaryItemModel> mItems) {
        this.mItems = mItems;
    }
}
