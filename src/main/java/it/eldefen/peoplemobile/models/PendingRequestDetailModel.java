/*
 * Holds the decoded detail of one pending request as Moshi reads it from JSON, with one public
 * field per JSON key and a plain getter and setter for each. Moshi fills the fields directly from
 * the keys named in the Json annotations, and callers then read or replace values through the
 * accessors. Nothing is parsed, converted or checked here: dates, hours and flags stay as the
 * strings the JSON carried, and any key missing from the payload leaves its field null. The
 * instance is mutable, and nothing guards it for use from more than one thread.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.PendingRequestType;

import java.util.List;

/**
 * With generateAdapter set to false, no generated adapter is expected, so Moshi falls back to its
 * reflective class adapter. That adapter writes the public fields directly instead of calling the
 * setters, skips JSON keys that match no field, and creates instances through the implicit
 * no-argument constructor. If that constructor is replaced by one that takes arguments, decoding
 * can break, because the reflective adapter has no obvious way to build the object.
 */
@JsonClass(generateAdapter = false)
public class PendingRequestDetailModel {

    /**
     * The strings in the Json annotations are the wire contract. A Java field can be renamed
     * freely, but changing an annotation string makes that key stop matching, and the field then
     * stays null. If two fields declare the same Json name, Moshi rejects the class when it builds
     * the adapter, so every key here must stay unique.
     */
    @Json(name = "rid")
    public String mId;
    /**
     * Moshi decodes this enum with whatever adapter it holds for PendingRequestType, so the JSON
     * value has to match a constant's JSON name in that adapter. With Moshi's standard enum
     * adapter, an unmatched value fails the whole decode rather than leaving only this field null.
     */
    @Json(name = "tp")
    public PendingRequestType mType;
    /**
     * Kept as the raw string from the payload, with no parsing into a time type. Any ordering or
     * comparison a caller needs has to parse it first.
     */
    @Json(name = "ts")
    public String mTimeStamp;
    @Json(name = "rc")
    public String mCode;
    @Json(name = "rd")
    public String mDescription;
    @Json(name = "certtrattspecialetx")
    public String mCertificateSpecialTreatment;
    /**
     * The text fields (this one and mEndDayText) and the date fields (mDateFrom, mDateTo) are
     * separate keys with separate values. This class never derives one pair from the other and
     * never checks that they agree.
     */
    @Json(name = "dayfromtx")
    public String mStartDayText;
    @Json(name = "daytotx")
    public String mEndDayText;
    @Json(name = "dayfrom")
    public String mDateFrom;
    @Json(name = "dayto")
    public String mDateTo;
    /**
     * Start and end hours are stored as plain strings. Nothing here confirms a format, or that the
     * start comes before the end.
     */
    @Json(name = "hhmmstart")
    public String mStartHour;
    @Json(name = "hhmmend")
    public String mEndHour;
    /**
     * This enum is decoded the same way as mType, and the same rule about unmatched JSON values
     * applies.
     */
    @Json(name = "stId")
    public PendingRequestStatus mStatus;
    @Json(name = "sttx")
    public String mStatusText;
    /**
     * A list field is null when its key is absent, and that is not the same as an empty list from
     * an empty JSON array. Callers iterating this or the other list fields need to treat null
     * separately.
     */
    @Json(name = "nota")
    public List<String> mNotesEmployee;
    @Json(name = "notaresp")
    public List<String> mNotesSupervisor;
    @Json(name = "atchid")
    public String mAttachmentId;
    @Json(name = "atchscadtx")
    public String mAttachmentExpiryText;
    /**
     * Boxed so a missing key can stay null. For example, `int s = getAttachmentExpiryStatus()` on
     * a payload without this key throws NullPointerException during unboxing.
     */
    @Json(name = "atchscadst")
    public Integer mAttachmentExpiryStatus;
    /**
     * This is a Boolean with three states: true, false, and null when the key is absent. The field
     * drops the m prefix, but Moshi matches it only by its Json name, so the Java name has no
     * effect on decoding.
     */
    @Json(name = "iswfqueue")
    public Boolean IsInWorkflowQueue;
    @Json(name = "dettwf")
    public List<String> mWorkflowDetail;
    @Json(name = "dettdayundorefuse")
    public List<String> mRefusedCanceledDetail;
    /**
     * Holds the raw strings sent under this key. This class gives them no meaning and does not
     * check for duplicates.
     */
    @Json(name = "opers")
    public List<String> mAvailableActions;
    @Json(name = "commessatx")
    public String mRelatedCommission;
    @Json(name = "authtptx")
    public String mOvertimeType;
    @Json(name = "nstx")
    public String mRelatedExpense;
    @Json(name = "turnoc")
    public String mTurnCode;
    @Json(name = "turnod")
    public String mTurnDescription;
    @Json(name = "multiturnoc")
    public String mMultiTurnCode;
    @Json(name = "multiturnod")
    public String mMultiTurnDescription;
    @Json(name = "vocec")
    public String mRecordCode;
    @Json(name = "voced")
    public String mRecordDescription;
    @Json(name = "vocetptx")
    public String mRecordType;
    @Json(name = "certinizioricadutatx")
    public String mCertificateRelapseStartDay;
    @Json(name = "certprevtx")
    public String mCertificatePreviousCertificate;
    @Json(name = "certdiattestatotx")
    public String mCertificateDocumentId;
    @Json(name = "certdayoriginetx")
    public String mCertificateOriginDay;
    @Json(name = "certisricadutatx")
    public String mCertificateIsRelapse;
    @Json(name = "certiscontinuaztx")
    public String mCertificateIsContinuation;
    @Json(name = "certiscontinuazricadutatx")
    public String mCertificateIsRelapseContinuation;
    @Json(name = "certiscarenzatx")
    public String mCertificateIsDeficiency;
    @Json(name = "rtpcert")
    public String mCertificateTypeText;
    @Json(name = "certcf")
    public String mCertificateFiscalCode;
    @Json(name = "certdayricezioneorigtx")
    public String mCertificateReceivedOriginal;
    @Json(name = "certdayricezione48htx")
    public String mCertificateReceived48h;
    @Json(name = "certdayinizioricovero1tx")
    public String mCertificateHospitalization1Start;
    @Json(name = "certdayfinericovero1tx")
    public String mCertificateHospitalization1End;
    @Json(name = "certdayinizioricovero2tx")
    public String mCertificateHospitalization2Start;
    @Json(name = "certdayfinericovero2tx")
    public String mCertificateHospitalization2End;
    @Json(name = "certdayinizioricovero3tx")
    public String mCertificateHospitalization3Start;
    @Json(name = "certdayfinericovero3tx")
    public String mCertificateHospitalization3End;
    @Json(name = "certdaypartoeffettivotx")
    public String mCertificateBirthReal;
    @Json(name = "certdaypartopresuntotx")
    public String mCertificateBirthPresumed;
    @Json(name = "certdayfinevariabiletx")
    public String mVariableEndDate;
    /**
     * The coordinates are boxed, so a payload with no location leaves them null rather than 0. For
     * example, if the JSON has "timblng" but not "timblat", getStampingGeoLatitude() returns null
     * while the longitude holds a value, so each coordinate must be checked on its own before
     * unboxing.
     */
    @Json(name = "timblat")
    public Double mStampingGeoLatitude;
    @Json(name = "timblng")
    public Double mStampingGeoLongitude;
    /**
     * This is a Float, unlike the Double coordinates. Moshi reads the JSON number into that width,
     * so the precision of a large or long-fraction accuracy value can be reduced.
     */
    @Json(name = "timbacc")
    public Float mStampingGeoAccuracy;
    @Json(name = "timbaddress")
    public String mStampingGeoAddress;
    @Json(name = "timbora")
    public String mStampingTimestamp;
    @Json(name = "timbverso")
    public String mStampingDirection;
    @Json(name = "timbtermc")
    public String mStampingWorkareaCode;
    @Json(name = "timbtermd")
    public String mStampingWorkareaDescription;
    @Json(name = "timbvoce")
    public String mStampingCausal;
    @Json(name = "timbvoceqt")
    public String mStampingCausalQuantity;
    /**
     * Moshi decodes each array element with the adapter it has for RequestDetailReservationModel.
     * A failure in any one element fails the decode of the whole detail model.
     */
    @Json(name = "books")
    public List<RequestDetailReservationModel> mReservations;
    @Json(name = "iniziofinetptx")
    public String mStartEndText;
    /**
     * This enum is decoded through Moshi's adapter for PendingRequestInsertType, under the same
     * matching rule as the other enum fields. Because this key and mStartEndText are separate
     * fields, the type constant and its text can be present independently.
     */
    @Json(name = "iniziofinetpId")
    public PendingRequestInsertType  mInsertType;

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to the returned list, if
     * the list allows them, show up in this model and in any other holder of the same reference.
     */
    public List<String> getAvailableActions() {
        return mAvailableActions;
    }

