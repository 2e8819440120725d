/*
 * Converts between JSON wire values and the app's enum types and millisecond timestamps, as Moshi
 * adapter methods that Moshi selects by their parameter and return types. Most enums travel as
 * integers, read either by index into values() with an out-of-range fallback or by a linear scan
 * over values() comparing getCode(). Two enums travel as string labels. Every @FromJson method has
 * a @ToJson partner for the same type, and a Long is read from a date string through DateUtils and
 * written back as a formatted date string. The class has no fields, so its methods share no state
 * and can be called in any order.
 */
package it.eldefen.peoplemobile.network.moshi_adapters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import it.eldefen.peoplemobile.enums.AssignmentMode;
import it.eldefen.peoplemobile.enums.BulletinCategory;
import it.eldefen.peoplemobile.enums.CategoryIcon;
import it.eldefen.peoplemobile.enums.ColleaguesMode;
import it.eldefen.peoplemobile.enums.CommissionType;
import it.eldefen.peoplemobile.enums.ContainerPeriod;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.DefaultBehavior;
import it.eldefen.peoplemobile.enums.DocksCategoryType;
import it.eldefen.peoplemobile.enums.EventPeriodType;
import it.eldefen.peoplemobile.enums.EventoAnagraficoCategoriaTipoPeriodo;
import it.eldefen.peoplemobile.enums.EventoAnagraficoPriorita;
import it.eldefen.peoplemobile.enums.EventoAnagraficoStato;
import it.eldefen.peoplemobile.enums.EventoAnagraficoTipoConfermaLettura;
import it.eldefen.peoplemobile.enums.EventoAnagraficoTipologiaAvanzata;
import it.eldefen.peoplemobile.enums.FuelType;
import it.eldefen.peoplemobile.enums.GuestType;
import it.eldefen.peoplemobile.enums.GuestsMode;
import it.eldefen.peoplemobile.enums.HolidayPlannerStatus;
import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.LocationType;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.NewsStatus;
import it.eldefen.peoplemobile.enums.NewsType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.enums.PendingRequestDurationType;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.enums.RecordType;
import it.eldefen.peoplemobile.enums.StampingEditType;
import it.eldefen.peoplemobile.enums.StampingOrigin;
import it.eldefen.peoplemobile.enums.StampingType;
import it.eldefen.peoplemobile.enums.TransactionStatus;
import it.eldefen.peoplemobile.enums.TransactionType;
import it.eldefen.peoplemobile.enums.VehicleType;
import it.eldefen.peoplemobile.utils.DateUtils;

public class MoshiAdapters {

    /**
     * Scans values() and compares each constant's getStringStatus() ignoring case, so a label in
     * any letter case maps to the same constant; the first match wins, and when nothing matches it
     * returns null rather than a fallback constant.
     */
    @FromJson
    public ModuleStatus toEnumModuleStatus(String moduleStatus){
        for (ModuleStatus status : ModuleStatus.values()) {
            if (status.getStringStatus().equalsIgnoreCase(moduleStatus)) {
                return status;
            }
        }
        return null;
    }

    /**
     * Writes the getStringStatus() label, which is the text toEnumModuleStatus compares against
     * when the value is read back.
     */
    @ToJson
    public String toStringModuleStatus(ModuleStatus moduleStatus){
        return moduleStatus.getStringStatus();
    }

    /**
     * Because Moshi picks adapters by type, a JSON field bound to a Long is read here as a string
     * and turned into a millisecond value by DateUtils.getMillisAutoPattern.
     */
    @FromJson
    public Long toLongMillis(String date){
        return DateUtils.getMillisAutoPattern(date);
    }

    @ToJson
    public String toISO8601String(Long millis){
        // The quoted 'T' and 'Z' are literal characters in the output, not pattern letters, so Z
        // is printed as text rather than derived from a time zone offset; the seven S letters
        // request a fraction-of-second field seven digits wide.
        return DateUtils.getStringFormat(millis , "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'" );
    }

    /**
     * Matches the JSON integer against each ContainerStatus getCode() rather than its ordinal, so
     * codes need not start at zero or be contiguous; an unknown code returns null.
     */
    @FromJson
    public ContainerStatus toEnumExpenseStatus(int expenseStatusCode){
        for (ContainerStatus status : ContainerStatus.values()) {
            if (status.getCode()==expenseStatusCode) {
                return status;
            }
        }
        return null;
    }

