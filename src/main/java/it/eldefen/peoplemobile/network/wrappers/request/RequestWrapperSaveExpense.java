/*
 * Holds the values for saving one expense and is serialized by Moshi into a flat JSON object,
 * keyed by the short strings in the constants below. The caller builds it with the long
 * constructor, which copies each argument into the matching public field. The caller then calls
 * setIp, because the IP field is the only one the constructor leaves unset. Nothing here is
 * validated or derived: empty strings, negative amounts and null boxed values are stored exactly
 * as passed.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.LocationType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.models.Milestone;

import java.util.List;

/**
 * With generateAdapter set to false no generated adapter is used, so Moshi serializes this class
 * by reflection over its instance fields and skips the static key constants.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperSaveExpense {
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String CONTAINER_ID_JSON_KEY = "nsguid";
    private static final String CONTAINER_DESCRIPTION_JSON_KEY = "nsnewd";
    private static final String CONTAINER_LOCATION_JSON_KEY = "nsnewl";
    private static final String NEW_CONTAINER_JSON_KEY = "nscreate";
    /**
     * Here sid identifies the expense itself, while RequestWrapperSaveRequest binds the same key
     * to its history id, so a key's meaning depends on which wrapper carries it.
     */
    private static final String EXPENSE_ID_JSON_KEY = "sid";
    private static final String EXPENSE_DATE_JSON_KEY = "sdt";
    private static final String EXPENSE_CATEGORY_JSON_KEY = "scat";
    private static final String EXPENSE_DESCRIPTION_JSON_KEY = "stxt";
    private static final String EXPENSE_INVOICE_TYPE_JSON_KEY = "stpf";
    private static final String EXPENSE_INVOICE_CODE_JSON_KEY = "snumf";
    private static final String EXPENSE_COST_CENTRE_JSON_KEY = "scdc";
    private static final String EXPENSE_PAYMENT_TYPE_JSON_KEY = "stpp";
    private static final String EXPENSE_CURRENCY_JSON_KEY = "sv";
    private static final String EXPENSE_EXCHANGE_RATE_JSON_KEY = "svts";
    private static final String EXPENSE_PER_KM_COST_JSON_KEY = "sckm";
    private static final String EXPENSE_TRANSACTION_ID_JSON_KEY = "straextid";
    private static final String EXPENSE_KM_JSON_KEY = "skm";
    private static final String EXPENSE_COST_JSON_KEY = "sc";
    private static final String EXPENSE_MAX_REIMBURSABLE_JSON_KEY = "sr";
    private static final String EXPENSE_GUESTS_JSON_KEY = "snosp";
    private static final String EXPENSE_COLLEAGUES_JSON_KEY = "sncol";
    private static final String EXPENSE_DAYS_JSON_KEY = "snday";
    private static final String EXPENSE_IP_JSON_KEY = "ipadd";
    private static final String EXPENSE_COMMISSION_ID_JSON_KEY = "scom";
    private static final String EXPENSE_OWED_BY_CLIENT_JSON_KEY = "scomtocli";
    private static final String EXPENSE_TO_BE_REIMBURSED_JSON_KEY = "spay";
    private static final String EXPENSE_VEHICLE_ID_JSON_KEY = "sautaz";
    private static final String EXPENSE_LOCATION_TYPE_JSON = "stpl";
    private static final String EXPENSE_CREDIT_CARD_ID_JSON_KEY = "scc";
    private static final String EXPENSE_ATTACHMENT_JSON_KEY = "attch";
    private static final String EXPENSE_ATTACHMENT_TYPE_JSON_KEY = "attchctype";
    private static final String EXPENSE_ATTACHMENT_REMOVE_JSON_KEY = "attchremove";
    private static final String EXPENSE_GEO_START_JSON_KEY = "kmorigin";
    private static final String EXPENSE_GEO_END_JSON_KEY = "kmdestin";
    private static final String EXPENSE_GEO_ROUND_TRIP_JSON_KEY = "kmisar";
    private static final String EXPENSE_GEO_TIME_LENGTH_JSON_KEY = "kmdurteo";
    private static final String EXPENSE_GEO_KM_JSON_KEY = "kmcalc";
    private static final String EXPENSE_CAR_BRAND_JSON_KEY = "amar";
    private static final String EXPENSE_CAR_MODEL_JSON_KEY = "amod";
    private static final String EXPENSE_CAR_PLATE_JSON_KEY = "atar";
    private static final String SPECIFIED_COLLEAGUES_JSON_KEY = "clg";
    private static final String SPECIFIED_GUESTS_JSON_KEY = "nomiospiti";
    private static final String EXTRA_MILESTONES_JSON_KEY = "kmtappe";

    @Json(name = WORK_AREA_JSON_KEY)
    public String mWorkarea;
    @Json(name = PROFILE_JSON_KEY)
    public String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    public String mSubject;
    @Json(name = CONTAINER_ID_JSON_KEY)
    public String mContainerId;
    @Json(name = CONTAINER_DESCRIPTION_JSON_KEY)
    public String mContainerDescription;
    @Json(name = CONTAINER_LOCATION_JSON_KEY)
    public String mContainerLocation;
    /**
     * A primitive boolean cannot be null, so this key is written in every request, as false when
     * the caller passes false. The boxed Boolean, Integer and Double fields can be null, and with
     * Moshi's default writer settings a null field is left out of the JSON.
     */
    @Json(name = NEW_CONTAINER_JSON_KEY)
    public boolean mNewContainer;
    @Json(name = EXPENSE_ID_JSON_KEY)
    public String mId;
    @Json(name = EXPENSE_DATE_JSON_KEY)
    public String mDate;
    @Json(name = EXPENSE_CATEGORY_JSON_KEY)
    public String mCategory;
    @Json(name = EXPENSE_DESCRIPTION_JSON_KEY)
    public String mDescription;
    @Json(name = EXPENSE_INVOICE_TYPE_JSON_KEY)
    public InvoiceType mInvoiceType;
    @Json(name = EXPENSE_INVOICE_CODE_JSON_KEY)
    public String mInvoiceCode;
    @Json(name = EXPENSE_COST_CENTRE_JSON_KEY)
    public String mCostCentreId;
    @Json(name = EXPENSE_PAYMENT_TYPE_JSON_KEY)
    public PaymentType mPaymentType;
    @Json(name = EXPENSE_CURRENCY_JSON_KEY)
    public String mCurrencyId;
    @Json(name = EXPENSE_EXCHANGE_RATE_JSON_KEY)
    public Double mExchangeRate;
    @Json(name = EXPENSE_PER_KM_COST_JSON_KEY)
    public Double mCostPerKm;
    /**
     * Kilometres travel as an Integer, so this key carries whole kilometres only; the per-km cost
     * above is a Double and is not multiplied by this count anywhere in this class.
     */
    @Json(name = EXPENSE_KM_JSON_KEY)
    public Integer mKm;
    @Json(name = EXPENSE_COST_JSON_KEY)
    public Double mCost;
    @Json(name = EXPENSE_MAX_REIMBURSABLE_JSON_KEY)
    public Double mReimbursableCost;
    @Json(name = EXPENSE_GUESTS_JSON_KEY)
    public Integer mGuest;
    @Json(name = EXPENSE_COLLEAGUES_JSON_KEY)
    public Integer mColleagues;
    @Json(name = EXPENSE_DAYS_JSON_KEY)
    public Integer mDays;
    @Json(name = EXPENSE_COMMISSION_ID_JSON_KEY)
    public String mCommissionId;
    @Json(name = EXPENSE_OWED_BY_CLIENT_JSON_KEY)
    public Boolean mOwedByClient;
    @Json(name = EXPENSE_TO_BE_REIMBURSED_JSON_KEY)
    public Boolean mToBeReimbursed;
    @Json(name = EXPENSE_VEHICLE_ID_JSON_KEY)
    public String mVehicleId;
    @Json(name = EXPENSE_LOCATION_TYPE_JSON)
    public LocationType mLocationType;
    @Json(name = EXPENSE_CREDIT_CARD_ID_JSON_KEY)
    public String mCreditCardId;
    /**
     * The attachment is carried as one string, with its content type in the next field; removal is
     * signalled by the separate Boolean below rather than by this field.
     */
    @Json(name = EXPENSE_ATTACHMENT_JSON_KEY)
    public String mAttachment;
    @Json(name = EXPENSE_ATTACHMENT_TYPE_JSON_KEY)
    public String mAttachmentContentType;
    @Json(name = EXPENSE_ATTACHMENT_REMOVE_JSON_KEY)
    public Boolean mAttachmentToBeRemoved;
    /**
     * The geo fields describe a route: start and end as strings, a round-trip flag, a duration and
     * a computed distance. mGeoKm is a different key from mKm, so one request can carry both
     * distances.
     */
    @Json(name = EXPENSE_GEO_START_JSON_KEY)
    public String mGeoStart;
    @Json(name = EXPENSE_GEO_END_JSON_KEY)
    public String mGeoEnd;
    @Json(name = EXPENSE_GEO_ROUND_TRIP_JSON_KEY)
    public Boolean mGeoRoundTrip;
    @Json(name = EXPENSE_GEO_TIME_LENGTH_JSON_KEY)
    public Integer mGeoTimeLenght;
    @Json(name = EXPENSE_GEO_KM_JSON_KEY)
    public Integer mGeoKm;
    @Json(name = EXPENSE_CAR_BRAND_JSON_KEY)
    public String mCarBrand;
    @Json(name = EXPENSE_CAR_MODEL_JSON_KEY)
    public String mCarModel;
    @Json(name = EXPENSE_CAR_PLATE_JSON_KEY)
    public String mCarPlate;
    @Json(name = EXPENSE_TRANSACTION_ID_JSON_KEY)
    public String mTransactionId;
    /**
     * Moshi writes this as a JSON array of strings. The list object itself is stored, not copied,
     * so edits the caller makes to it before serialization appear in the output.
     */
    @Json(name = SPECIFIED_COLLEAGUES_JSON_KEY)
    public List<String> mSpecifiedColleagues;
    /**
     * Guests are named in a single string, unlike the colleagues above, which travel as a list.
     */
    @Json(name = SPECIFIED_GUESTS_JSON_KEY)
    public String mSpecifiedGuests;
    /**
     * Each Milestone is written with whatever adapter Moshi resolves for that type. This list is
     * also kept by reference.
     */
    @Json(name = EXTRA_MILESTONES_JSON_KEY)
    public List<Milestone> mExtraMilestones;

    /**
     * The constructor has no parameter for this field. It stays null, and is therefore omitted
     * under default Moshi settings, until setIp is called.
     */
    @Json(name = EXPENSE_IP_JSON_KEY)
    public String mIp;


    /**
     * Takes 45 arguments and assigns each one straight to its field. The order mostly follows the
     * field declarations, except that newContainer comes before the container id. Many
     * neighbouring parameters share a type, so swapping two String or Double arguments still
     * compiles but sends the values under each other's keys.
     */
    public RequestWrapperSaveExpense(String workarea, String profile, String subject, boolean newContainer, String containerId, String containerDescription, String containerLocation,
                                     String id, String date, String category, String description, InvoiceType invoiceType, String invoiceCode, String costCentreId,
                                     PaymentType paymentType, String currencyId, Double exchangeRate, Double costPerKm, Integer km, Double cost, Double reimbursableCost,
                                     Integer guest, Integer colleagues, Integer days, String commissionId, Boolean owedByClient, Boolean toBeReimbursed, String vehicleId,
                                     LocationType locationType, String creditCardId, String attachment, String attachmentContentType, Boolean attachmentToBeRemoved,
                                     String geoStart, String geoEnd, Boolean geoRoundTrip, Integer geoTimeLenght, Integer geoKm, String carBrand, String carModel,
                                     String carPlate, String transactionId, List<String> specifiedColleagues, String specifiedGuests, List<Milestone> extraMilestones) {

        mWorkarea = workarea;
        mProfile = profile;
        mSubject = subject;

        // All three container values are stored whatever this flag says. Nothing here clears the
        // id when a new container is requested, so the caller decides which of them to fill.
        mNewContainer = newContainer;

        mContainerId = containerId;
        mContainerDescription = containerDescription;
        mContainerLocation = containerLocation;

        mId = id;
        mDate = date;
        mCategory = category;
        mDescription = description;
        mInvoiceType = invoiceType;
        mInvoiceCode = invoiceCode;
        mCostCentreId = costCentreId;
        mPaymentType = paymentType;
        mCurrencyId = currencyId;
        mExchangeRate = exchangeRate;
        mCostPerKm = costPerKm;
        mKm = km;
        mCost = cost;
        mReimbursableCost = reimbursableCost;
        mGuest = guest;
        mColleagues = colleagues;
        mDays = days;
        mCommissionId = commissionId;
        mOwedByClient = owedByClient;
        mToBeReimbursed = toBeReimbursed;
        mVehicleId = vehicleId;
        mLocationType = locationType;
        mCreditCardId = creditCardId;
        mAttachment = attachment;
        mAttachmentContentType = attachmentContentType;
        mAttachmentToBeRemoved = attachmentToBeRemoved;

        mGeoStart = geoStart;
        mGeoEnd = geoEnd;
        mGeoRoundTrip = geoRoundTrip;
        mGeoTimeLenght = geoTimeLenght;
        mGeoKm = geoKm;
        mCarBrand = carBrand;
        mCarModel = carModel;
        mCarPlate = carPlate;
        mTransactionId = transactionId;

        // Both lists are kept as the caller's own objects, so their contents at serialization time
        // are what gets sent.
        mSpecifiedColleagues = specifiedColleagues;
        mSpecifiedGuests = specifiedGuests;
        mExtraMilestones = extraMilestones;

    }

    /**
     * This is the only setter in the class. Call it after construction and before serialization;
     * otherwise the IP key is missing from the request.
     */
    public void setIp(String ip) {
        mIp = ip;
    }
}
