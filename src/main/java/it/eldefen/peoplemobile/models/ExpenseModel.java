/*
 * Holds one expense record and moves it between three forms. The first is JSON through Moshi,
 * using the short keys that @Json binds to each field. The second is an Android Parcel, written by
 * writeToParcel and rebuilt by the protected Parcel constructor that CREATOR calls. The third is
 * plain Java access through getters, setters and a few public fields. The Parcel path only works
 * while both methods handle the same fields in the same order, with marker bytes before nullable
 * numbers and Booleans. A few getters derive values instead of returning a field: the
 * default-currency cost is rounded, the icon and kilometre count fall back when unset, and
 * getEffectiveCost chooses an amount and applies its sign.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.CategoryIcon;
import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.LocationType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.utils.MyUtils;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ExpenseModel implements Parcelable {

    /**
     * Column names for a keyed store. Each is prefixed with an underscore and is separate from the
     * JSON keys further down, so changing one of these does not change the JSON wire format.
     */
    private static final String ID_COLUMN_NAME = "_id";
    private static final String CONTAINER_ID_COLUMN_NAME = "_container_id";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";
    private static final String COST_COLUMN_NAME = "_cost";
    private static final String REIMBURSABLE_COLUMN_NAME = "_reimbursable";
    private static final String REQUEST_REIMBURSEMENT_COLUMN_NAME = "_request_reimbursement";
    private static final String DATE_COLUMN_NAME = "_date";
    private static final String TIMESTAMP_COLUMN_NAME = "_timestamp";
    private static final String EMPLOYEE_COLUMN_NAME = "_employee";
    private static final String CATEGORY_ID_COLUMN_NAME = "_category_id";
    private static final String CATEGORY_CODENAME_COLUMN_NAME = "_category_codename";
    private static final String CATEGORY_DESCRIPTION_COLUMN_NAME = "_category_description";
    private static final String LOCATION_COLUMN_NAME = "_location";
    private static final String PAYMENT_TYPE_COLUMN_NAME = "_payment_type";
    private static final String INVOICE_TYPE_COLUMN_NAME = "_invoice_type";
    private static final String INVOICE_SERIAL_COLUMN_NAME = "_invoice_serial";
    private static final String MILEAGE_COLUMN_NAME = "_mileage";
    private static final String MILEAGE_COST_COLUMN_NAME = "_mileage_cost";
    private static final String CURRENCY_COLUMN_NAME = "_currency";
    private static final String ATTACHMENT_COLUMN_NAME = "_attachment";
    private static final String THUMBNAIL_COLUMN_NAME = "_thumbnail";
    private static final String BASE_COST_COLUMN_NAME = "_default_cost";
    private static final String EXCHANGE_RATIO_COLUMN_NAME = "_exchange_ratio";
    private static final String NUMBER_OF_GUESTS_COLUMN_NAME = "_guests";
    private static final String GUESTS_COLUMN_NAME = "_guests_specified";
    private static final String NUMBER_OF_COLLEAGUES_COLUMN_NAME = "_colleagues";
    private static final String COLLEAGUES_COLUMN_NAME = "_colleagues_specified";
    private static final String COMMISSION_ID_COLUMN_NAME = "_commission_id";
    private static final String COMMISSION_CODENAME_COLUMN_NAME = "_commission_codename";
    private static final String COMMISSION_DESCRIPTION_COLUMN_NAME = "_commission_description";
    private static final String COMMISSION_CUSTOMER_ID_COLUMN_NAME = "_commission_customer_id";
    private static final String COMMISSION_CUSTOMER_CODENAME_COLUMN_NAME = "_commission_customer_codename";
    private static final String COMMISSION_CUSTOMER_DESCRIPTION_COLUMN_NAME = "_commission_customer_description";
    private static final String CREDIT_CARD_ID_COLUMN_NAME = "_credit_card_id";
    private static final String CREDIT_CARD_CODENAME_COLUMN_NAME = "_credit_card_codename";
    private static final String CREDIT_CARD_DESCRIPTION_COLUMN_NAME = "_credit_card_description";
    private static final String VEHICLE_ID_COLUMN_NAME = "_vehicle_id";
    private static final String VEHICLE_CODENAME_COLUMN_NAME = "_vehicle_codename";
    private static final String VEHICLE_DESCRIPTION_COLUMN_NAME = "_vehicle_description";
    private static final String COST_CENTRE_ID_COLUMN_NAME = "_cost_centre_id";
    private static final String COST_CENTRE_CODENAME_COLUMN_NAME = "_cost_centre_codename";
    private static final String COST_CENTRE_DESCRIPTION_COLUMN_NAME = "_cost_centre_description";
    private static final String ICON_COLUMN_NAME = "_icon_id";
    private static final String COLOR_COLUMN_NAME = "_color";
    private static final String IS_NEGATIVE_COLUMN_NAME = "_is_negative";
    private static final String DAYS_COLUMN_NAME = "_days";
    private static final String NOTE_ADMIN_COLUMN_NAME = "_note_admin";
    private static final String GEO_START_COLUMN_NAME = "_geo_start";
    private static final String GEO_END_COLUMN_NAME = "_geo_end";
    private static final String GEO_ROUND_TRIP_COLUMN_NAME = "_geo_round_trip";
    private static final String GEO_TIME_LENGTH_COLUMN_NAME = "_geo_time";
    private static final String GEO_KM_COLUMN_NAME = "_geo_km_calc";
    private static final String TRANSACTION_COLUMN_NAME = "_transaction";
    private static final String CAR_BRAND_COLUMN_NAME = "_car_brand";
    private static final String CAR_MODEL_COLUMN_NAME = "_car_model";
    private static final String CAR_PLATE_COLUMN_NAME = "_car_plate";
    private static final String MILESTONES_COLUMN_NAME = "_milestones";

    /**
     * Android uses this creator to rebuild an ExpenseModel from a Parcel, for example when one is
     * passed through an Intent or a saved state Bundle, and to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<ExpenseModel> CREATOR = new Parcelable.Creator<ExpenseModel>() {
        @Override
        public ExpenseModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which must consume values in exactly
            // the order writeToParcel produced them.
            return new ExpenseModel(source);
        }

        @Override
        public ExpenseModel[] newArray(int size) {
            // Returns an array with every slot null; Android fills the slots itself.
            return new ExpenseModel[size];
        }
    };

    private static final String ID_JSON_KEY = "id";
    private static final String DESCRIPTION_JSON_KEY = "t";
    private static final String COST_JSON_KEY = "val";
    private static final String MILEAGE_JSON_KEY = "km";
    private static final String REIMBURSABLE_JSON_KEY = "rib";
    private static final String REQUEST_REIMBURSEMENT_JSON_KEY = "pay";
    private static final String DATE_JSON_KEY = "d";
    private static final String TIMESTAMP_JSON_KEY = "ts";
    private static final String EMPLOYEE_JSON_KEY = "did";
    private static final String CATEGORY_ID_JSON_KEY = "cid";
    private static final String CATEGORY_CODENAME_JSON_KEY = "cc";
    private static final String CATEGORY_DESCRIPTION_JSON_KEY = "cd";
    private static final String LOCATION_JSON_KEY = "tpl";
    private static final String PAYMENT_TYPE_JSON_KEY = "tpp";
    private static final String INVOICE_TYPE_JSON_KEY = "tpf";
    private static final String INVOICE_SERIAL_JSON_KEY = "tpfn";
    private static final String MILEAGE_COST_JSON_KEY = "kmc";
    private static final String CURRENCY_JSON_KEY = "v";
    private static final String EXCHANGE_RATIO_JSON_KEY = "vts";
    private static final String BASE_COST_JSON_KEY = "valv";
    private static final String ATTACHMENT_JSON_KEY = "atchid";
    private static final String THUMBNAIL_JSON_KEY = "atchprw";
    private static final String NUMBER_OF_GUESTS_JSON_KEY = "osp";
    private static final String GUESTS_JSON_KEY = "nomiospiti";
    private static final String NUMBER_OF_COLLEAGUES_JSON_KEY = "col";
    private static final String COLLEAGUES_JSON_KEY = "nomicolleghi";
    private static final String COMMISSION_ID_JSON_KEY = "cmid";
    private static final String COMMISSION_CODENAME_JSON_KEY = "cmc";
    private static final String COMMISSION_DESCRIPTION_JSON_KEY = "cmd";
    private static final String COMMISSION_CUSTOMER_ID_JSON_KEY = "clid";
    private static final String COMMISSION_CUSTOMER_CODENAME_JSON_KEY = "clc";
    private static final String COMMISSION_CUSTOMER_DESCRIPTION_JSON_KEY = "cld";
    private static final String CREDIT_CARD_ID_JSON_KEY = "ccid";
    private static final String CREDIT_CARD_CODENAME_JSON_KEY = "ccc";
    private static final String CREDIT_CARD_DESCRIPTION_JSON_KEY = "ccd";
    private static final String VEHICLE_ID_JSON_KEY = "autid";
    private static final String VEHICLE_CODENAME_JSON_KEY = "autc";
    private static final String VEHICLE_DESCRIPTION_JSON_KEY = "autd";
    private static final String COST_CENTRE_ID_JSON_KEY = "cdcid";
    private static final String COST_CENTRE_CODENAME_JSON_KEY = "cdcc";
    private static final String COST_CENTRE_DESCRIPTION_JSON_KEY = "cdcd";
    private static final String DAYS_JSON_KEY = "snday";
    private static final String ICON_JSON_KEY = "cico";
    private static final String COLOR_JSON_KEY = "ccolhex";
    private static final String IS_NEGATIVE_JSON_KEY = "cisneg";
    private static final String NOTE_ADMIN_JSON_KEY = "namm";
    private static final String GEO_START_JSON_KEY = "kmorigin";
    private static final String GEO_END_JSON_KEY = "kmdestin";
    private static final String GEO_ROUND_TRIP_JSON_KEY = "kmisar";
    private static final String GEO_TIME_LENGTH_JSON_KEY = "kmdurteo";
    private static final String GEO_KM_JSON_KEY = "kmcalc";
    private static final String TRANSACTION_JSON_KEY = "straextid";
    private static final String CAR_BRAND_JSON_KEY = "amar";
    private static final String CAR_MODEL_JSON_KEY = "amod";
    private static final String CAR_PLATE_JSON_KEY = "atar";
    /**
     * The owner id has both a column name and a JSON key declared here. Only the JSON key is
     * attached to a field, mOwnerId.
     */
    private static final String OWNER_ID_COLUMN_NAME = "_owner_id";
    private static final String OWNER_ID_JSON_KEY = "addprofid";
    private static final String MILESTONES_JSON_KEY = "kmtappe";

    /**
     * Read from and written to JSON. The full constructor sets it to an empty string, while the
     * no-argument constructor and Moshi leave it null when the key is absent.
     */
    @Json(name = ID_JSON_KEY)
    private String mId;

    /**
     * Marked transient, so Moshi skips it in both directions. writeToParcel does not write it
     * either, so it is null on any copy rebuilt from JSON or from a Parcel. Callers that need it
     * must set it again through setContainerId.
     */
    private transient String mContainerId;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getContainerId() {
        return mContainerId;
    }

    public void setContainerId(String containerId) {
        mContainerId = containerId;
    }

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    /**
     * The timestamp and the date are both held as boxed Long, so either can be null. The Parcel
     * code writes a presence byte before each one.
     */
    @Json(name = TIMESTAMP_JSON_KEY)
    private Long mTimestamp;

    @Json(name = DATE_JSON_KEY)
    private Long mDate;

    @Json(name = COST_JSON_KEY)
    private Double mCost;

    /**
     * The cost in the default currency. It is stored raw: only getDefaultCurrencyCost rounds it,
     * and getEffectiveCost reads this raw field, not the rounded getter.
     */
    @Json(name = BASE_COST_JSON_KEY)
    private Double mDefaultCurrencyCost;

    /**
     * Held as an amount (Double), not a flag. getEffectiveCost uses it in place of
     * mDefaultCurrencyCost whenever it is non-null, including when it is 0.0.
     */
    @Json(name = REIMBURSABLE_JSON_KEY)
    private Double mReimbursable;

    /**
     * A tri-state Boolean. In a Parcel it is encoded as 0 for null, 1 for true and 2 for false.
     */
    @Json(name = REQUEST_REIMBURSEMENT_JSON_KEY)
    private Boolean mRequestReimbursement;

    @Json(name = ATTACHMENT_JSON_KEY)
    private String mAttachment;

    @Json(name = THUMBNAIL_JSON_KEY)
    private String mThumbnail;

    @Json(name = EMPLOYEE_JSON_KEY)
    private String mEmployeeId;

    @Json(name = CATEGORY_ID_JSON_KEY)
    private String mCategoryId;

    @Json(name = CATEGORY_CODENAME_JSON_KEY)
    private String mCategoryCodename;

    @Json(name = CATEGORY_DESCRIPTION_JSON_KEY)
    private String mCategoryDescription;

    /**
     * The enum fields are parcelled by constant name. Renaming an enum constant makes
     * LocationType.valueOf and the similar calls throw IllegalArgumentException for any name
     * written before the rename.
     */
    @Json(name = LOCATION_JSON_KEY)
    private LocationType mLocationType;

    @Json(name = PAYMENT_TYPE_JSON_KEY)
    private PaymentType mPaymentType;

    @Json(name = INVOICE_TYPE_JSON_KEY)
    private InvoiceType mInvoiceType;

    @Json(name = INVOICE_SERIAL_JSON_KEY)
    private String mInvoiceSerial;

    @Json(name = MILEAGE_JSON_KEY)
    private Double mMileage;

    @Json(name = MILEAGE_COST_JSON_KEY)
    private Double mMileageCost;

    @Json(name = CURRENCY_JSON_KEY)
    private String mCurrency;

    /**
     * Stored only as given. Nothing in this class multiplies mCost by this ratio to produce
     * mDefaultCurrencyCost.
     */
    @Json(name = EXCHANGE_RATIO_JSON_KEY)
    private Double mExchangeRatio;

    /**
     * The guest and colleague counts are kept apart from the names in mGuests and mColleagues.
     * Nothing here checks that a count matches its list, so a count can be non-zero while the list
     * is null.
     */
    @Json(name = NUMBER_OF_GUESTS_JSON_KEY)
    private Integer mNumberOfGuests;

    @Json(name = NUMBER_OF_COLLEAGUES_JSON_KEY)
    private Integer mNumberOfColleagues;

    @Json(name = GUESTS_JSON_KEY)
    private String mGuests;

    /**
     * Parcelled with ColleagueModel.CREATOR through writeTypedList and createTypedArrayList. A
     * null list is written as a -1 length and comes back as null.
     */
    @Json(name = COLLEAGUES_JSON_KEY)
    private List<ColleagueModel> mColleagues;

    @Json(name = COMMISSION_ID_JSON_KEY)
    private String mCommissionId;

    @Json(name = COMMISSION_CODENAME_JSON_KEY)
    private String mCommissionCodename;

    @Json(name = COMMISSION_DESCRIPTION_JSON_KEY)
    private String mCommissionDescription;

    @Json(name = COMMISSION_CUSTOMER_ID_JSON_KEY)
    private String mCommissionClientId;

    @Json(name = COMMISSION_CUSTOMER_CODENAME_JSON_KEY)
    private String mCommissionClientCodename;

    @Json(name = COMMISSION_CUSTOMER_DESCRIPTION_JSON_KEY)
    private String mCommissionClientDescription;

    @Json(name = CREDIT_CARD_ID_JSON_KEY)
    private String mCreditCardId;

    @Json(name = CREDIT_CARD_CODENAME_JSON_KEY)
    private String mCreditCardCodename;

    @Json(name = CREDIT_CARD_DESCRIPTION_JSON_KEY)
    private String mCreditCardDescription;

    @Json(name = VEHICLE_ID_JSON_KEY)
    private String mVehicleId;

    @Json(name = VEHICLE_CODENAME_JSON_KEY)
    private String mVehicleCodename;

    @Json(name = VEHICLE_DESCRIPTION_JSON_KEY)
    private String mVehicleDescription;

    @Json(name = COST_CENTRE_ID_JSON_KEY)
    private String mCostCentreId;

    @Json(name = COST_CENTRE_CODENAME_JSON_KEY)
    private String mCostCentreCodename;

    @Json(name = COST_CENTRE_DESCRIPTION_JSON_KEY)
    private String mCostCentreDescription;

    @Json(name = DAYS_JSON_KEY)
    private Integer mDays;

    /**
     * May be null after Moshi or Parcel input. getCategoryIcon hides that case by returning
     * CategoryIcon.HELP.
     */
    @Json(name = ICON_JSON_KEY)
    private CategoryIcon mCategoryIcon;

    @Json(name = COLOR_JSON_KEY)
    private String mColor;

    /**
     * Decides the sign in getEffectiveCost. When it is true, the chosen amount is negated.
     */
    @Json(name = IS_NEGATIVE_JSON_KEY)
    private Boolean mNegativeCategory;

    @Json(name = NOTE_ADMIN_JSON_KEY)
    private String mNoteAdmin;

    /**
     * These geo, transaction, car and owner fields are public as well as having accessors. Writing
     * through the field or through the setter changes the same value, and neither path validates
     * anything.
     */
    @Json(name = GEO_START_JSON_KEY)
    public String mGeoStart;

    @Json(name = GEO_END_JSON_KEY)
    public String mGeoEnd;

    @Json(name = GEO_ROUND_TRIP_JSON_KEY)
    public Boolean mGeoRoundTrip;

    /**
     * A time length held as a boxed Integer. Its unit is not fixed by this class.
     */
    @Json(name = GEO_TIME_LENGTH_JSON_KEY)
    public Integer mGeoTimeLenght;

    /**
     * Stored as Float, but getGeoKm returns it truncated to an Integer, so any fractional
     * kilometres are lost on read.
     */
    @Json(name = GEO_KM_JSON_KEY)
    public Float mGeoKm;

    @Json(name = TRANSACTION_JSON_KEY)
    public String mTransaction;

    @Json(name = CAR_BRAND_JSON_KEY)
    public String mCarBrand;

    @Json(name = CAR_MODEL_JSON_KEY)
    public String mCarModel;

    @Json(name = CAR_PLATE_JSON_KEY)
    public String mCarPlate;

    @Json(name = OWNER_ID_JSON_KEY)
    public String mOwnerId;

    /**
     * Parcelled with Milestone.CREATOR. Of the getter and setter pair, only the setter replaces
     * the reference, and the list is kept as passed, not copied.
     */
    @Json(name = MILESTONES_JSON_KEY)
    public List<Milestone> mKmMilestones;

    private List<String> mTransactionCategories;

    /**
     * Leaves every field at its Java default of null. Moshi starts from this state when it builds
     * an instance from JSON and then fills only the keys present.
     */
    public ExpenseModel() {
    }

    /**
     * Builds a new expense from the values entered by a caller and gives every other field a fixed
     * starting value. The transaction id and its category list are the only other inputs.
     */
    public ExpenseModel(String description, Long date, Double cost, String categoryId, String transaction, List<String> transactionCategories) {
        mDescription = description;
        mDate = date;
        mCost = cost;
        mCategoryId = categoryId;

        // Defaults chosen here differ from the nulls left by the no-argument constructor. Code
        // that compares objects built both ways will see, for example, 0.0 against null for
        // mMileage. Fields not assigned here, such as mCategoryDescription, mOwnerId and
        // mKmMilestones, stay null.
        mId = "";
        mContainerId = null;
        // Explicitly null colour and false sign flag mean getEffectiveCost can unbox
        // mNegativeCategory without a null check on objects built here.
        mCategoryIcon = CategoryIcon.HELP;
        mColor = null;
        mNegativeCategory = false;
        mTimestamp = 0L;
        // Because this is 0.0 and not null, getEffectiveCost on a freshly built expense returns
        // 0.0 whatever mCost is. For example, with cost 30.0 the result is 0.0 until mReimbursable
        // is set or cleared to null.
        mReimbursable = 0.0;
        // A new expense starts with its reimbursement request set to true.
        mRequestReimbursement = true;
        mAttachment = null;
        mThumbnail = null;
        mEmployeeId = null;
        mCategoryCodename = null;
        // The enum defaults are named constants, not null, so these three fields parcel as
        // constant names from the start.
        mLocationType = LocationType.NULL;
        mPaymentType = PaymentType.NULL;
        mInvoiceType = InvoiceType.NONE;
        mInvoiceSerial = null;
        mMileage = 0.0;
        mMileageCost = 0.0;
        mCurrency = null;
        mDefaultCurrencyCost = null;
        mExchangeRatio = null;
        mNumberOfGuests = 0;
        mGuests = null;
        mNumberOfColleagues = 0;
        mColleagues = null;
        mCommissionId = null;
        mCommissionCodename = null;
        mCommissionDescription = null;
        mCommissionClientId = null;
        mCommissionClientCodename = null;
        mCommissionClientDescription = null;
        mCreditCardId = null;
        mCreditCardCodename = null;
        mCreditCardDescription = null;
        mVehicleId = null;
        mVehicleCodename = null;
        mVehicleDescription = null;
        mCostCentreId = null;
        mCostCentreCodename = null;
        mCostCentreDescription = null;
        mDays = null;
        mNoteAdmin = null;
        mGeoStart = null;
        mGeoEnd = null;
        mGeoRoundTrip = null;
        mGeoTimeLenght = null;
        mGeoKm = null;
        mCarBrand = null;
        mCarModel = null;
        mCarPlate = null;

        mTransaction = transaction;
        // The list reference is stored as given, so later changes the caller makes to that list
        // are visible through getTransactionCategories.
        mTransactionCategories = transactionCategories;
    }

    /**
     * Mirrors writeToParcel field by field. Any field added, removed or reordered in one method
     * must change identically in the other, or every later read shifts and picks up the wrong
     * bytes. mContainerId is not read, so it stays null here.
     */
    protected ExpenseModel(Parcel in) {
        mId = in.readString();
        mDescription = in.readString();
        mColor = in.readString();

        // Decodes the tri-state Boolean: 0 gives null, 1 gives true, and any other byte gives
        // false. The writer only ever emits 2 for false.
        byte tmpMNegativeCategory;
        tmpMNegativeCategory = in.readByte();
        mNegativeCategory = tmpMNegativeCategory == 0 ? null : tmpMNegativeCategory == 1;

        // Each nullable number is preceded by a presence byte. 0 means null and nothing follows;
        // any other byte means the value comes next. Skipping the value read on a 0 keeps the
        // stream aligned.
        if (in.readByte() == 0) {
            mTimestamp = null;
        } else {
            mTimestamp = in.readLong();
        }
        if (in.readByte() == 0) {
            mDate = null;
        } else {
            mDate = in.readLong();
        }
        if (in.readByte() == 0) {
            mCost = null;
        } else {
            mCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            mDefaultCurrencyCost = null;
        } else {
            mDefaultCurrencyCost = in.readDouble();
        }
        if (in.readByte() == 0) {
            mReimbursable = null;
        } else {
            mReimbursable = in.readDouble();
        }
        byte tmpMRequestReimbursement;
        tmpMRequestReimbursement = in.readByte();
        mRequestReimbursement = tmpMRequestReimbursement == 0 ? null : tmpMRequestReimbursement == 1;
        mAttachment = in.readString();
        mThumbnail = in.readString();
        mEmployeeId = in.readString();
        mCategoryId = in.readString();
        mCategoryCodename = in.readString();
        mCategoryDescription = in.readString();
        mInvoiceSerial = in.readString();
        // Enum fields arrive as constant names. A null string restores null, and a non-null name
        // goes through valueOf, which throws for a name the enum no longer has.
        String tmpMLocationType = in.readString();
        mLocationType = tmpMLocationType == null ? null : LocationType.valueOf(tmpMLocationType);
        String tmpMPaymentType = in.readString();
        mPaymentType = tmpMPaymentType == null ? null : PaymentType.valueOf(tmpMPaymentType);
        String tmpMInvoiceType = in.readString();
        mInvoiceType = tmpMInvoiceType == null ? null : InvoiceType.valueOf(tmpMInvoiceType);
        String tmpMCategoryIcon = in.readString();
        mCategoryIcon = tmpMCategoryIcon == null ? null : CategoryIcon.valueOf(tmpMCategoryIcon);
        if (in.readByte() == 0) {
            mMileage = null;
        } else {
            mMileage = in.readDouble();
        }
        if (in.readByte() == 0) {
            mMileageCost = null;
        } else {
            mMileageCost = in.readDouble();
        }
        mCurrency = in.readString();
        if (in.readByte() == 0) {
            mExchangeRatio = null;
        } else {
            mExchangeRatio = in.readDouble();
        }
        if (in.readByte() == 0) {
            mNumberOfGuests = null;
        } else {
            mNumberOfGuests = in.readInt();
        }
        if (in.readByte() == 0) {
            mNumberOfColleagues = null;
        } else {
            mNumberOfColleagues = in.readInt();
        }
        mGuests = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so mColleagues may
        // be null after unparcelling.
        mColleagues = in.createTypedArrayList(ColleagueModel.CREATOR);
        mCommissionId = in.readString();
        mCommissionCodename = in.readString();
        mCommissionDescription = in.readString();
        mCommissionClientId = in.readString();
        mCommissionClientCodename = in.readString();
        mCommissionClientDescription = in.readString();
        mCreditCardId = in.readString();
        mCreditCardCodename = in.readString();
        mCreditCardDescription = in.readString();
        mVehicleId = in.readString();
        mVehicleCodename = in.readString();
        mVehicleDescription = in.readString();
        mCostCentreId = in.readString();
        mCostCentreCodename = in.readString();
        mCostCentreDescription = in.readString();
        if (in.readByte() == 0) {
            mDays = null;
        } else {
            mDays = in.readInt();
        }
        mNoteAdmin = in.readString();
        mGeoStart = in.readString();
        mGeoEnd = in.readString();
        // Same tri-state encoding as the other Boolean fields, read in one statement.
        byte tmpMGeoRoundTrip = in.readByte();
        mGeoRoundTrip = tmpMGeoRoundTrip == 0 ? null : tmpMGeoRoundTrip == 1;
        if (in.readByte() == 0) {
            mGeoTimeLenght = null;
        } else {
            mGeoTimeLenght = in.readInt();
        }
        // mGeoKm is read with readFloat to match the writeFloat in writeToParcel. Reading it as a
        // double would shift every following field.
        if (in.readByte() == 0) {
            mGeoKm = null;
        } else {
            mGeoKm = in.readFloat();
        }
        mTransaction = in.readString();
        mCarBrand = in.readString();
        mCarModel = in.readString();
        mCarPlate = in.readString();
        // mOwnerId, the milestones and the transaction categories come last, in the same order as
        // the end of writeToParcel.
        mOwnerId = in.readString();
        mKmMilestones = in.createTypedArrayList(Milestone.CREATOR);
        // createStringArrayList pairs with writeStringList and also restores a null list as null.
        mTransactionCategories = in.createStringArrayList();
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back. Strings are written
     * directly, including null, while boxed numbers and Booleans need explicit markers, because
     * writeLong, writeDouble and writeInt take primitives and would throw when unboxing a null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDescription);
        dest.writeString(mColor);
        // Tri-state encoding. For example, null writes 0, Boolean.TRUE writes 1 and Boolean.FALSE
        // writes 2, which the reader decodes back to false.
        dest.writeByte((byte) (mNegativeCategory == null ? 0 : mNegativeCategory ? 1 : 2));
        // Writes presence byte 1 followed by the value, or byte 0 alone for null. A timestamp of
        // 1000 becomes the bytes for 1 and then the long 1000.
        if (mTimestamp == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mTimestamp);
        }
        if (mDate == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(mDate);
        }
        if (mCost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mCost);
        }
        if (mDefaultCurrencyCost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mDefaultCurrencyCost);
        }
        if (mReimbursable == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mReimbursable);
        }
        dest.writeByte((byte) (mRequestReimbursement == null ? 0 : mRequestReimbursement ? 1 : 2));
        dest.writeString(mAttachment);
        dest.writeString(mThumbnail);
        dest.writeString(mEmployeeId);
        dest.writeString(mCategoryId);
        dest.writeString(mCategoryCodename);
        dest.writeString(mCategoryDescription);
        dest.writeString(mInvoiceSerial);
        // Enum constants are written by name() so the reader can restore them with valueOf. A null
        // enum is written as a null string.
        dest.writeString(mLocationType == null ? null : mLocationType.name());
        dest.writeString(mPaymentType == null ? null : mPaymentType.name());
        dest.writeString(mInvoiceType == null ? null : mInvoiceType.name());
        dest.writeString(mCategoryIcon == null ? null : mCategoryIcon.name());
        if (mMileage == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mMileage);
        }
        if (mMileageCost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mMileageCost);
        }
        dest.writeString(mCurrency);
        if (mExchangeRatio == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mExchangeRatio);
        }
        if (mNumberOfGuests == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mNumberOfGuests);
        }
        if (mNumberOfColleagues == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mNumberOfColleagues);
        }
        dest.writeString(mGuests);
        // writeTypedList writes a -1 length for a null list, which createTypedArrayList turns back
        // into null.
        dest.writeTypedList(mColleagues);
        dest.writeString(mCommissionId);
        dest.writeString(mCommissionCodename);
        dest.writeString(mCommissionDescription);
        dest.writeString(mCommissionClientId);
        dest.writeString(mCommissionClientCodename);
        dest.writeString(mCommissionClientDescription);
        dest.writeString(mCreditCardId);
        dest.writeString(mCreditCardCodename);
        dest.writeString(mCreditCardDescription);
        dest.writeString(mVehicleId);
        dest.writeString(mVehicleCodename);
        dest.writeString(mVehicleDescription);
        dest.writeString(mCostCentreId);
        dest.writeString(mCostCentreCodename);
        dest.writeString(mCostCentreDescription);
        if (mDays == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mDays);
        }
        dest.writeString(mNoteAdmin);
        dest.writeString(mGeoStart);
        dest.writeString(mGeoEnd);
        // Same 0, 1, 2 encoding as mNegativeCategory and mRequestReimbursement.
        dest.writeByte((byte) (mGeoRoundTrip == null ? 0 : mGeoRoundTrip ? 1 : 2));
        if (mGeoTimeLenght == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mGeoTimeLenght);
        }
        // Written as a float because the field is Float. The reader must use readFloat at the same
        // position.
        if (mGeoKm == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(mGeoKm);
        }
        dest.writeString(mTransaction);
        dest.writeString(mCarBrand);
        dest.writeString(mCarModel);
        dest.writeString(mCarPlate);
        // The owner id, the milestone list and the transaction categories close the stream. Any
        // new field appended here must also be appended at the end of the Parcel constructor.
        dest.writeString(mOwnerId);
        dest.writeTypedList(mKmMilestones);
        dest.writeStringList(mTransactionCategories);
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(Long timestamp) {
        mTimestamp = timestamp;
    }

    public Long getDate() {
        return mDate;
    }

    public void setDate(Long date) {
        mDate = date;
    }

    public Double getCost() {
        return mCost;
    }

    public void setCost(Double cost) {
        mCost = cost;
    }

    /**
     * Returns the stored value passed through MyUtils.roundDouble with a precision argument of 2.
     * The field, the Parcel and getEffectiveCost all keep the unrounded value.
     */
    public Double getDefaultCurrencyCost() {
        return MyUtils.roundDouble(mDefaultCurrencyCost, 2);
    }

    public void setDefaultCurrencyCost(Double defaultCurrencyCost) {
        mDefaultCurrencyCost = defaultCurrencyCost;
    }

    public Double getReimbursable() {
        return mReimbursable;
    }

    public void setReimbursable(Double reimbursable) {
        mReimbursable = reimbursable;
    }

    public Boolean getRequestReimbursement() {
        return mRequestReimbursement;
    }

    public void setRequestReimbursement(Boolean requestReimbursement) {
        mRequestReimbursement = requestReimbursement;
    }

    public String getAttachment() {
        return mAttachment;
    }

    public void setAttachment(String attachment) {
        mAttachment = attachment;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String thumbnail) {
        mThumbnail = thumbnail;
    }

    public String getEmployeeId() {
        return mEmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        mEmployeeId = employeeId;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public String getCategoryCodename() {
        return mCategoryCodename;
    }

    public void setCategoryCodename(String categoryCodename) {
        mCategoryCodename = categoryCodename;
    }

    public String getCategoryDescription() {
        return mCategoryDescription;
    }

    public void setCategoryDescription(String categoryDescription) {
        mCategoryDescription = categoryDescription;
    }

    public LocationType getLocationType() {
        return mLocationType;
    }

    public void setLocationType(LocationType locationType) {
        mLocationType = locationType;
    }

    public PaymentType getPaymentType() {
        return mPaymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        mPaymentType = paymentType;
    }

    public InvoiceType getInvoiceType() {
        return mInvoiceType;
    }

    public void setInvoiceType(InvoiceType invoiceType) {
        mInvoiceType = invoiceType;
    }

    public String getInvoiceSerial() {
        return mInvoiceSerial;
    }

    public void setInvoiceSerial(String invoiceSerial) {
        mInvoiceSerial = invoiceSerial;
    }

    public Double getMileage() {
        return mMileage;
    }

    public void setMileage(Double mileage) {
        mMileage = mileage;
    }

    public Double getMileageCost() {
        return mMileageCost;
    }

    public void setMileageCost(Double mileageCost) {
        mMileageCost = mileageCost;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public Double getExchangeRatio() {
        return mExchangeRatio;
    }

    public void setExchangeRatio(Double exchangeRatio) {
        mExchangeRatio = exchangeRatio;
    }

    public Integer getNumberOfGuests() {
        return mNumberOfGuests;
    }

    public void setNumberOfGuests(Integer numberOfGuests) {
        mNumberOfGuests = numberOfGuests;
    }

    public Integer getNumberOfColleagues() {
        return mNumberOfColleagues;
    }

    public void setNumberOfColleagues(Integer numberOfColleagues) {
        mNumberOfColleagues = numberOfColleagues;
    }

    public String getCommissionId() {
        return mCommissionId;
    }

    public void setCommissionId(String commissionId) {
        mCommissionId = commissionId;
    }

    public String getCommissionCodename() {
        return mCommissionCodename;
    }

    public void setCommissionCodename(String commissionCodename) {
        mCommissionCodename = commissionCodename;
    }

    public String getCommissionDescription() {
        return mCommissionDescription;
    }

    public void setCommissionDescription(String commissionDescription) {
        mCommissionDescription = commissionDescription;
    }

    public String getCommissionClientId() {
        return mCommissionClientId;
    }

    public void setCommissionClientId(String commissionClientId) {
        mCommissionClientId = commissionClientId;
    }

    public String getCommissionClientCodename() {
        return mCommissionClientCodename;
    }

    public void setCommissionClientCodename(String commissionClientCodename) {
        mCommissionClientCodename = commissionClientCodename;
    }

    public String getCommissionClientDescription() {
        return mCommissionClientDescription;
    }

    public void setCommissionClientDescription(String commissionClientDescription) {
        mCommissionClientDescription = commissionClientDescription;
    }

    public String getCreditCardId() {
        return mCreditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        mCreditCardId = creditCardId;
    }

    public String getCreditCardCodename() {
        return mCreditCardCodename;
    }

    public void setCreditCardCodename(String creditCardCodename) {
        mCreditCardCodename = creditCardCodename;
    }

    public String getCreditCardDescription() {
        return mCreditCardDescription;
    }

    public void setCreditCardDescription(String creditCardDescription) {
        mCreditCardDescription = creditCardDescription;
    }

    public String getVehicleId() {
        return mVehicleId;
    }

    public void setVehicleId(String vehicleId) {
        mVehicleId = vehicleId;
    }

    public String getVehicleCodename() {
        return mVehicleCodename;
    }

    public void setVehicleCodename(String vehicleCodename) {
        mVehicleCodename = vehicleCodename;
    }

    public String getVehicleDescription() {
        return mVehicleDescription;
    }

    public void setVehicleDescription(String vehicleDescription) {
        mVehicleDescription = vehicleDescription;
    }

    public String getCostCentreId() {
        return mCostCentreId;
    }

    public void setCostCentreId(String costCentreId) {
        mCostCentreId = costCentreId;
    }

    public String getCostCentreCodename() {
        return mCostCentreCodename;
    }

    public void setCostCentreCodename(String costCentreCodename) {
        mCostCentreCodename = costCentreCodename;
    }

    public String getCostCentreDescription() {
        return mCostCentreDescription;
    }

    public void setCostCentreDescription(String costCentreDescription) {
        mCostCentreDescription = costCentreDescription;
    }

    public Integer getDays() {
        return mDays;
    }

    public void setDays(Integer days) {
        mDays = days;
    }

    /**
     * Falls back to CategoryIcon.HELP when the field is null, so callers never receive null even
     * though the field itself, and what writeToParcel writes, can be null.
     */
    public CategoryIcon getCategoryIcon() {
        return mCategoryIcon != null ? mCategoryIcon : CategoryIcon.HELP;
    }

    public void setCategoryIcon(CategoryIcon categoryIcon) {
        mCategoryIcon = categoryIcon;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public Boolean getNegativeCategory() {
        return mNegativeCategory;
    }

    public void setNegativeCategory(Boolean negativeCategory) {
        mNegativeCategory = negativeCategory;
    }

    public String getNoteAdmin() {
        return mNoteAdmin;
    }

    public void setNoteAdmin(String noteAdmin) {
        mNoteAdmin = noteAdmin;
    }

    /**
     * Reads the same public field that other code may also assign directly.
     */
    public String getGeoStart() {
        return mGeoStart;
    }

    public void setGeoStart(String geoStart) {
        mGeoStart = geoStart;
    }

    public String getGeoEnd() {
        return mGeoEnd;
    }

    public void setGeoEnd(String geoEnd) {
        mGeoEnd = geoEnd;
    }

    public Boolean getGeoRoundTrip() {
        return mGeoRoundTrip;
    }

    public void setGeoRoundTrip(Boolean geoRoundTrip) {
        mGeoRoundTrip = geoRoundTrip;
    }

    public Integer getGeoTimeLenght() {
        return mGeoTimeLenght;
    }

    public void setGeoTimeLenght(Integer geoTimeLenght) {
        mGeoTimeLenght = geoTimeLenght;
    }

    /**
     * Truncates toward zero through intValue, so 12.9f gives 12 and -3.7f gives -3. A null field
     * gives 0.
     */
    public Integer getGeoKm() {
        return mGeoKm != null ? mGeoKm.intValue() : 0;
    }

    /**
     * Takes a Float while the getter returns an Integer, so setGeoKm(12.9f) followed by getGeoKm()
     * yields 12.
     */
    public void setGeoKm(Float geoKm) {
        mGeoKm = geoKm;
    }

    public String getTransaction() {
        return mTransaction;
    }

    public void setTransaction(String transaction) {
        mTransaction = transaction;
    }

    public String getCarBrand() {
        return mCarBrand;
    }

    public void setCarBrand(String carBrand) {
        mCarBrand = carBrand;
    }

    public String getCarModel() {
        return mCarModel;
    }

    public void setCarModel(String carModel) {
        mCarModel = carModel;
    }

    public String getCarPlate() {
        return mCarPlate;
    }

    public void setCarPlate(String carPlate) {
        mCarPlate = carPlate;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this expense's state.
     */
    public List<String> getTransactionCategories() {
        return mTransactionCategories;
    }

    public void setTransactionCategories(List<String> transactionCategories) {
        mTransactionCategories = transactionCategories;
    }

    public String getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(String ownerId) {
        mOwnerId = ownerId;
    }

    /**
     * Prints the identifying fields, the amounts, the enums and the commission, credit card,
     * vehicle and cost-centre references. The guest and colleague entries show the counts, not the
     * names.
     */
    @Override
    public String toString() {
        return "ExpenseModel{" +
                "mId='" + mId + '\'' +
                ", mContainerId='" + mContainerId + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mTimestamp=" + mTimestamp +
                ", mDate=" + mDate +
                ", mCost=" + mCost +
                ", mDefaultCurrencyCost=" + mDefaultCurrencyCost +
                ", mReimbursable=" + mReimbursable +
                ", mRequestReimbursement=" + mRequestReimbursement +
                ", mAttachment='" + mAttachment + '\'' +
                ", mThumbnail='" + mThumbnail + '\'' +
                ", mEmployeeId='" + mEmployeeId + '\'' +
                ", mCategoryId='" + mCategoryId + '\'' +
                ", mCategoryCodename='" + mCategoryCodename + '\'' +
                ", mCategoryDescription='" + mCategoryDescription + '\'' +
                ", mLocationType=" + mLocationType +
                ", mPaymentType=" + mPaymentType +
                ", mInvoiceType=" + mInvoiceType +
                ", mInvoiceSerial='" + mInvoiceSerial + '\'' +
                ", mMileage=" + mMileage +
                ", mMileageCost=" + mMileageCost +
                ", mCurrency='" + mCurrency + '\'' +
                ", mExchangeRatio=" + mExchangeRatio +
                ", mGuests=" + mNumberOfGuests +
                ", mColleagues=" + mNumberOfColleagues +
                ", mCommissionId='" + mCommissionId + '\'' +
                ", mCommissionCodename='" + mCommissionCodename + '\'' +
                ", mCommissionDescription='" + mCommissionDescription + '\'' +
                ", mCommissionClientId='" + mCommissionClientId + '\'' +
                ", mCommissionClientCodename='" + mCommissionClientCodename + '\'' +
                ", mCommissionClientDescription='" + mCommissionClientDescription + '\'' +
                ", mCreditCardId='" + mCreditCardId + '\'' +
                ", mCreditCardCodename='" + mCreditCardCodename + '\'' +
                ", mCreditCardDescription='" + mCreditCardDescription + '\'' +
                ", mVehicleId='" + mVehicleId + '\'' +
                ", mVehicleCodename='" + mVehicleCodename + '\'' +
                ", mVehicleDescription='" + mVehicleDescription + '\'' +
                ", mCostCentreId='" + mCostCentreId + '\'' +
                ", mCostCentreCodename='" + mCostCentreCodename + '\'' +
                ", mCostCentreDescription='" + mCostCentreDescription + '\'' +
                '}';
    }

    /**
     * Chooses the amount as the existing comment describes, then flips its sign for negative
     * categories. For example, reimbursable 40.0 with a negative category gives -40.0.
     * Reimbursable null with default cost 55.5 and a positive category gives 55.5. When
     * mReimbursable is null, mDefaultCurrencyCost must be non-null, because assigning it to the
     * primitive double unboxes it.
     */
    public double getEffectiveCost() {
        double cost;

        // The reimbursable amount, when present, takes precedence over the default-currency cost
        if (mReimbursable != null)
            cost = mReimbursable;
        else
            cost = mDefaultCurrencyCost;

        // mNegativeCategory is unboxed here, so it must be non-null. The full constructor sets it
        // to false, but the no-argument constructor and Moshi leave it null when no value was
        // given.
        if (mNegativeCategory) {
            cost *= -1;
        }

        return cost;
    }

    public String getGuests() {
        return mGuests;
    }

    public void setGuests(String guests) {
        mGuests = guests;
    }

    /**
     * Returns the stored list, which may be null after JSON or Parcel input and is always null
     * after the full constructor until set.
     */
    public List<ColleagueModel> getColleagues() {
        return mColleagues;
    }

    public void setColleagues(List<ColleagueModel> colleagues) {
        mColleagues = colleagues;
    }

    /**
     * Returns the same list that the public mKmMilestones field holds. It may be null when no
     * milestones were set or parsed.
     */
    public List<Milestone> getKmMilestones() {
        return mKmMilestones;
    }

    public void setKmMilestones(List<Milestone> kmMilestones) {
        mKmMilestones = kmMilestones;
    }
}