    @ToJson
    public int toIntegerExpenseStatus(ContainerStatus expenseStatus){
        return expenseStatus.getCode();
    }

    /**
     * Treats the JSON integer as an ordinal: a code below zero or at or past values().length gives
     * PaymentType.NULL, and any other code indexes values() directly. With five constants, for
     * example, 4 returns values()[4], while 5 or -1 returns NULL. Ordinals follow declaration
     * order, so reordering the constants changes which constant each number means.
     */
    @FromJson
    public PaymentType toEnumPaymentType(int paymentTypeCode){
        return (paymentTypeCode<0 || paymentTypeCode>= PaymentType.values().length ) ? PaymentType.NULL : PaymentType.values()[paymentTypeCode];
    }

    /**
     * Writes the ordinal, the same index toEnumArticleCategory reads back, so a written value maps
     * to the same constant only while BulletinCategory keeps its declaration order.
     */
    @ToJson
    public int toIntegerArticleCategory(BulletinCategory bulletinCategory){
        return bulletinCategory.ordinal();
    }

    /**
     * Same bounded ordinal lookup as toEnumPaymentType, falling back to BulletinCategory.NULL for
     * a negative or too large number.
     */
    @FromJson
    public BulletinCategory toEnumArticleCategory(int categoryCode){
        return (categoryCode < 0 || categoryCode>=BulletinCategory.values().length) ? BulletinCategory.NULL : BulletinCategory.values()[categoryCode];
    }


    /**
     * Partner of toEnumPaymentType. The BulletinCategory methods sit between the two, which does
     * not matter to Moshi because it matches methods by type, not by position.
     */
    @ToJson
    public int toIntegerPaymentTypeCode(PaymentType paymentType){
        return paymentType.ordinal();
    }

    /**
     * InvoiceType uses the same bounded ordinal scheme, with InvoiceType.NULL for any number
     * outside 0 to length minus one.
     */
    @FromJson
    public InvoiceType toEnumInvoiceType(int invoiceTypeCode){
        return (invoiceTypeCode<0 || invoiceTypeCode>= InvoiceType.values().length ) ? InvoiceType.NULL : InvoiceType.values()[invoiceTypeCode];
    }

    @ToJson
    public int toIntegerInvoiceTypeCode(InvoiceType invoiceType){
        return invoiceType.ordinal();
    }

    @FromJson
    public LocationType toEnumLocationType(int locationTypeCode){
        return (locationTypeCode<0 || locationTypeCode>= LocationType.values().length ) ? LocationType.NULL : LocationType.values()[locationTypeCode];
    }

    @ToJson
    public int toIntegerLocationTypeCode(LocationType locationType){
        return locationType.ordinal();
    }

    /**
     * GuestType is read by the same bounded ordinal index, falling back to GuestType.NULL.
     */
    @FromJson
    public GuestType toEnumGuestType(int guestTypeCode){
        return  (guestTypeCode<0 || guestTypeCode>= GuestType.values().length ) ? GuestType.NULL : GuestType.values()[guestTypeCode];
    }

    @ToJson
    public int toIntegerGuestTypeCode(GuestType guestType){
        return guestType.ordinal();
    }

    /**
     * Compares getCode() instead of the ordinal, checking the constants in declaration order; an
     * unmatched code returns VehicleType.NULL rather than null, unlike toEnumExpenseStatus.
     */
    @FromJson
    public VehicleType toEnumVehicleType(int vehicleTypeCode){
        for (VehicleType vehicleType :
                VehicleType.values()) {
            if (vehicleType.getCode() == vehicleTypeCode){
                return vehicleType;
            }
        }
        return VehicleType.NULL;
    }

    @ToJson
    public int toIntegerVehicleStatus(VehicleType vehicleType){
        return vehicleType.getCode();
    }

    /**
     * CommissionType, like PaymentType, is read by bounded ordinal, and anything outside the valid
     * index range becomes CommissionType.NULL.
     */
    @FromJson
    public CommissionType toCommissionType(int commissionTypeInt){
        return (commissionTypeInt<0 || commissionTypeInt>= CommissionType.values().length ) ? CommissionType.NULL : CommissionType.values()[commissionTypeInt];
    }

