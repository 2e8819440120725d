/*
 * Holds the rules of one expense category as Moshi decodes them from JSON with short keys. These
 * cover ceilings, mileage cost and vehicle type, payment and invoice defaults, guest, colleague
 * and commission handling, and an icon, color and public note. Each field has a plain getter and
 * setter with no validation and no links between fields, so callers must do any consistency
 * checks. Primitive and boxed fields decode differently. A missing key leaves a primitive false
 * and a boxed field null. An explicit JSON null is rejected for a primitive but kept for a boxed
 * field.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.CategoryIcon;
import it.eldefen.peoplemobile.enums.ColleaguesMode;
import it.eldefen.peoplemobile.enums.CommissionType;
import it.eldefen.peoplemobile.enums.GuestType;
import it.eldefen.peoplemobile.enums.GuestsMode;
import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.enums.VehicleType;

import java.util.List;

@JsonClass(generateAdapter = false)
public class CategoryModel {
    // attributes
    private static final String ID_JSON_KEY = "id";
    /**
     * Wire keys exactly as the payload spells them. Moshi skips names it does not know, so a key
     * that drifts from the payload leaves its field at its default instead of raising an error.
     */
    private static final String CODENAME_JSON_KEY = "c";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String CEILING_JSON_KEY = "maxs";
    private static final String FIXED_COST_JSON_KEY = "maxfs";
    private static final String TRIM_CEILING_JSON_KEY = "maxsr";
    private static final String DEFAULT_MILEAGE_COST_JSON_KEY = "kmd";
    private static final String DAILY_LIMIT_JSON_KEY = "maxg";
    private static final String REIMBURSABLE_IS_PER_DAY_JSON_KEY = "maxnday";
    private static final String LOCK_REIMBURSEMENT_JSON_KEY = "rdb";
    private static final String LOCK_MILEAGE_COST_JSON_KEY = "kmdb";
    private static final String VEHICLE_TYPE_JSON_KEY = "kmtpa";
    private static final String MANAGE_MILEAGE_COST_JSON_KEY = "km";
    private static final String MANAGE_LOCATION_JSON_KEY = "tls";
    private static final String DEFAULT_PAYMENT_TYPE_JSON_KEY = "tppd";
    private static final String PAYMENT_TYPES_JSON_KEY = "tpp";
    private static final String DEFAULT_INVOICE_TYPE_JSON_KEY = "tpfd";
    private static final String MANAGE_CURRENCY_JSON_KEY = "vl";
    private static final String MANAGE_GUESTS_JSON_KEY = "sp";
    private static final String GUEST_TYPE_JSON_KEY = "sptp";
    private static final String GUESTS_MODE_JSON_KEY = "compilospiti";
    private static final String COLLEAGUES_MODE_JSON_KEY = "compilnomiclg";
    private static final String COMMISSION_TYPE_JSON_KEY = "cm";
    private static final String STRICT_CEILING_JSON_KEY = "maxsb";
    private static final String SHOW_NUMBER_OF_DAYS_JSON_KEY = "nday";
    private static final String FORCE_ATTACHMENT_JSON_KEY = "uplr";
    private static final String ICON_JSON_KEY = "ico";
    private static final String IS_NEGATIVE_JSON_KEY = "isneg";
    private static final String PER_PERSON_CEILING_JSON_KEY = "maxosp";
    private static final String COLOR_JSON_KEY = "colhex";
    private static final String START_END_JSON_KEY = "startendkm";
    private static final String PUBLIC_NOTE_JSON_KEY = "ntp";// public note

    /**
     * Column names that pair with the JSON keys above by prefix, one for each field.
     */
    private static final String ID_COLUMN_NAME = "_id";
    private static final String CODENAME_COLUMN_NAME = "_codename";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";
    private static final String CEILING_COLUMN_NAME = "_ceiling";
    private static final String FIXED_COST_COLUMN_NAME = "_fixed_cost";
    private static final String TRIM_CEILING_COLUMN_NAME = "_trim_ceiling";
    private static final String DEFAULT_MILEAGE_COST_COLUMN_NAME = "_default_mileage_cost";
    private static final String DAILY_LIMIT_COLUMN_NAME = "_daily_limit";
    private static final String REIMBURSABLE_IS_PER_DAY_COLUMN_NAME = "_reimbursable_is_per_day";
    private static final String LOCK_REIMBURSEMENT_COLUMN_NAME = "_lock_reimbursement";
    private static final String LOCK_MILEAGE_COST_COLUMN_NAME = "_lock_mileage_cost";
    private static final String VEHICLES_TYPE_COLUMN_NAME = "_vehicle_type";
    private static final String MANAGE_MILEAGE_COST_COLUMN_NAME = "_manage_mileage_cost";
    private static final String MANAGE_LOCATION_COLUMN_NAME = "_manage_location";
    private static final String DEFAULT_PAYMENT_TYPE_COLUMN_NAME = "_default_payment";
    private static final String PAYMENT_TYPES_COLUMN_NAME = "_payment_types";
    private static final String DEFAULT_INVOICE_TYPE_COLUMN_NAME = "_default_invoice";
    private static final String MANAGE_CURRENCY_COLUMN_NAME = "_manage_currency";
    private static final String MANAGE_GUESTS_COLUMN_NAME = "_manage_guests";
    private static final String GUEST_TYPE_COLUMN_NAME = "_guest_type";
    private static final String GUESTS_MODE_COLUMN_NAME = "_guests_mode";
    private static final String COLLEAGUES_MODE_COLUMN_NAME = "_colleagues_mode";
    private static final String COMMISSION_TYPE_COLUMN_NAME = "_commission_type";
    private static final String STRICT_CEILING_COLUMN_NAME = "_strict_ceiling";
    private static final String SHOW_NUMBER_OF_DAYS_COLUMN_NAME = "_show_number_of_days";
    private static final String FORCE_ATTACHMENT_COLUMN_NAME = "_force_attachment";
    private static final String ICON_COLUMN_NAME = "_icon";
    private static final String IS_NEGATIVE_COLUMN_NAME = "_is_negative";
    private static final String PER_PERSON_CEILING_COLUMN_NAME = "_per_person_ceiling";
    private static final String COLOR_COLUMN_NAME = "_color";
    private static final String START_END_COLUMN_NAME = "_start_end";
    private static final String PUBLIC_NOTE_COLUMN_NAME = "_public_note";// public note


    // attributes
    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = CODENAME_JSON_KEY)
    private String mCodename;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    /**
     * Boxed, so an absent ceiling stays null rather than zero. Any caller that unboxes it without
     * a null check throws NullPointerException.
     */
    @Json(name = CEILING_JSON_KEY)
    private Double mCeiling;

    /**
     * Primitive, so a missing key leaves false. A JSON null here, though, makes Moshi throw
     * JsonDataException, and the whole category fails to decode.
     */
    @Json(name = FIXED_COST_JSON_KEY)
    private boolean mFixedCost;

    @Json(name = TRIM_CEILING_JSON_KEY)
    private boolean mTrimCeiling;

    /**
     * Boxed like the ceiling, so a missing default mileage cost reads as null, not 0.0.
     */
    @Json(name = DEFAULT_MILEAGE_COST_JSON_KEY)
    private Double mDefaultMileageCost;

    /**
     * Integer rather than int, so a missing daily limit is null and stays distinct from a real
     * limit of 0.
     */
    @Json(name = DAILY_LIMIT_JSON_KEY)
    private Integer mDailyLimit;

    @Json(name = REIMBURSABLE_IS_PER_DAY_JSON_KEY)
    private boolean mReimbursableIsPerDay;

    /**
     * Boxed, so it can be true, false or null when the key is absent. Unboxing it directly throws
     * when it is null.
     */
    @Json(name = LOCK_REIMBURSEMENT_JSON_KEY)
    private Boolean mLockReimbursable;

    @Json(name = LOCK_MILEAGE_COST_JSON_KEY)
    private Boolean mLockMileageCost;

    /**
     * Enum fields go through whatever adapter the Moshi instance holds for that enum type, and
     * they stay null when their key is absent.
     */
    @Json(name = VEHICLE_TYPE_JSON_KEY)
    private VehicleType mVehicleType;

    @Json(name = MANAGE_MILEAGE_COST_JSON_KEY)
    private boolean mManageMileageCost;

    @Json(name = MANAGE_LOCATION_JSON_KEY)
    private boolean mManageLocation;

    @Json(name = DEFAULT_PAYMENT_TYPE_JSON_KEY)
    private PaymentType mDefaultPaymentType;

    /**
     * The setter stores the caller's list reference without copying it. Later changes to that list
     * therefore show through the getter.
     */
    @Json(name = PAYMENT_TYPES_JSON_KEY)
    private List<PaymentType> mPaymentTypes;

    @Json(name = DEFAULT_INVOICE_TYPE_JSON_KEY)
    private InvoiceType mDefaultInvoiceType;

    /**
     * Boxed, unlike the other manage flags, so this is the only one of them that can be null.
     */
    @Json(name = MANAGE_CURRENCY_JSON_KEY)
    private Boolean mManageCurrency;

    @Json(name = MANAGE_GUESTS_JSON_KEY)
    private boolean mManageGuests;

    @Json(name = GUEST_TYPE_JSON_KEY)
    private GuestType mGuestType;

    @Json(name = GUESTS_MODE_JSON_KEY)
    private GuestsMode mGuestsMode;

    @Json(name = COLLEAGUES_MODE_JSON_KEY)
    private ColleaguesMode mColleaguesMode;

    @Json(name = COMMISSION_TYPE_JSON_KEY)
    private CommissionType mCommissionType;

    @Json(name = STRICT_CEILING_JSON_KEY)
    private boolean mStrictCeiling;

    @Json(name = SHOW_NUMBER_OF_DAYS_JSON_KEY)
    private boolean showDays;

    @Json(name = FORCE_ATTACHMENT_JSON_KEY)
    private boolean mForceAttachment;

    @Json(name = ICON_JSON_KEY)
    private CategoryIcon mIcon;

    @Json(name = IS_NEGATIVE_JSON_KEY)
    private boolean mNegativeExpense;

    @Json(name = PER_PERSON_CEILING_JSON_KEY)
    private boolean mPerPersonCeiling;

    /**
     * Kept as the raw string from the payload; nothing in this class parses or checks it.
     */
    @Json(name = COLOR_JSON_KEY)
    private String mColor;

    @Json(name = START_END_JSON_KEY)
    private boolean mStartEnd;

    @Json(name = PUBLIC_NOTE_JSON_KEY)
    private String mPublicNote;

    // constructors
    public CategoryModel() {
    }

    // getters and setters
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getCodename() {
        return mCodename;
    }

    public void setCodename(String codename) {
        this.mCodename = codename;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * Returns the boxed value unchanged, so it may be null. Using it directly in an if or with &&
     * unboxes it and throws NullPointerException when it is null.
     */
    public Boolean getLockMileageCost() {
        return mLockMileageCost;
    }

    public void setLockMileageCost(Boolean lockMileageCost) {
        this.mLockMileageCost = lockMileageCost;
    }

    public Boolean getLockReimbursable() {
        return mLockReimbursable;
    }

    public void setLockReimbursable(Boolean lockReimbursable) {
        this.mLockReimbursable = lockReimbursable;
    }

    public Boolean getManageCurrency() {
        return mManageCurrency;
    }

    public void setManageCurrency(Boolean manageCurrency) {
        this.mManageCurrency = manageCurrency;
    }

    /**
     * Flags and their related values are independent. Clearing this flag leaves the guest type and
     * guests mode exactly as they were.
     */
    public boolean isManageGuests() {
        return mManageGuests;
    }

    public void setManageGuests(boolean manageGuests) {
        this.mManageGuests = manageGuests;
    }

    public boolean isManageLocation() {
        return mManageLocation;
    }

    public void setManageLocation(boolean manageLocation) {
        this.mManageLocation = manageLocation;
    }

    /**
     * Turning mileage management off leaves the default mileage cost, its lock and the vehicle
     * type untouched.
     */
    public boolean isManageMileageCost() {
        return mManageMileageCost;
    }

    public void setManageMileageCost(boolean manageMileageCost) {
        this.mManageMileageCost = manageMileageCost;
    }

    /**
     * Stores only the flag. The ceiling value itself is neither checked nor changed here.
     */
    public boolean isStrictCeiling() {
        return mStrictCeiling;
    }

    public void setStrictCeiling(boolean strictCeiling) {
        this.mStrictCeiling = strictCeiling;
    }

    public boolean isTrimCeiling() {
        return mTrimCeiling;
    }

    public void setTrimCeiling(boolean trimCeiling) {
        this.mTrimCeiling = trimCeiling;
    }

    public boolean isForceAttachment() {
        return mForceAttachment;
    }

    public void setForceAttachment(boolean forceAttachment) {
        mForceAttachment = forceAttachment;
    }

    /**
     * Null when no ceiling was decoded or set, so check for null before doing arithmetic with it.
     */
    public Double getCeiling() {
        return mCeiling;
    }

    public void setCeiling(Double ceiling) {
        this.mCeiling = ceiling;
    }

    public Double getDefaultMileageCost() {
        return mDefaultMileageCost;
    }

    public void setDefaultMileageCost(Double defaultMileageCost) {
        this.mDefaultMileageCost = defaultMileageCost;
    }

    public Integer getDailyLimit() {
        return mDailyLimit;
    }

    public void setDailyLimit(Integer dailyLimit) {
        this.mDailyLimit = dailyLimit;
    }

    public GuestType getGuestType() {
        return mGuestType;
    }

    public void setGuestType(GuestType guestType) {
        this.mGuestType = guestType;
    }

    public VehicleType getVehicleType() {
        return mVehicleType;
    }

    public void setVehicleType(VehicleType vehicleType) {
        this.mVehicleType = vehicleType;
    }

    /**
     * Returns the stored list itself. When the key was absent this is null, not an empty list.
     */
    public List<PaymentType> getPaymentTypes() {
        return mPaymentTypes;
    }

    public void setPaymentTypes(List<PaymentType> paymentTypes) {
        this.mPaymentTypes = paymentTypes;
    }

    public PaymentType getDefaultPaymentType() {
        return mDefaultPaymentType;
    }

    /**
     * Nothing here checks that the default appears in the list of payment types. The two can
     * disagree if they are set separately.
     */
    public void setDefaultPaymentType(PaymentType defaultPaymentType) {
        this.mDefaultPaymentType = defaultPaymentType;
    }

    public InvoiceType getDefaultInvoiceType() {
        return mDefaultInvoiceType;
    }

    public void setDefaultInvoiceType(InvoiceType defaultInvoiceType) {
        this.mDefaultInvoiceType = defaultInvoiceType;
    }

    public CommissionType getCommissionType() {
        return mCommissionType;
    }

    public void setCommissionType(CommissionType commissionType) {
        this.mCommissionType = commissionType;
    }

    public boolean isShowDays() {
        return showDays;
    }

    public void setShowDays(boolean showDays) {
        this.showDays = showDays;
    }

    public boolean isReimbursableIsPerDay() {
        return mReimbursableIsPerDay;
    }

    public void setReimbursableIsPerDay(boolean reimbursableIsPerDay) {
        this.mReimbursableIsPerDay = reimbursableIsPerDay;
    }

    public CategoryIcon getIcon() {
        return mIcon;
    }

    public void setIcon(CategoryIcon icon) {
        this.mIcon = icon;
    }

    /**
     * Only reports the flag; no amount in this class has its sign changed because of it.
     */
    public boolean isNegativeExpense() {
        return mNegativeExpense;
    }

    public void setNegativeExpense(boolean negativeExpense) {
        this.mNegativeExpense = negativeExpense;
    }

    public boolean isFixedCost() {
        return mFixedCost;
    }

    public void setFixedCost(boolean fixedCost) {
        this.mFixedCost = fixedCost;
    }

    public boolean isPerPersonCeiling() {
        return mPerPersonCeiling;
    }

    public void setPerPersonCeiling(boolean perPersonCeiling) {
        this.mPerPersonCeiling = perPersonCeiling;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        this.mColor = color;
    }

    public boolean isStartEnd() {
        return mStartEnd;
    }

    public void setStartEnd(boolean startEnd) {
        this.mStartEnd = startEnd;
    }

    /**
     * Null when the payload had no public note.
     */
    public String getPublicNote() {
        return mPublicNote;
    }

    public void setPublicNote(String publicNote) {
        this.mPublicNote = publicNote;
    }

    public ColleaguesMode getColleaguesMode() {
        return mColleaguesMode;
    }

    public void setColleaguesMode(ColleaguesMode colleaguesMode) {
        this.mColleaguesMode = colleaguesMode;
    }

    public GuestsMode getGuestsMode() {
        return mGuestsMode;
    }

    public void setGuestsMode(GuestsMode guestsMode) {
        this.mGuestsMode = guestsMode;
    }

    /**
     * Returns only the description, so that is what appears wherever the category is shown as
     * text. It returns null if no description was decoded.
     */
    @Override
    public String toString() {
        return mDescription;
    }
}
