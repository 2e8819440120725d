/*
 * Holds one commission together with the customer it belongs to. It is either decoded by Moshi
 * from short JSON keys or built directly with the four-argument constructor, and toString renders
 * it as two lines of text.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public class CommissionModel {
    private static final String ID_JSON_KEY = "id";
    private static final String DESCRIPTION_JSON_KEY = "t";
    private static final String CUSTOMER_ID_JSON_KEY = "cid";
    private static final String CUSTOMER_DESCRIPTION_JSON_KEY = "ct";

    /**
     * Column names that pair with the JSON keys above by prefix.
     */
    private static final String ID_COLUMN_NAME = "_id";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";
    private static final String CUSTOMER_ID_COLUMN_NAME = "_customer_id";
    private static final String CUSTOMER_DESCRIPTION_COLUMN_NAME = "_customer_description";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    @Json(name = CUSTOMER_ID_JSON_KEY)
    private String mCustomerId;

    @Json(name = CUSTOMER_DESCRIPTION_JSON_KEY)
    private String mCustomerDescription;


    // constructors
    public CommissionModel() {
    }

    /**
     * Stores the four values as given, with no checks, so any of them may be null.
     */
    public CommissionModel(String id, String description, String customerId, String customerDescription) {
        this.mId = id;
        this.mDescription = description;
        this.mCustomerId = customerId;
        this.mCustomerDescription = customerDescription;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getCustomerDescription() {
        return mCustomerDescription;
    }

    public void setCustomerDescription(String customerDescription) {
        this.mCustomerDescription = customerDescription;
    }

    /**
     * Puts the customer description on the first line and the commission description on the
     * second. For example, customer Client A and description Job 7 give Client A, a newline, then
     * Job 7. A null field prints as the text null.
     */
    @Override
    public String toString() {
        return String.format("%s\n%s", mCustomerDescription, mDescription);
    }
}