    @ToJson
    public int toIntegerCommissionTypeCode(CommissionType commissionType){
        return commissionType.ordinal();
    }

    /**
     * FuelType follows the bounded ordinal pattern, so an out-of-range number becomes
     * FuelType.NULL instead of raising an index error.
     */
    @FromJson
    public FuelType toEnumFuelType(int fuelTypeOrdinal){
        return (fuelTypeOrdinal<0 || fuelTypeOrdinal>= FuelType.values().length ) ? FuelType.NULL : FuelType.values()[fuelTypeOrdinal];

    }

    @ToJson
    public int toIntegerFuelType(FuelType fuelType){
        return fuelType.ordinal();
    }

    @FromJson
    public CategoryIcon toEnumCategoryIcon(int categoryIconOrdinal){
        // Out-of-range ordinals fall back to CategoryIcon.HELP rather than a NULL constant, so a
        // bad icon number still yields the HELP constant.
        return (categoryIconOrdinal<0 || categoryIconOrdinal>= CategoryIcon.values().length ) ? CategoryIcon.HELP : CategoryIcon.values()[categoryIconOrdinal];
    }

    @ToJson
    public int toIntegerCategoryIcon(CategoryIcon categoryIcon){
        return categoryIcon.ordinal();
    }

    /**
     * Compares each constant's ordinal() with the JSON number, which finds the same constant that
     * indexing values() would; a number with no matching ordinal, such as a negative one, returns
     * null instead of a fallback constant.
     */
    @FromJson
    public AssignmentMode toCreditCardAssignmentMode(int assignmentMode){
        for (AssignmentMode assignmentModeVar :
                AssignmentMode.values()) {
            if (assignmentModeVar.ordinal() == assignmentMode) {
                return assignmentModeVar;
            }
        }
        return null;
    }

    @ToJson
    public int toIntegerCreditCardAssignmentMode(AssignmentMode assignmentMode){
        return assignmentMode.ordinal();
    }

    /**
     * ContainerPeriod uses the bounded ordinal index, with ContainerPeriod.NULL for negative or
     * too large numbers.
     */
    @FromJson
    public ContainerPeriod toEnumContainerPeriod(int containerPeriodOrdinal){
        return (containerPeriodOrdinal<0 || containerPeriodOrdinal>= ContainerPeriod.values().length ) ? ContainerPeriod.NULL : ContainerPeriod.values()[containerPeriodOrdinal];
    }

    @ToJson
    public int toIntegerContainerPeriod(ContainerPeriod containerPeriod){
        return containerPeriod.ordinal();
    }

    /**
     * Reads by ordinal position, walking values() until ordinal() equals the number, and returns
     * NewsStatus.NULL when none does.
     */
    @FromJson
    public NewsStatus toEnumNewsStatus(int newsStatusOrdinal){
        for (NewsStatus newsStatus :
                NewsStatus.values()) {
            if (newsStatus.ordinal() == newsStatusOrdinal) {
                return newsStatus;
            }
        }
        return NewsStatus.NULL;
    }

    /**
     * Writes the constant's getCode() value.
     */
    @ToJson
    public int toIntegerNewsStatus(NewsStatus newsStatus){
        return newsStatus.getCode();
    }

    @ToJson
    public int toIntegerNewsType(NewsType newsType){
        return newsType.getCode();
    }

    /**
     * Reads by ordinal position like toEnumNewsStatus, returning NewsType.NULL when no ordinal
     * equals the number.
     */
    @FromJson
    public NewsType toEnumNewsType(int newsTypeOrdinal){
        for (NewsType newsType :
                NewsType.values()) {
            if (newsType.ordinal() == newsTypeOrdinal) {
                return newsType;
            }
        }
        return NewsType.NULL;
    }

    @ToJson
    public String toStringDocksCategoryType(DocksCategoryType docksCategoryType){
        return docksCategoryType.getInternalLabel();
    }

