/*
 * Holds configuration values read from JSON through Moshi: each field annotated with @Json takes
 * its value from the short key named there, while the work area has no such annotation. Callers
 * fill and read the object through plain getters and setters with no validation or defaults, so
 * every flag, mode and list stays null until JSON or a setter supplies it. Two groups of string
 * constants sit beside the fields, but only the annotations drive the JSON mapping in the code
 * shown.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.AssignmentMode;
import it.eldefen.peoplemobile.enums.ContainerPeriod;

import java.util.List;

/**
 * With generateAdapter set to false, Moshi builds no generated adapter for this class and binds it
 * by reflection over its fields, which relies on the no-argument constructor and non-final fields.
 */
@JsonClass(generateAdapter = false)
public class ParametersModel {

    /**
     * Column names begin with an underscore and differ from the JSON keys below; for example the
     * period is "_period" here but "pper" in JSON, so a lookup using one name will not match the
     * other.
     */
    private static final String WORK_AREA_COLUMN_NAME = "_work_area";
    private static final String DEFAULT_CURRENCY_COLUMN_NAME = "_default_currency";
    private static final String WORKFLOW_COLUMN_NAME = "_workflow";
    private static final String FORCE_APPROVAL_COLUMN_NAME = "_force_approval";
    private static final String PRE_APPROVAL_COLUMN_NAME = "_pre_approval";
    private static final String FORCE_REFUSAL_COLUMN_NAME = "_force_refusal";
    private static final String DEFAULT_DESCRIPTION_COLUMN_NAME = "_default_description";
    private static final String LOCK_DESCRIPTION_COLUMN_NAME = "_lock_description";
    private static final String FORCE_CREDIT_CARD_COLUMN_NAME = "_force_credit_card";
    private static final String CREDIT_CARD_ASSIGNMENT_MODE_COLUMN_NAME = "_credit_card_assignment_mode";
    private static final String COST_CENTRE_COLUMN_NAME = "_cost_centre";
    private static final String VEHICLE_ASSIGNMENT_MODE_COLUMN_NAME = "_vehicle_assignment_mode";
    private static final String HIDE_CLIENT_COLUMN_NAME = "_hide_client";
    private static final String ADVANCE_PAYMENTS_BALANCE_COLUMN_NAME = "_advance_payments";
    private static final String CONTAINERS_PERIOD_COLUMN_NAME = "_period";
    private static final String ENABLED_CATEGORIES_COLUMN_NAME = "_enabled_categories";

    private static final String WORKFLOW_JSON_KEY = "wf";
    private static final String FORCE_APPROVAL_JSON_KEY = "notaareq";
    private static final String PRE_APPROVAL_JSON_KEY = "stpre";
    private static final String FORCE_REFUSAL_JSON_KEY = "notarreq";
    private static final String DEFAULT_DESCRIPTION_JSON_KEY = "descrdef";
    private static final String LOCK_DESCRIPTION_JSON_KEY = "descrblock";
    private static final String FORCE_CREDIT_CARD_JSON_KEY = "credreq";
    private static final String CREDIT_CARD_ASSIGNMENT_MODE_JSON_KEY = "ccmod";
    private static final String COST_CENTRE_JSON_KEY = "cc";
    private static final String VEHICLE_ASSIGNMENT_MODE_JSON_KEY = "aamod";
    private static final String HIDE_CLIENT_JSON_KEY = "hidecli";
    private static final String DEFAULT_CURRENCY_JSON_KEY = "val";
    private static final String ADVANCE_PAYMENTS_BALANCE_JSON_KEY = "antc";
    private static final String CONTAINERS_PERIOD_JSON_KEY = "pper";
    private static final String ENABLED_CATEGORIES_JSON_KEY = "pcatv";

    /**
     * Moshi reads the "antc" array into a List of AdvancePayment using that type's own adapter; a
     * missing key or a JSON null leaves the field null.
     */
    @Json(name = "antc")
    private List<AdvancePayment> mAdvancePayments;
    @Json(name = "ccmod")
    private AssignmentMode mCreditCardAssignmentMode;
    @Json(name = "aamod")
    private AssignmentMode mVehicleAssignmentMode;
    @Json(name = "val")
    private String mDefaultCurrency;
    /**
     * The flags use Boolean rather than boolean, so a key missing from the JSON leaves null
     * instead of false; callers should compare with Boolean.TRUE or check for null to avoid an
     * unboxing NullPointerException.
     */
    @Json(name = "wf")
    private Boolean mWorkFlow;
    @Json(name = "stpre")
    private Boolean mPreApproval;
    @Json(name = "descrblock")
    private Boolean mLockDescription;
    @Json(name = "descrdef")
    private String mDefaultDescription;
    @Json(name = "credreq")
    private Boolean mForceCreditCard;
    @Json(name = "cc")
    private Boolean mCostCentre;
    @Json(name = "notaareq")
    private Boolean mForceApproval;
    @Json(name = "notarreq")
    private Boolean mForceRefusal;
    @Json(name = "hidecli")
    private Boolean mHideClient;
    @Json(name = "pper")
    private ContainerPeriod mPeriod;
    @Json(name = "pcatv")
    private List<String> mEnabledCategories;