    /**
     * Stores the given reference as it is, with no copy, null check or validation. Passing null
     * makes getAvailableActions return null afterwards.
     */
    public void setAvailableActions(List<String> availableActions) {
        this.mAvailableActions = availableActions;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Like every getter here, this returns whatever the decoder or the last setter stored, so it
     * can be null when the payload lacked the key.
     */
    public PendingRequestType getType() {
        return mType;
    }

    public void setType(PendingRequestType type) {
        this.mType = type;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getCertificateTypeText() {
        return mCertificateTypeText;
    }

    public void setCertificateTypeText(String certificateTypeText) {
        this.mCertificateTypeText = certificateTypeText;
    }

    public String getStartDayText() {
        return mStartDayText;
    }

    public void setStartDayText(String startDay) {
        this.mStartDayText = startDay;
    }

    public String getEndDayText() {
        return mEndDayText;
    }

    public void setEndDayText(String endDay) {
        this.mEndDayText = endDay;
    }

    public String getStartHour() {
        return mStartHour;
    }

    public void setStartHour(String startHour) {
        this.mStartHour = startHour;
    }

    public String getEndHour() {
        return mEndHour;
    }

    public void setEndHour(String endHour) {
        this.mEndHour = endHour;
    }

    /**
     * A one-line accessor pair over the raw start/end text. The setter accepts null and any
     * content.
     */
    public String getStartEndText() { return mStartEndText; }

    public void setStartEndText(String startEndText) {this.mStartEndText = startEndText; }

    public PendingRequestStatus getStatus() {
        return mStatus;
    }

    public void setStatus(PendingRequestStatus status) {
        this.mStatus = status;
    }

    public String getStatusText() {
        return mStatusText;
    }

    public void setStatusText(String statusText) {
        this.mStatusText = statusText;
    }

    public List<String> getNotesEmployee() {
        return mNotesEmployee;
    }

    public void setNotesEmployee(List<String> notesEmployee) {
        this.mNotesEmployee = notesEmployee;
    }

    public List<String> getNotesSupervisor() {
        return mNotesSupervisor;
    }

    public void setNotesSupervisor(List<String> notesSupervisor) {
        this.mNotesSupervisor = notesSupervisor;
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.mAttachmentId = attachmentId;
    }

    public String getAttachmentExpiryText() {
        return mAttachmentExpiryText;
    }

    public void setAttachmentExpiryText(String attachmentExpiryText) {
        this.mAttachmentExpiryText = attachmentExpiryText;
    }

    public Integer getAttachmentExpiryStatus() {
        return mAttachmentExpiryStatus;
    }

    public void setAttachmentExpiryStatus(Integer attachmentExpiryStatus) {
        this.mAttachmentExpiryStatus = attachmentExpiryStatus;
    }

    /**
     * Returns the boxed field, so a check such as `if (getInWorkflowQueue())` throws
     * NullPointerException when the key was absent. Boolean.TRUE.equals(getInWorkflowQueue())
     * treats null as false instead.
     */
    public Boolean getInWorkflowQueue() {
        return IsInWorkflowQueue;
    }

    /**
     * Assigns the field directly, so null is a valid value that brings back the "unknown" state.
     */
    public void setInWorkflowQueue(Boolean inWorkflowQueue) { IsInWorkflowQueue = inWorkflowQueue; }

    public List<String> getWorkflowDetail() {
        return mWorkflowDetail;
    }

    public void setWorkflowDetail(List<String> workflowDetail) {
        this.mWorkflowDetail = workflowDetail;
    }

    /**
     * Returns the list reference as decoded, which is null when the key was missing, not an empty
     * list.
     */
    public List<String> getRefusedCanceledDetail() { return mRefusedCanceledDetail; }

    public void setRefusedCanceledDetail(List<String> refusedCanceledDetail) {
        this.mRefusedCanceledDetail = refusedCanceledDetail;
    }

    public String getRelatedExpense() {
        return mRelatedExpense;
    }

    public void setRelatedExpense(String relatedExpense) {
        this.mRelatedExpense = relatedExpense;
    }

    public String getRelatedCommission() {
        return mRelatedCommission;
    }

    public void setRelatedCommission(String relatedCommission) {
        this.mRelatedCommission = relatedCommission;
    }

    public String getOvertimeType() {
        return mOvertimeType;
    }

    public void setOvertimeType(String overtimeType) {
        this.mOvertimeType = overtimeType;
    }

    public String getTurnCode() {
        return mTurnCode;
    }

    public void setTurnCode(String turnCode) {
        this.mTurnCode = turnCode;
    }

    public String getTurnDescription() {
        return mTurnDescription;
    }

    public void setTurnDescription(String turnDescription) {
        this.mTurnDescription = turnDescription;
    }

    public String getMultiTurnCode() {
        return mMultiTurnCode;
    }

    public void setMultiTurnCode(String multiTurnCode) {
        this.mMultiTurnCode = multiTurnCode;
    }

    public String getMultiTurnDescription() {
        return mMultiTurnDescription;
    }

    public void setMultiTurnDescription(String multiTurnDescription) {
        this.mMultiTurnDescription = multiTurnDescription;
    }

    public String getRecordCode() {
        return mRecordCode;
    }

    public void setRecordCode(String recordCode) {
        this.mRecordCode = recordCode;
    }

    public String getRecordDescription() {
        return mRecordDescription;
    }

    public void setRecordDescription(String recordDescription) {
        this.mRecordDescription = recordDescription;
    }

    public String getRecordType() {
        return mRecordType;
    }

    public void setRecordType(String recordType) {
        this.mRecordType = recordType;
    }

    public String getCertificatePreviousCertificate() {
        return mCertificatePreviousCertificate;
    }

    public void setCertificatePreviousCertificate(String certificatePreviousCertificate) {
        this.mCertificatePreviousCertificate = certificatePreviousCertificate;
    }

    public String getCertificateDocumentId() {
        return mCertificateDocumentId;
    }

    public void setCertificateDocumentId(String certificateDocumentId) {
        this.mCertificateDocumentId = certificateDocumentId;
    }

    public String getCertificateOriginDay() {
        return mCertificateOriginDay;
    }

    public void setCertificateOriginDay(String certificateOriginDay) {
        this.mCertificateOriginDay = certificateOriginDay;
    }

    public String getCertificateIsRelapse() {
        return mCertificateIsRelapse;
    }

    public void setCertificateIsRelapse(String certificateIsRelapse) {
        this.mCertificateIsRelapse = certificateIsRelapse;
    }

    public String getCertificateIsContinuation() {
        return mCertificateIsContinuation;
    }

    public void setCertificateIsContinuation(String certificateIsContinuation) {
        this.mCertificateIsContinuation = certificateIsContinuation;
    }

    public String getCertificateIsRelapseContinuation() {
        return mCertificateIsRelapseContinuation;
    }

    public void setCertificateIsRelapseContinuation(String certificateIsRelapseContinuation) {
        this.mCertificateIsRelapseContinuation = certificateIsRelapseContinuation;
    }

    public String getCertificateIsDeficiency() {
        return mCertificateIsDeficiency;
    }

    public void setCertificateIsDeficiency(String certificateIsDeficiency) {
        this.mCertificateIsDeficiency = certificateIsDeficiency;
    }

    public String getCertificateSpecialTreatment() {
        return mCertificateSpecialTreatment;
    }

    public void setCertificateSpecialTreatment(String certificateSpecialTreatment) {
        this.mCertificateSpecialTreatment = certificateSpecialTreatment;
    }

    public String getCertificateRelapseStartDay() {
        return mCertificateRelapseStartDay;
    }

    public void setCertificateRelapseStartDay(String certificateRelapseStartDay) {
        this.mCertificateRelapseStartDay = certificateRelapseStartDay;
    }

    public String getCertificateFiscalCode() {
        return mCertificateFiscalCode;
    }

    public void setCertificateFiscalCode(String certificateFiscalCode) {
        this.mCertificateFiscalCode = certificateFiscalCode;
    }

    public String getCertificateReceivedOriginal() {
        return mCertificateReceivedOriginal;
    }

    public void setCertificateReceivedOriginal(String certificateReceivedOriginal) {
        this.mCertificateReceivedOriginal = certificateReceivedOriginal;
    }

    public String getCertificateReceived48h() {
        return mCertificateReceived48h;
    }

    public void setCertificateReceived48h(String certificateReceived48h) {
        this.mCertificateReceived48h = certificateReceived48h;
    }

    public String getCertificateHospitalization1Start() {
        return mCertificateHospitalization1Start;
    }

    public void setCertificateHospitalization1Start(String certificateHospitalization1Start) {
        this.mCertificateHospitalization1Start = certificateHospitalization1Start;
    }

    public String getCertificateHospitalization1End() {
        return mCertificateHospitalization1End;
    }

    public void setCertificateHospitalization1End(String certificateHospitalization1End) {
        this.mCertificateHospitalization1End = certificateHospitalization1End;
    }

    public String getCertificateHospitalization2Start() {
        return mCertificateHospitalization2Start;
    }

    public void setCertificateHospitalization2Start(String certificateHospitalization2Start) {
        this.mCertificateHospitalization2Start = certificateHospitalization2Start;
    }

    public String getCertificateHospitalization2End() {
        return mCertificateHospitalization2End;
    }

    public void setCertificateHospitalization2End(String certificateHospitalization2End) {
        this.mCertificateHospitalization2End = certificateHospitalization2End;
    }

    public String getCertificateHospitalization3Start() {
        return mCertificateHospitalization3Start;
    }

    public void setCertificateHospitalization3Start(String certificateHospitalization3Start) {
        this.mCertificateHospitalization3Start = certificateHospitalization3Start;
    }

    public String getCertificateHospitalization3End() {
        return mCertificateHospitalization3End;
    }

    public void setCertificateHospitalization3End(String certificateHospitalization3End) {
        this.mCertificateHospitalization3End = certificateHospitalization3End;
    }

    public String getCertificateBirthPresumed() {
        return mCertificateBirthPresumed;
    }

    public void setCertificateBirthPresumed(String certificateBirthPresumed) {
        this.mCertificateBirthPresumed = certificateBirthPresumed;
    }

    public String getCertificateBirthReal() {
        return mCertificateBirthReal;
    }

    public void setCertificateBirthReal(String certificateBirthReal) {
        this.mCertificateBirthReal = certificateBirthReal;
    }

    public String getVariableEndDate() {
        return mVariableEndDate;
    }

    public void setVariableEndDate(String variableEndDate) {
        this.mVariableEndDate = variableEndDate;
    }

    public Double getStampingGeoLatitude() {
        return mStampingGeoLatitude;
    }

    public void setStampingGeoLatitude(Double stampingGeoLatitude) {
        this.mStampingGeoLatitude = stampingGeoLatitude;
    }

    public Double getStampingGeoLongitude() {
        return mStampingGeoLongitude;
    }

    public void setStampingGeoLongitude(Double stampingGeoLongitude) {
        this.mStampingGeoLongitude = stampingGeoLongitude;
    }

    public Float getStampingGeoAccuracy() {
        return mStampingGeoAccuracy;
    }

    public void setStampingGeoAccuracy(Float stampingGeoAccuracy) {
        this.mStampingGeoAccuracy = stampingGeoAccuracy;
    }

    public String getStampingGeoAddress() {
        return mStampingGeoAddress;
    }

    public void setStampingGeoAddress(String stampingGeoAddress) {
        this.mStampingGeoAddress = stampingGeoAddress;
    }

    public String getStampingTimestamp() {
        return mStampingTimestamp;
    }

    public void setStampingTimestamp(String stampingTimestamp) {
        this.mStampingTimestamp = stampingTimestamp;
    }

    public String getStampingDirection() {
        return mStampingDirection;
    }

    public void setStampingDirection(String stampingDirection) {
        this.mStampingDirection = stampingDirection;
    }

    public String getStampingWorkareaCode() {
        return mStampingWorkareaCode;
    }

    public void setStampingWorkareaCode(String stampingWorkareaCode) {
        this.mStampingWorkareaCode = stampingWorkareaCode;
    }

    public String getStampingWorkareaDescription() {
        return mStampingWorkareaDescription;
    }

    public void setStampingWorkareaDescription(String stampingWorkareaDescription) {
        this.mStampingWorkareaDescription = stampingWorkareaDescription;
    }

    public String getStampingCausal() {
        return mStampingCausal;
    }

    public void setStampingCausal(String stampingCausal) {
        this.mStampingCausal = stampingCausal;
    }

    public String getStampingCausalQuantity() {
        return mStampingCausalQuantity;
    }

    public void setStampingCausalQuantity(String stampingCausalQuantity) {
        this.mStampingCausalQuantity = stampingCausalQuantity;
    }

    /**
     * Returns the decoded list reference. Its elements are the model instances Moshi created, so
     * changing one changes it for every holder of this model.
     */
    public List<RequestDetailReservationModel> getReservations() {
        return mReservations;
    }

    /**
     * Replaces the whole reservation list by reference. The model keeps no separate count or index
     * that would need updating.
     */
    public void setReservations(List<RequestDetailReservationModel> reservations) {
        this.mReservations = reservations;
    }

    /**
     * Can return null either when the key was absent or after a setter call with null. Nothing
     * here tells those two cases apart.
     */
    public PendingRequestInsertType getInsertType() { return mInsertType; }

    public void setInsertType(PendingRequestInsertType insertType) { this.mInsertType = insertType; }

    /**
     * Returns the raw date string unchanged. Any format it follows comes from the payload, not
     * from this class.
     */
    public String getDateFrom() { return mDateFrom; }

    public void setDateFrom(String dateFrom) {
        this.mDateFrom = dateFrom;
    }

    public String getDateTo() { return mDateTo; }

    /**
     * Stores the value without comparing it to mDateFrom, so a model can hold an end date earlier
     * than its start date if the payload or a caller supplies one.
     */
    public void setDateTo(String dateTo) {
        this.mDateTo = dateTo;
    }
}