    /**
     * Matches the JSON string against getInternalLabel() with equals, which is case-sensitive
     * unlike the ModuleStatus lookup; a null or unknown label finds no match and returns
     * DocksCategoryType.NULL.
     */
    @FromJson
    public DocksCategoryType toEnumDocksCategoryType(String category){
        for (DocksCategoryType categoryType :
                DocksCategoryType.values()) {
            if (categoryType.getInternalLabel().equals(category)) {
                return categoryType;
            }
        }
        return DocksCategoryType.NULL;
    }

    @ToJson
    public int toIntegerPendingRequestStatus(PendingRequestStatus pendingRequestStatus){
        return pendingRequestStatus.getCode();
    }

    /**
     * Returns the first constant whose getCode() equals the number, so if two constants shared a
     * code, the one declared first would always be returned; no match gives
     * PendingRequestStatus.NULL.
     */
    @FromJson
    public PendingRequestStatus toEnumPendingRequestStatus(int pendingRequestStatus){
        for (PendingRequestStatus requestStatus :
                PendingRequestStatus.values()) {
            if (requestStatus.getCode() == pendingRequestStatus) {
                return requestStatus;
            }
        }
        return PendingRequestStatus.NULL;
    }

    @ToJson
    public int toIntegerStampingType(StampingType stampingType){
        return stampingType.getCode();
    }

    /**
     * StampingType is looked up by getCode() with StampingType.NULL as the fallback.
     */
    @FromJson
    public StampingType toEnumStampingType(int stampingType){
        for (StampingType stampingType1 :
                StampingType.values()) {
            if (stampingType1.getCode() == stampingType) {
                return stampingType1;
            }
        }
        return StampingType.NULL;
    }

    /**
     * toIntegerRequestType is declared three times, for PendingRequestType,
     * PendingRequestDurationType and PendingRequestInsertType; Java overloading by parameter type
     * lets them share a name, and Moshi keys each one on its own parameter type.
     */
    @ToJson
    public int toIntegerRequestType(PendingRequestType pendingRequestType){
        return pendingRequestType.getCode();
    }

    @FromJson
    public PendingRequestType toEnumRequestType(int pendingRequestStatus){
        for (PendingRequestType requestType :
                PendingRequestType.values()) {
            if (requestType.getCode() == pendingRequestStatus) {
                return requestType;
            }
        }
        return PendingRequestType.NULL;
    }

    /**
     * Overload for PendingRequestDurationType, read back by toEnumRequestDurationType below.
     */
    @ToJson
    public int toIntegerRequestType(PendingRequestDurationType pendingRequestDurationType){
        return pendingRequestDurationType.getCode();
    }

    /**
     * Scans PendingRequestDurationType for a matching getCode(), returning
     * PendingRequestDurationType.NULL when none matches.
     */
    @FromJson
    public PendingRequestDurationType toEnumRequestDurationType(int pendingRequestStatus){
        for (PendingRequestDurationType requestDurationType :
                PendingRequestDurationType.values()) {
            if (requestDurationType.getCode() == pendingRequestStatus) {
                return requestDurationType;
            }
        }
        return PendingRequestDurationType.NULL;
    }

    /**
     * Overload for PendingRequestInsertType, read back by toEnumRequestStartEndType.
     */
    @ToJson
    public int toIntegerRequestType(PendingRequestInsertType pendingRequestInsertType){
        return pendingRequestInsertType.getCode();
    }

    @FromJson
    public PendingRequestInsertType toEnumRequestStartEndType(int pendingRequestStatus){
        for (PendingRequestInsertType requestStartEndType :
                PendingRequestInsertType.values()) {
            if (requestStartEndType.getCode() == pendingRequestStatus) {
                return requestStartEndType;
            }
        }
        return PendingRequestInsertType.NULL;
    }

    @ToJson
    public int toIntegerDefaultBehavior(DefaultBehavior defaultBehavior){
        return defaultBehavior.getCode();
    }

    /**
     * DefaultBehavior is read by getCode() scan with DefaultBehavior.NULL as the fallback.
     */
    @FromJson
    public DefaultBehavior toEnumDefaultBehavior(int defaultBehavior){
        for (DefaultBehavior behavior :
                DefaultBehavior.values()) {
            if (behavior.getCode() == defaultBehavior) {
                return behavior;
            }
        }
        return DefaultBehavior.NULL;
    }

