/*
 * Holds an event category with its group, two type enums, and counts of expired and expiring
 * events. It can be filled from JSON by Moshi, by one of two constructors, or from an Android
 * Parcel. The header constructor builds a lighter entry, flagged by isHeader, that carries only
 * ids, codes and group data. writeToParcel and the Parcel constructor must stay mirror images, and
 * CREATOR joins them so Android can rebuild instances. The group code and description getters
 * return fixed strings in place of null.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.EventoAnagraficoCategoriaTipoPeriodo;
import it.eldefen.peoplemobile.enums.EventoAnagraficoTipologiaAvanzata;

@JsonClass(generateAdapter = false)
public class VistaEventCategoryModel implements Parcelable {

    private static final String CATEGORY_ID_JSON_KEY = "id";
    private static final String CATEGORY_CODE_JSON_KEY = "c";
    private static final String CATEGORY_DESCRIPTION_JSON_KEY = "d";
    private static final String TYPE_ADVANCED_JSON_KEY = "tpavanz";
    private static final String TYPE_PERIOD_JSON_KEY = "tpperiod";
    private static final String CATEGORY_GROUP_ID_JSON_KEY = "grid";
    private static final String CATEGORY_GROUP_CODE_JSON_KEY = "grc";
    private static final String CATEGORY_GROUP_DESCRIPTION_JSON_KEY = "grd";
    private static final String CATEGORY_GROUP_ORDER_JSON_KEY = "grord";
    private static final String EXPIRED_EVENTS_JSON_KEY = "nevscad";
    private static final String EXPIRING_EVENTS_JSON_KEY = "nevinscad";

    /**
     * The three counters and the group order are ints, so a missing JSON key or the header
     * constructor leaves them at 0, not null.
     */
    @Json(name = CATEGORY_ID_JSON_KEY)
    private String mCategoryId;
    @Json(name =CATEGORY_CODE_JSON_KEY)
    private String mCategoryCode;
    @Json(name = CATEGORY_DESCRIPTION_JSON_KEY)
    private String mCategoryDescription;
    @Json(name = TYPE_ADVANCED_JSON_KEY)
    private EventoAnagraficoTipologiaAvanzata mCategoryTypeAdvanced ;
    @Json(name = TYPE_PERIOD_JSON_KEY)
    private EventoAnagraficoCategoriaTipoPeriodo mCategoryTypePeriod;
    @Json(name = CATEGORY_GROUP_ID_JSON_KEY)
    private String mCategoryGroupId;
    @Json(name = CATEGORY_GROUP_CODE_JSON_KEY)
    private String mCategoryGroupCode;
    @Json(name = CATEGORY_GROUP_DESCRIPTION_JSON_KEY)
    private String mCategoryGroupDescription;
    @Json(name = CATEGORY_GROUP_ORDER_JSON_KEY)
    private int mCategoryGroupOrder;
    @Json(name = EXPIRED_EVENTS_JSON_KEY)
    private int mExpiredEvents;
    @Json(name = EXPIRING_EVENTS_JSON_KEY)
    private int mExpiringEvents;


    private boolean isHeader = false;


    /**
     * Sets every JSON-backed field; isHeader keeps its false initializer, which marks a regular
     * category.
     */
    public VistaEventCategoryModel(String categoryId, String categoryCode, String categoryDescription, EventoAnagraficoTipologiaAvanzata categoryTypeAdvanced, EventoAnagraficoCategoriaTipoPeriodo categoryTypePeriod, String categoryGroupId, String categoryGroupCode, String categoryGroupDescription, int categoryGroupOrder, int expiredEvents, int expiringEvents) {
        this.mCategoryId = categoryId;
        this.mCategoryCode = categoryCode;
        this.mCategoryDescription = categoryDescription;
        this.mCategoryTypeAdvanced = categoryTypeAdvanced;
        this.mCategoryTypePeriod = categoryTypePeriod;
        this.mCategoryGroupId = categoryGroupId;
        this.mCategoryGroupCode = categoryGroupCode;
        this.mCategoryGroupDescription = categoryGroupDescription;
        this.mCategoryGroupOrder = categoryGroupOrder;
        this.mExpiredEvents = expiredEvents;
        this.mExpiringEvents = expiringEvents;
    }

    /**
     * Header variant: the description and both type enums stay null, and the group order and both
     * counters stay 0, so callers should check isHeader() before reading them.
     */
    public VistaEventCategoryModel(String categoryId, String categoryCode, String categoryGroupId, String categoryGroupCode, String categoryGroupDescription, boolean isHeader) {
        this.isHeader = isHeader;
        this.mCategoryId = categoryId;
        this.mCategoryCode = categoryCode;
        this.mCategoryGroupId = categoryGroupId;
        this.mCategoryGroupCode = categoryGroupCode;
        this.mCategoryGroupDescription = categoryGroupDescription;
    }

    /**
     * Reads must follow exactly the order writeToParcel uses: six strings, then two enums, then
     * three ints, then one byte. Reordering either side shifts every value that follows.
     */
    protected VistaEventCategoryModel(Parcel in) {
        mCategoryId = in.readString();
        mCategoryCode = in.readString();
        mCategoryDescription = in.readString();
        mCategoryGroupId = in.readString();
        mCategoryGroupCode = in.readString();
        mCategoryGroupDescription = in.readString();
        // The casts rely on the writer having stored these same enum classes in these slots; a
        // change in order would fail here with ClassCastException.
        mCategoryTypeAdvanced = (EventoAnagraficoTipologiaAvanzata) in.readSerializable();
        mCategoryTypePeriod = (EventoAnagraficoCategoriaTipoPeriodo) in.readSerializable();
        mCategoryGroupOrder = in.readInt();
        mExpiredEvents = in.readInt();
        mExpiringEvents = in.readInt();
        isHeader = in.readByte() != 0;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
    }

    public String getCategoryCode() {
        return mCategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.mCategoryCode = categoryCode;
    }

    public String getCategoryDescription() {
        return mCategoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.mCategoryDescription = categoryDescription;
    }

    public EventoAnagraficoTipologiaAvanzata getCategoryTypeAdvanced() {
        return mCategoryTypeAdvanced;
    }

    public void setCategoryTypeAdvanced(EventoAnagraficoTipologiaAvanzata categoryTypeAdvanced) {
        this.mCategoryTypeAdvanced = categoryTypeAdvanced;
    }

    public EventoAnagraficoCategoriaTipoPeriodo getCategoryTypePeriod() {
        return mCategoryTypePeriod;
    }

    public void setCategoryTypePeriod(EventoAnagraficoCategoriaTipoPeriodo categoryTypePeriod) {
        this.mCategoryTypePeriod = categoryTypePeriod;
    }

    public String getCategoryGroupId() {
        return mCategoryGroupId;
    }

    public void setCategoryGroupId(String categoryGroupId) {
        this.mCategoryGroupId = categoryGroupId;
    }


    /**
     * Never returns null: a missing code gives the four-letter text null, which cannot be told
     * apart from a real code spelled that way.
     */
    public String getCategoryGroupCode() {

        if(this.mCategoryGroupCode == null) {
            return "null";
        }

        return mCategoryGroupCode;
    }

    public void setCategoryGroupCode(String categoryGroupCode) {
        this.mCategoryGroupCode = categoryGroupCode;
    }


    /**
     * Returns - in place of a missing description, so the result is never null.
     */
    public String getCategoryGroupDescription() {

        if(this.mCategoryGroupDescription == null) {
            return "-";

        }

        return mCategoryGroupDescription;
    }

    public void setCategoryGroupDescription(String categoryGroupDescription) {
        this.mCategoryGroupDescription = categoryGroupDescription;
    }

    public int getCategoryGroupOrder() {
        return mCategoryGroupOrder;
    }

    public void setCategoryGroupOrder(int categoryGroupOrder) {
        this.mCategoryGroupOrder = categoryGroupOrder;
    }

    public int getExpiredEvents() {
        return mExpiredEvents;
    }

    public void setExpiredEvents(int expiredEvents) {
        this.mExpiredEvents = expiredEvents;
    }

    public int getExpiringEvents() {
        return mExpiringEvents;
    }

    public void setExpiringEvents(int expiringEvents) {
        this.mExpiringEvents = expiringEvents;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances; createFromParcel passes
     * the work to the Parcel constructor, so all reading stays in one place.
     */
    public static final Creator<VistaEventCategoryModel> CREATOR = new Creator<VistaEventCategoryModel>() {
        @Override
        public VistaEventCategoryModel createFromParcel(Parcel in) {
            return new VistaEventCategoryModel(in);
        }

        @Override
        public VistaEventCategoryModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays require.
            return new VistaEventCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors, which holds because only strings, enums,
        // ints and a byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the raw fields, not the getters, so a null group code or description comes back
        // as null instead of becoming the text null or -.
        parcel.writeString(mCategoryId);
        parcel.writeString(mCategoryCode);
        parcel.writeString(mCategoryDescription);
        parcel.writeString(mCategoryGroupId);
        parcel.writeString(mCategoryGroupCode);
        parcel.writeString(mCategoryGroupDescription);
        // Enums go through Java serialization; a null is written as null and read back as null.
        parcel.writeSerializable(mCategoryTypeAdvanced);
        parcel.writeSerializable(mCategoryTypePeriod);
        parcel.writeInt(mCategoryGroupOrder);
        parcel.writeInt(mExpiredEvents);
        parcel.writeInt(mExpiringEvents);
        // The boolean is packed as one byte, 1 for true and 0 for false, which the != 0 test
        // matches when reading.
        parcel.writeByte((byte) (isHeader ? 1 : 0));
    }
}
