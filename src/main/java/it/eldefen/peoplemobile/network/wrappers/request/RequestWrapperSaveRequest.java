/*
 * Carries one pending request to be saved and is serialized by Moshi into a flat JSON object under
 * the short keys below. Its fields are private: other code reads and replaces them through the
 * getter and setter pairs, while Moshi reaches them by reflection. The constructor fills all
 * sixteen fields at once, and each setter later replaces one value. No field is checked against
 * another: a from date is not compared with the to date, and the expense description and location
 * are stored whether or not the create flag is set.
 */
package it.eldefen.peoplemobile.network.wrappers.request;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.models.BookingModel;
import it.eldefen.peoplemobile.models.StampingRequestModel;

import java.util.List;

/**
 * Without a generated adapter, Moshi reflects over the instance fields, private ones included, so
 * the static key constants are not written.
 */
@JsonClass(generateAdapter = false)
public class RequestWrapperSaveRequest {

    /**
     * The string values are the request's key names; renaming a constant is harmless, but changing
     * its value changes what the server receives.
     */
    private static final String WORK_AREA_JSON_KEY = "imp";
    private static final String PROFILE_JSON_KEY = "p";
    private static final String SUBJECT_JSON_KEY = "s";
    private static final String REQUEST_TYPE_JSON_KEY = "tp";
    private static final String CONFIG_ID_JSON_KEY = "cid";
    /**
     * In this wrapper sid carries the history id, whereas the expense wrapper uses the same key
     * for the expense id.
     */
    private static final String HISTORY_ID_JSON_KEY = "sid";
    private static final String COMPANY_ID_JSON_KEY = "aid";
    private static final String DATE_FROM_JSON_KEY = "gdal";
    private static final String DATE_TO_JSON_KEY = "gal";
    private static final String INSERT_TYPE_JSON_KEY = "m";
    private static final String NOTE_JSON_KEY = "n";
    private static final String VALUES_JSON_KEY = "vc";
    private static final String CREATE_EXPENSE_JSON_KEY = "nscr";
    private static final String EXPENSE_DESCRIPTION_JSON_KEY = "nsdescr";
    private static final String EXPENSE_LOCATION_JSON_KEY = "nsluogo";
    private static final String BOOKINGS_JSON_KEY = "books";

    @Json(name = WORK_AREA_JSON_KEY)
    private String mWorkArea;
    @Json(name = PROFILE_JSON_KEY)
    private String mProfile;
    @Json(name = SUBJECT_JSON_KEY)
    private String mSubject;

    /**
     * The request type and insert type are enums, so their JSON form follows how Moshi maps those
     * enum constants.
     */
    @Json(name = REQUEST_TYPE_JSON_KEY)
    private PendingRequestType mPendingRequestType;
    @Json(name = CONFIG_ID_JSON_KEY)
    private String mConfig;
    @Json(name = HISTORY_ID_JSON_KEY)
    private String mHistory;
    @Json(name = COMPANY_ID_JSON_KEY)
    private String mCompany;
    /**
     * The date bounds are plain strings passed through unparsed, so their format is whatever the
     * caller supplies.
     */
    @Json(name = DATE_FROM_JSON_KEY)
    private String mFrom;
    @Json(name = DATE_TO_JSON_KEY)
    private String mTo;
    @Json(name = INSERT_TYPE_JSON_KEY)
    private PendingRequestInsertType mInsertType;
    @Json(name = NOTE_JSON_KEY)
    private String mNote;
    /**
     * The values are written as a JSON array of StampingRequestModel objects. The list is stored
     * by reference, and getValues returns that same list, so changes through either side show up
     * in the next serialization.
     */
    @Json(name = VALUES_JSON_KEY)
    private List<StampingRequestModel> mValues;
    /**
     * Boxed Boolean: when null, the key is dropped from the output under Moshi's default writer
     * settings, which differs from sending false.
     */
    @Json(name = CREATE_EXPENSE_JSON_KEY)
    private Boolean mCreateExpense;
    @Json(name = EXPENSE_DESCRIPTION_JSON_KEY)
    private String  mExpenseDescription;
    @Json(name = EXPENSE_LOCATION_JSON_KEY)
    private String mExpenseLocation;
    /**
     * An array is written as a JSON array. The constructor and setBookings keep the caller's
     * array, and getBookings returns it unchanged, so element edits are shared.
     */
    @Json(name = BOOKINGS_JSON_KEY)
    private BookingModel[] mBookings;

    /**
     * Every argument maps one to one onto a field in declaration order. Several neighbouring
     * parameters are Strings, so a misordered call still compiles and puts values under the wrong
     * keys.
     */
    public RequestWrapperSaveRequest(String workArea, String profile, String subject, PendingRequestType pendingRequestType, String config, String history, String company, String from, String to,
                                     PendingRequestInsertType insertType, String note, List<StampingRequestModel> values, Boolean createExpense, String expenseDescription,
                                     String expenseLocation, BookingModel[] bookings) {
        mWorkArea = workArea;
        mProfile = profile;
        mSubject = subject;
        mPendingRequestType = pendingRequestType;
        mConfig = config;
        mHistory = history;
        mCompany = company;
        mFrom = from;
        mTo = to;
        mInsertType = insertType;
        mNote = note;
        mValues = values;
        mCreateExpense = createExpense;
        mExpenseDescription = expenseDescription;
        mExpenseLocation = expenseLocation;
        mBookings = bookings;
    }

    /**
     * Each getter returns the stored reference and each setter overwrites it with no validation.
     * Calling a setter after construction only matters if it happens before the object is
     * serialized.
     */
    public String getWorkArea() {
        return mWorkArea;
    }

    public void setWorkArea(String workArea) {
        mWorkArea = workArea;
    }

    public String getProfile() {
        return mProfile;
    }

    public void setProfile(String profile) {
        mProfile = profile;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public PendingRequestType getPendingRequestType() {
        return mPendingRequestType;
    }

    public void setPendingRequestType(PendingRequestType pendingRequestType) {
        mPendingRequestType = pendingRequestType;
    }

    public String getConfig() {
        return mConfig;
    }

    public void setConfig(String config) {
        mConfig = config;
    }

    public String getHistory() {
        return mHistory;
    }

    public void setHistory(String history) {
        mHistory = history;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(String to) {
        mTo = to;
    }

    public PendingRequestInsertType getInsertType() {
        return mInsertType;
    }

    public void setInsertType(PendingRequestInsertType insertType) {
        mInsertType = insertType;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String note) {
        mNote = note;
    }

    public List<StampingRequestModel> getValues() {
        return mValues;
    }

    public void setValues(List<StampingRequestModel> values) {
        mValues = values;
    }

    public Boolean getCreateExpense() {
        return mCreateExpense;
    }

    public void setCreateExpense(Boolean createExpense) {
        mCreateExpense = createExpense;
    }

    public String getExpenseDescription() {
        return mExpenseDescription;
    }

    public void setExpenseDescription(String expenseDescription) {
        mExpenseDescription = expenseDescription;
    }

    public String getExpenseLocation() {
        return mExpenseLocation;
    }

    public void setExpenseLocation(String expenseLocation) {
        mExpenseLocation = expenseLocation;
    }

    public BookingModel[] getBookings() {
        return mBookings;
    }

    public void setBookings(BookingModel[] bookings) {
        mBookings = bookings;
    }
}