    @ToJson
    public int toIntegerTransactionType(TransactionType type){
        return type.getCode();
    }

    /**
     * TransactionType and TransactionStatus below both use the getCode() scan with their own NULL
     * fallback.
     */
    @FromJson
    public TransactionType toEnumTransactionType(int type){
        for (TransactionType transactionType :
                TransactionType.values()) {
            if (transactionType.getCode() == type) {
                return transactionType;
            }
        }
        return TransactionType.NULL;
    }

    @ToJson
    public int toIntegerTransactionStatus(TransactionStatus status){
        return status.getCode();
    }

    @FromJson
    public TransactionStatus toEnumTransactionStatus(int status){
        for (TransactionStatus transactionStatus :
                TransactionStatus.values()) {
            if (transactionStatus.getCode() == status) {
                return transactionStatus;
            }
        }
        return TransactionStatus.NULL;
    }



    /**
     * The five EventoAnagrafico pairs that follow share one shape: write getCode(), and read by
     * scanning values() for an equal getCode(), falling back to that enum's NULL constant.
     */
    @ToJson
    public int toIntegerEventoAnagraficoCategoriaTipoPeriodo(EventoAnagraficoCategoriaTipoPeriodo status){
        return status.getCode();
    }

    @FromJson
    public EventoAnagraficoCategoriaTipoPeriodo toEnumEventoAnagraficoCategoriaTipoPeriodo(int code){
        for (EventoAnagraficoCategoriaTipoPeriodo eventoAnagraficoCategoriaTipoPeriodo :
                EventoAnagraficoCategoriaTipoPeriodo.values()) {
            if (eventoAnagraficoCategoriaTipoPeriodo.getCode() == code) {
                return eventoAnagraficoCategoriaTipoPeriodo;
            }
        }
        return EventoAnagraficoCategoriaTipoPeriodo.NULL;
    }

    @ToJson
    public int toIntegerEventoAnagraficoTipologiaAvanzata(EventoAnagraficoTipologiaAvanzata status){
        return status.getCode();
    }

    @FromJson
    public EventoAnagraficoTipologiaAvanzata toEnumEventoAnagraficoTipologiaAvanzata(int code){
        for (EventoAnagraficoTipologiaAvanzata eventoAnagraficoTipologiaAvanzata :
                EventoAnagraficoTipologiaAvanzata.values()) {
            if (eventoAnagraficoTipologiaAvanzata.getCode() == code) {
                return eventoAnagraficoTipologiaAvanzata;
            }
        }
        return EventoAnagraficoTipologiaAvanzata.NULL;
    }

    @ToJson
    public int toIntegerEventoAnagraficoPriorita(EventoAnagraficoPriorita status){
        return status.getCode();
    }

    /**
     * Priority codes resolve the same way, with EventoAnagraficoPriorita.NULL for an unknown
     * number.
     */
    @FromJson
    public EventoAnagraficoPriorita toEnumEventoAnagraficoPriorita(int code){
        for (EventoAnagraficoPriorita priorita :
                EventoAnagraficoPriorita.values()) {
            if (priorita.getCode() == code) {
                return priorita;
            }
        }
        return EventoAnagraficoPriorita.NULL;
    }

    @ToJson
    public int toIntegerEventoAnagraficoStato(EventoAnagraficoStato status){
        return status.getCode();
    }

    @FromJson
    public EventoAnagraficoStato toEnumEventoAnagraficoStato(int code){
        for (EventoAnagraficoStato eventoAnagraficoStato:
                EventoAnagraficoStato.values()) {
            if (eventoAnagraficoStato.getCode() == code) {
                return eventoAnagraficoStato;
            }
        }
        return EventoAnagraficoStato.NULL;
    }

    @ToJson
    public int toIntegerEventoAnagraficoTipoConfermaLettura(EventoAnagraficoTipoConfermaLettura status){
        return status.getCode();
    }

