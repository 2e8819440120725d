/*
 * Supplies Room type converters, each a pair that turns a field type into a column value and back.
 * Enum fields become integer or string columns, and list fields become JSON text. Most enums are
 * stored by ordinal, so a stored number depends on the declaration order of the constants.
 * ContainerStatus, OriginalStampingStatus and StampingOrigin use getCode() instead, and
 * ModuleStatus uses getStringStatus(). A null enum is written as a fallback constant and so reads
 * back as that constant, except ColleaguesMode and GuestsMode, which store -1. Each list converter
 * builds a new Moshi adapter for a List of the element type on every call.
 */
package it.eldefen.peoplemobile.persistance.room_adapters;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import it.eldefen.peoplemobile.enums.AssignmentMode;
import it.eldefen.peoplemobile.enums.CategoryIcon;
import it.eldefen.peoplemobile.enums.ColleaguesMode;
import it.eldefen.peoplemobile.enums.CommissionType;
import it.eldefen.peoplemobile.enums.ContainerPeriod;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.FuelType;
import it.eldefen.peoplemobile.enums.GuestType;
import it.eldefen.peoplemobile.enums.GuestsMode;
import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.LocationType;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.OriginalStampingStatus;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.enums.StampingOrigin;
import it.eldefen.peoplemobile.enums.VehicleType;
import it.eldefen.peoplemobile.models.AdvancePayment;
import it.eldefen.peoplemobile.models.Assignment;
import it.eldefen.peoplemobile.models.ColleagueModel;
import it.eldefen.peoplemobile.models.MileageCostModel;
import it.eldefen.peoplemobile.models.Milestone;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoomAdapters {

    //CommissionType
    @TypeConverter
    public CommissionType toEnumCommissionType(int integer){
        // Reads by ordinal, so a stored 2 gives the third declared constant. A value below 0 or
        // past the last constant throws ArrayIndexOutOfBoundsException.
        return CommissionType.values()[integer];
    }

    @TypeConverter
    public int toIntegerCommissionType(CommissionType commissionType){
        // A null type is written as NONE's ordinal, so it reads back as NONE rather than null.
        if (commissionType == null)
            return CommissionType.NONE.ordinal();
        return commissionType.ordinal();
    }

    //GuestType
    @TypeConverter
    public GuestType toEnumGuestType(int integer){
        // This uses the same ordinal mapping as CommissionType, so adding or reordering GuestType
        // constants changes the meaning of rows already stored.
        return GuestType.values()[integer];
    }

    @TypeConverter
    public int toIntegerGuestType(GuestType guestType){
        // Null is written as NONE's ordinal, so an unset guest type reads back as NONE.
        if (guestType == null)
            return GuestType.NONE.ordinal();
        return guestType.ordinal();
    }

    //PaymentType
    @TypeConverter
    public PaymentType toEnumPaymentType(int integer){
        // Out-of-range numbers throw here, as with the other values()-indexed readers.
        return PaymentType.values()[integer];
    }

    @TypeConverter
    public int toIntegerPaymentType(PaymentType paymentType){
        // Null is written as the ordinal of the NULL constant and reads back as NULL, never as a
        // Java null.
        if (paymentType == null)
            return PaymentType.NULL.ordinal();
        return paymentType.ordinal();
    }

    //InvoiceType
    @TypeConverter
    public InvoiceType toEnumInvoiceType(int integer){
        return InvoiceType.values()[integer];
    }

    @TypeConverter
    public int toIntegerInvoiceType(InvoiceType invoiceType){
        // This keeps the same null-to-NULL rule as PaymentType.
        if (invoiceType == null)
            return InvoiceType.NULL.ordinal();
        return invoiceType.ordinal();
    }

    //LocationType
    @TypeConverter
    public LocationType toEnumLocationType(int integer){
        return LocationType.values()[integer];
    }

    @TypeConverter
    public int toIntegerLocationType(LocationType locationType){
        if (locationType == null)
            return LocationType.NULL.ordinal();
        return locationType.ordinal();
    }

    //ExpenseStatus
    @TypeConverter
    public ContainerStatus toEnumExpenseStatus(int integer){
        // Looks up the constant by getCode() rather than by ordinal. The first constant whose code
        // equals the stored number wins, and a number matching none returns INVALID, so unknown
        // stored values never throw.
        ContainerStatus expenseStatus = ContainerStatus.INVALID;
        ContainerStatus[] enumList = ContainerStatus.values();

        for(final ContainerStatus c : enumList){
            if(c.getCode() == integer) {
                expenseStatus = c;
                break;
            }
        }

        return expenseStatus;
    }

    @TypeConverter
    public int toIntegerExpenseStatus(ContainerStatus containerStatus){
        // Null is written as NULL's code, which the loop above turns back into NULL as long as no
        // earlier constant shares that code.
        if (containerStatus == null)
            return ContainerStatus.NULL.getCode();
        return containerStatus.getCode();
    }

    //FuelType
    @TypeConverter
    public FuelType toEnumFuelType(int integer){
        // A stored fuel or vehicle number must lie within 0 and the last ordinal, or the array
        // index throws.
        return FuelType.values()[integer];
    }

    @TypeConverter
    public int toIntegerFuelType(FuelType fuelType){
        if (fuelType == null)
            return FuelType.NULL.ordinal();
        return fuelType.ordinal();
    }

    //VehicleType
    @TypeConverter
    public VehicleType toEnumVehicleType(int integer){
        return VehicleType.values()[integer];
    }

    @TypeConverter
    public int toIntegerVehicleType(VehicleType vehicleType){
        if (vehicleType == null)
            return VehicleType.NULL.ordinal();
        return vehicleType.ordinal();
    }

    //Mileage -> Costs
    @TypeConverter
    public List<MileageCostModel> toEnumMileageCostList(String json) {
        // If fromJson throws an IOException, the stack trace is printed and the empty list created
        // below is returned. Otherwise the parsed list replaces it.
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, MileageCostModel.class);
        JsonAdapter<List<MileageCostModel>> adapter = moshi.adapter(list);
        List<MileageCostModel> mileageCosts = new ArrayList<>();
        try {
            mileageCosts = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mileageCosts;
    }

    @TypeConverter
    public String toJsonMileageCostsList(List<MileageCostModel> mileageCosts) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, MileageCostModel.class);
        JsonAdapter<List<MileageCostModel>> adapter = moshi.adapter(list);
        // Writes the list as a JSON array of MileageCostModel objects. toEnumMileageCostList reads
        // that text back with the same parameterized type.
        String json = adapter.toJson(mileageCosts);
        return json;
    }

    //Mileage(costs) -> paymentTypes
    @TypeConverter
    public List<PaymentType> toEnumPaymentTypesList(String json) {
        Moshi moshi = new Moshi.Builder().build();
        // Inside this JSON, Moshi's enum adapter writes each PaymentType by its name (or its @Json
        // name), unlike the ordinal that toIntegerPaymentType stores for a single value.
        Type list = Types.newParameterizedType(List.class, PaymentType.class);
        JsonAdapter<List<PaymentType>> adapter = moshi.adapter(list);
        List<PaymentType> paymentTypes = new ArrayList<>();
        try {
            paymentTypes = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paymentTypes;
    }

    @TypeConverter
    public String toJsonPaymentTypesList(List<PaymentType> paymentTypes) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, PaymentType.class);
        JsonAdapter<List<PaymentType>> adapter = moshi.adapter(list);
        String json = adapter.toJson(paymentTypes);
        return json;
    }

    //Module Status
    @TypeConverter
    public ModuleStatus toEnumModuleStatus(String string){
        // Compares getStringStatus() case-insensitively, so text that differs from a status only
        // in letter case still matches. Text that matches no status leaves DISABLED.
        ModuleStatus containerStatus = ModuleStatus.DISABLED;
        ModuleStatus[] enumList = ModuleStatus.values();

        for(final ModuleStatus c : enumList){
            if(c.getStringStatus().equalsIgnoreCase(string)) {
                containerStatus = c;
                break;
            }
        }

        return containerStatus;
    }

    @TypeConverter
    public String toStringModuleStatus(ModuleStatus moduleStatus){
        // Null is written as DISABLED's string, the same fallback the reader uses for unmatched
        // text, so both paths end at DISABLED.
        if (moduleStatus == null)
            return ModuleStatus.DISABLED.getStringStatus();
        return moduleStatus.getStringStatus();
    }

    //Container Period
    @TypeConverter
    public ContainerPeriod toEnumContainerPeriod(int integer){
        // This is an ordinal mapping, so it has the same out-of-range behaviour and depends on
        // declaration order.
        return ContainerPeriod.values()[integer];
    }

    @TypeConverter
    public int toIntegerContainerPeriod(ContainerPeriod containerPeriod){
        if (containerPeriod == null)
            return ContainerPeriod.NULL.ordinal();
        return containerPeriod.ordinal();
    }

    //Category Icon
    @TypeConverter
    public CategoryIcon toEnumCategoryIcon(int integer){
        return CategoryIcon.values()[integer];
    }

    @TypeConverter
    public int toIntegerCategoryIcon(CategoryIcon categoryIcon){
        // Null is stored as HELP's ordinal, so an icon left unset reads back as HELP.
        if (categoryIcon == null)
            return CategoryIcon.HELP.ordinal();
        return categoryIcon.ordinal();
    }

    //Category Enabled Types
    @TypeConverter
    public List<String> toListEnabledCategories(String json) {
        Moshi moshi = new Moshi.Builder().build();
        // Plain strings need no custom adapter. On failure it behaves like toEnumMileageCostList
        // and returns an empty list.
        Type list = Types.newParameterizedType(List.class, String.class);
        JsonAdapter<List<String>> adapter = moshi.adapter(list);
        List<String> enabledCategories = new ArrayList<>();
        try {
            enabledCategories = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return enabledCategories;
    }

    @TypeConverter
    public String toJsonEnabledCategories(List<String> enabledCategories) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, String.class);
        JsonAdapter<List<String>> adapter = moshi.adapter(list);
        String json = adapter.toJson(enabledCategories);
        return json;
    }

    //Assignment
    @TypeConverter
    public List<Assignment> toEnumAssignmentsList(String json) {
        // This follows the same Moshi list pattern with Assignment as the element type; the text
        // must be a JSON array of Assignment objects.
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, Assignment.class);
        JsonAdapter<List<Assignment>> adapter = moshi.adapter(list);
        List<Assignment> expenseStatuses = new ArrayList<>();
        try {
            expenseStatuses = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return expenseStatuses;
    }

    @TypeConverter
    public String toJsonAssignmentList(List<Assignment> assignmentList) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, Assignment.class);
        JsonAdapter<List<Assignment>> adapter = moshi.adapter(list);
        String json = adapter.toJson(assignmentList);
        return json;
    }

    //CreditCardAssignmentMode
    @TypeConverter
    public AssignmentMode toEnumCreditCardAssignmentMode(int integer){
        // Matches by comparing each ordinal instead of indexing values(), so a stored number
        // outside the range gives NULL rather than throwing.
        AssignmentMode assignmentMode = AssignmentMode.NULL;
        AssignmentMode[] enumList = AssignmentMode.values();

        for(final AssignmentMode c : enumList){
            if(c.ordinal() == integer) {
                assignmentMode = c;
                break;
            }
        }

        return assignmentMode;
    }

    @TypeConverter
    public int toIntegerExpenseStatus(AssignmentMode assignmentMode){
        if (assignmentMode == null)
            return AssignmentMode.NULL.ordinal();
        return assignmentMode.ordinal();
    }

    //AdvancePayment
    @TypeConverter
    public List<AdvancePayment> toModelAdvancePaymentBalance(String json) {
        // The stored text must be a JSON array of AdvancePayment objects; an IOException yields an
        // empty list.
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, AdvancePayment.class);
        JsonAdapter<List<AdvancePayment>> adapter = moshi.adapter(list);
        List<AdvancePayment> advancePaymentList = new ArrayList<>();
        try {
            advancePaymentList = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return advancePaymentList;
    }

    @TypeConverter
    public String toJsonAdvancePaymentBalance(List<AdvancePayment> advancePayment) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, AdvancePayment.class);
        JsonAdapter<List<AdvancePayment>> adapter = moshi.adapter(list);
        String json = adapter.toJson(advancePayment);
        return json;
    }

    //ColleaguesMode
    @TypeConverter
    public ColleaguesMode toEnumColleaguesMode(int integer){
        // -1 is stored for a null mode
        if (integer < 0)
            return null;
        // A value of 0 or more indexes by ordinal, and a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        return ColleaguesMode.values()[integer];
    }

    @TypeConverter
    public int toIntegerColleaguesMode(ColleaguesMode type){
        // Writing -1 lets null survive a round trip, unlike the enums above, which fall back to a
        // constant.
        if (type == null)
            return -1;
        return type.ordinal();
    }

    //GuestsMode
    @TypeConverter
    public GuestsMode toEnumGuestsMode(int integer){
        // -1 is stored for a null mode
        if (integer < 0)
            return null;
        return GuestsMode.values()[integer];
    }

    @TypeConverter
    public int toIntegerGuestsMode(GuestsMode type){
        // This uses the same -1 rule as ColleaguesMode, which toEnumGuestsMode turns back into
        // null.
        if (type == null)
            return -1;
        return type.ordinal();
    }

    //ColleagueModel
    @TypeConverter
    public List<ColleagueModel> toObjectsEmployeesList(String json) {
        // This follows the same Moshi list pattern for ColleagueModel elements; an IOException
        // while parsing leaves the empty list.
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, ColleagueModel.class);
        JsonAdapter<List<ColleagueModel>> adapter = moshi.adapter(list);
        List<ColleagueModel> employeeList = new ArrayList<>();
        try {
            employeeList = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return employeeList;
    }

    @TypeConverter
    public String toJsonEmployeesList(List<ColleagueModel> colleague) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, ColleagueModel.class);
        JsonAdapter<List<ColleagueModel>> adapter = moshi.adapter(list);
        String json = adapter.toJson(colleague);
        return json;
    }

    //Milestone
    @TypeConverter
    public List<Milestone> toObjectsMilestoneList(String json) {
        // This follows the same pattern for Milestone elements, paired with toJsonMilestoneList
        // below.
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, Milestone.class);
        JsonAdapter<List<Milestone>> adapter = moshi.adapter(list);
        List<Milestone> milestones = new ArrayList<>();
        try {
            milestones = adapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return milestones;
    }

    @TypeConverter
    public String toJsonMilestoneList(List<Milestone> milestones) {
        Moshi moshi = new Moshi.Builder().build();
        Type list = Types.newParameterizedType(List.class, Milestone.class);
        JsonAdapter<List<Milestone>> adapter = moshi.adapter(list);
        String json = adapter.toJson(milestones);
        return json;
    }

    //OriginalStampingStatus
    @TypeConverter
    public OriginalStampingStatus toEnumOriginalStampingStatus(int integer){
        // Looks up by getCode() like ContainerStatus, but a code matching no constant yields NULL
        // instead of a separate invalid value.
        OriginalStampingStatus originalStampingStatus = OriginalStampingStatus.NULL;
        for (final OriginalStampingStatus c : OriginalStampingStatus.values())
            if(c.getCode() == integer) {
                originalStampingStatus = c;
                break;
            }
        return originalStampingStatus;
    }

    @TypeConverter
    public int toIntegerOriginalStampingStatus(OriginalStampingStatus stampingStatus){
        // Null is written as NULL's code, which the reader above maps back to NULL.
        if (stampingStatus == null)
            return OriginalStampingStatus.NULL.getCode();
        return stampingStatus.getCode();
    }

    //StampingOrigin
    @TypeConverter
    public StampingOrigin toEnumStampingOrigin(int integer){
        // This uses the same code lookup as OriginalStampingStatus; the first matching constant is
        // returned, and an unknown code gives NULL.
        StampingOrigin stampingOrigin = StampingOrigin.NULL;
        for (final StampingOrigin c : StampingOrigin.values())
            if(c.getCode() == integer) {
                stampingOrigin = c;
                break;
            }
        return stampingOrigin;
    }

    @TypeConverter
    public int toIntegerStampingOrigin(StampingOrigin stampingOrigin){
        // Null and the NULL constant are written as the same code, so after a round trip they
        // cannot be told apart.
        if (stampingOrigin == null)
            return StampingOrigin.NULL.getCode();
        return stampingOrigin.getCode();
    }
}