    private String mWorkArea;

    /**
     * Moshi's reflective adapter calls this no-argument constructor to create the instance before
     * assigning fields, so every field starts as null.
     */
    public ParametersModel() {
    }

    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getDefaultCurrency() {
        return mDefaultCurrency;
    }

    public void setDefaultCurrency(String defaultCurrency) {
        mDefaultCurrency = defaultCurrency;
    }

    public Boolean getWorkFlow() {
        return mWorkFlow;
    }

    public void setWorkFlow(Boolean workFlow) {
        mWorkFlow = workFlow;
    }

    public Boolean getPreApproval() {
        return mPreApproval;
    }

    public void setPreApproval(Boolean preApproval) {
        mPreApproval = preApproval;
    }

    public Boolean getLockDescription() {
        return mLockDescription;
    }

    public void setLockDescription(Boolean lockDescription) {
        mLockDescription = lockDescription;
    }

    public String getDefaultDescription() {
        return mDefaultDescription;
    }

    public void setDefaultDescription(String defaultDescription) {
        mDefaultDescription = defaultDescription;
    }

    public Boolean getForceCreditCard() {
        return mForceCreditCard;
    }

    public void setForceCreditCard(Boolean forceCreditCard) {
        mForceCreditCard = forceCreditCard;
    }

    public Boolean getCostCentre() {
        return mCostCentre;
    }

    public void setCostCentre(Boolean costCentre) {
        mCostCentre = costCentre;
    }

    public Boolean getForceApproval() {
        return mForceApproval;
    }

    public void setForceApproval(Boolean forceApproval) {
        mForceApproval = forceApproval;
    }

    public Boolean getForceRefusal() {
        return mForceRefusal;
    }

    public void setForceRefusal(Boolean forceRefusal) {
        mForceRefusal = forceRefusal;
    }

    public Boolean getHideClient() {
        return mHideClient;
    }

    public void setHideClient(Boolean hideClient) {
        mHideClient = hideClient;
    }

    public ContainerPeriod getPeriod() {
        return mPeriod;
    }

    public void setPeriod(ContainerPeriod period) {
        mPeriod = period;
    }

    /**
     * Returns the stored list itself, or null when "pcatv" was absent; an empty JSON array yields
     * an empty list, not null.
     */
    public List<String> getEnabledCategories() {
        return mEnabledCategories;
    }

    public void setEnabledCategories(List<String> enabledCategories) {
        mEnabledCategories = enabledCategories;
    }

    public AssignmentMode getCreditCardAssignmentMode() {
        return mCreditCardAssignmentMode;
    }

    public void setCreditCardAssignmentMode(AssignmentMode creditCardAssignmentMode) {
        mCreditCardAssignmentMode = creditCardAssignmentMode;
    }

    public AssignmentMode getVehicleAssignmentMode() {
        return mVehicleAssignmentMode;
    }

    public void setVehicleAssignmentMode(AssignmentMode vehicleAssignmentMode) {
        mVehicleAssignmentMode = vehicleAssignmentMode;
    }

    public List<AdvancePayment> getAdvancePayments() {
        return mAdvancePayments;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getAdvancePayments.
     */
    public void setAdvancePayments(List<AdvancePayment> mAdvancePayments) {
        this.mAdvancePayments = mAdvancePayments;
    }

    @Override
    public String toString() {
        // Prints fourteen of the sixteen fields, leaving out the vehicle assignment mode and the
        // advance payments. String fields are wrapped in single quotes even when null, so an unset
        // currency prints as mDefaultCurrency='null'.
        return "ParametersModel{" +
                "mWorkArea='" + mWorkArea + '\'' +
                ", mDefaultCurrency='" + mDefaultCurrency + '\'' +
                ", mWorkFlow=" + mWorkFlow +
                ", mPreApproval=" + mPreApproval +
                ", mLockDescription=" + mLockDescription +
                ", mDefaultDescription='" + mDefaultDescription + '\'' +
                ", mForceCreditCard=" + mForceCreditCard +
                ", mCostCentre=" + mCostCentre +
                ", mForceApproval=" + mForceApproval +
                ", mForceRefusal=" + mForceRefusal +
                ", mHideClient=" + mHideClient +
                ", mPeriod=" + mPeriod +
                ", mEnabledCategories=" + mEnabledCategories +
                ", mCreditCardAssignmentMode=" + mCreditCardAssignmentMode +
                '}';
    }
}