    @FromJson
    public EventoAnagraficoTipoConfermaLettura toEnumEventoAnagraficoTipoConfermaLettura(int code){
        for (EventoAnagraficoTipoConfermaLettura eventoAnagraficoTipoConfermaLettura:
                EventoAnagraficoTipoConfermaLettura.values()) {
            if (eventoAnagraficoTipoConfermaLettura.getCode() == code) {
                return eventoAnagraficoTipoConfermaLettura;
            }
        }
        return EventoAnagraficoTipoConfermaLettura.NULL;
    }


    /**
     * Uses the JSON number directly as an index into values(), with no range check or fallback
     * constant, so the number must be a valid ordinal between 0 and values().length minus one.
     */
    @FromJson
    public ColleaguesMode toColleaguesMode(int colleaguesModeOrdinal){
        return ColleaguesMode.values()[colleaguesModeOrdinal];
    }
    @ToJson
    public int toIntegerColleaguesMode(ColleaguesMode colleaguesMode){
        return colleaguesMode.ordinal();
    }
   
    /**
     * GuestsMode is read like ColleaguesMode, straight by ordinal index, so it carries the same
     * valid-ordinal requirement.
     */
    @FromJson
    public GuestsMode toGuestsMode(int guestsModeOrdinal){
        return GuestsMode.values()[guestsModeOrdinal];
    }
    @ToJson
    public int toIntegerGuestsMode(GuestsMode guestsMode){
        return guestsMode.ordinal();
    }

    /**
     * Scans StampingOrigin for a matching getCode(); an unknown origin code returns
     * StampingOrigin.NULL.
     */
    @FromJson
    public StampingOrigin toStampingOrigin(int origin){
        for (StampingOrigin stampingOrigin :
                StampingOrigin.values()){
            if (stampingOrigin.getCode() == origin){
                return stampingOrigin;
            }
        }
        return StampingOrigin.NULL;
    }

    @ToJson
    public int toIntegerStampingOrigin(StampingOrigin stampingOrigin){
        return stampingOrigin.getCode();
    }

    @ToJson
    public int toIntegerHolidayPlannerStatus(HolidayPlannerStatus editType){
        return editType.getCode();
    }

    /**
     * Looks up HolidayPlannerStatus by getCode(), whatever the parameter is called, and falls back
     * to HolidayPlannerStatus.NULL.
     */
    @FromJson
    public HolidayPlannerStatus toEnumHolidayPlannerStatus(int changesPreviousRequestFromApproved){
        for (HolidayPlannerStatus  holidayPlannerStatus:
                HolidayPlannerStatus.values()) {
            if (holidayPlannerStatus.getCode() == changesPreviousRequestFromApproved) {
                return holidayPlannerStatus;
            }
        }
        return HolidayPlannerStatus.NULL;
    }


    @ToJson
    public int toIntegerStampingEditType(StampingEditType editType){
        return editType.getCode();
    }

    /**
     * StampingEditType uses the same getCode() scan, returning StampingEditType.NULL for an
     * unknown code.
     */
    @FromJson
    public StampingEditType toEnumStampingEditType(int changesPreviousRequestFromApproved){
        for (StampingEditType  stampingEditType:
                StampingEditType.values()) {
            if (stampingEditType.getCode() == changesPreviousRequestFromApproved) {
                return stampingEditType;
            }
        }
        return StampingEditType.NULL;
    }

    @ToJson
    public int toIntegerRecordType(RecordType editType){
        return editType.getCode();
    }

    /**
     * RecordType resolves by getCode() with RecordType.NULL as the fallback.
     */
    @FromJson
    public RecordType toEnumRecordType(int changesPreviousRequestFromApproved){
        for (RecordType recordType:
                RecordType.values()) {
            if (recordType.getCode() == changesPreviousRequestFromApproved) {
                return recordType;
            }
        }
        return RecordType.NULL;
    }

    @ToJson
    public int toIntegerEventPeriodType(EventPeriodType type){
        return type.getCode();
    }

    /**
     * EventPeriodType resolves by getCode(); for example, if a constant has code 2, the number 2
     * returns it, while a code no constant has returns EventPeriodType.NULL.
     */
    @FromJson
    public EventPeriodType toEnumEventPeriodType(int type){
        for (EventPeriodType eventPeriodType:
                EventPeriodType.values()) {
            if (eventPeriodType.getCode() == type) {
                return eventPeriodType;
            }
        }
        return EventPeriodType.NULL;
    }

}
