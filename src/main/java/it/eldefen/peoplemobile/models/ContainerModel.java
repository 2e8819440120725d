/*
 * Holds one container of ExpenseModel entries with its dates, status, payment date, supervisor
 * note and trip flag. Moshi decodes it through the @Json keys, and it passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in lockstep,
 * writing and reading the same fields in the same order with matching null markers. getCostSum and
 * hasBeenInsertedByCurrentUser both walk the expense list. The selection status lives only in
 * memory and is kept out of both the JSON and the parcel.
 */
package it.eldefen.peoplemobile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.interfaces.GroupableContainer;
import it.eldefen.peoplemobile.utils.MyUtils;

import java.util.List;

@JsonClass(generateAdapter = false)
public class ContainerModel implements GroupableContainer, Parcelable {
    public static final String NEW_CONTAINER_ID = "newContainer";

    private static final String ID_JSON_KEY = "guid";
    private static final String ID_COLUMN_NAME = "_id";
    private static final String DESCRIPTION_JSON_KEY = "d";
    private static final String DESCRIPTION_COLUMN_NAME = "_description";
    private static final String LOCATION_JSON_KEY = "l";
    private static final String LOCATION_COLUMN_NAME = "_location";
    private static final String START_DATE_JSON_KEY = "dti";
    private static final String START_DATE_COLUMN_NAME = "_start_date";
    private static final String END_DATE_JSON_KEY = "dtf";
    private static final String END_DATE_COLUMN_NAME = "_end_date";
    private static final String STATUS_JSON_KEY = "st";
    private static final String STATUS_COLUMN_NAME = "_status";
    private static final String PAYMENT_DATE_JSON_KEY = "amp";
    private static final String PAYMENT_DATE_COLUMN_NAME = "_payment_date";
    private static final String NOTE_SUPERVISOR_JSON_KEY = "nt";
    private static final String NOTE_SUPERVISOR_COLUMN_NAME = "_note_supervisor";
    private static final String EXPENSES_JSON_KEY = "spese";
    private static final String IS_TRIP_JSON_KEY = "r";
    private static final String IS_TRIP_COLUMN_NAME = "_is_trip";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = DESCRIPTION_JSON_KEY)
    private String mDescription;

    @Json(name = LOCATION_JSON_KEY)
    private String mLocation;

    @Json(name = START_DATE_JSON_KEY)
    private Long mStartDate;

    @Json(name = END_DATE_JSON_KEY)
    private Long mEndDate;

    @Json(name = PAYMENT_DATE_JSON_KEY)
    private String mPaymentDate;

    @Json(name = NOTE_SUPERVISOR_JSON_KEY)
    private String mNoteSupervisor;

    @Json(name = EXPENSES_JSON_KEY)
    private List<ExpenseModel> mExpenses;

    @Json(name = STATUS_JSON_KEY)
    private ContainerStatus mStatus;

    @Json(name = IS_TRIP_JSON_KEY)
    private Boolean mTrip;

    /**
     * The transient modifier keeps Moshi's reflective adapter from reading or writing this field.
     */
    private transient SelectableStatus mSelectionStatus;

    /**
     * Moshi uses this no-argument constructor when decoding, so decoded containers start
     * UNSELECTED rather than null.
     */
    public ContainerModel() {
        mSelectionStatus = SelectableStatus.UNSELECTED;
    }

    /**
     * This is a shallow copy: the expense list reference is shared with the source, so adding or
     * removing expenses through either object is seen by both.
     */
    public ContainerModel(ContainerModel containerModel) {
        this.mId = containerModel.getId();
        this.mDescription = containerModel.getDescription();
        this.mLocation = containerModel.getLocation();
        this.mStartDate = containerModel.getStartDate();
        this.mEndDate = containerModel.getEndDate();
        this.mStatus = containerModel.getStatus();
        this.mPaymentDate = containerModel.getPaymentDate();
        this.mNoteSupervisor = containerModel.getNoteSupervisor();
        this.mExpenses = containerModel.getExpenses();
        this.mTrip = containerModel.getTrip();
        this.mSelectionStatus = containerModel.getSelectionStatus();
    }

    /**
     * Reads in exactly the order writeToParcel writes. mSelectionStatus is not in the parcel, so it
     * comes back null.
     */
    protected ContainerModel(Parcel in) {
        mId = in.readString();
        mDescription = in.readString();
        mLocation = in.readString();
        if (in.readByte() == 0) {
            mStartDate = null;
        } else {
            mStartDate = in.readLong();
        }
        if (in.readByte() == 0) {
            mEndDate = null;
        } else {
            mEndDate = in.readLong();
        }
        if (in.readByte() == 0) {
            mPaymentDate = null;
        } else {
            mPaymentDate = in.readString();
        }
        mNoteSupervisor = in.readString();
        mExpenses = in.createTypedArrayList(ExpenseModel.CREATOR);
        // 0 = null, 1 = true, 2 = false
        byte tmpMTrip = in.readByte();
        mTrip = tmpMTrip == 0 ? null : tmpMTrip == 1;
        // -1 = null, otherwise the ordinal of the status
        int tmpMStatus = in.readInt();
        mStatus = tmpMStatus == -1 ? null : ContainerStatus.values()[tmpMStatus];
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

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public Long getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Long date) {
        this.mStartDate = date;
    }

    public Long getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Long date) {
        this.mEndDate = date;
    }

    public ContainerStatus getStatus() {
        return mStatus;
    }

    public void setStatus(ContainerStatus status) {
        this.mStatus = status;
    }

    public String getPaymentDate() {
        return mPaymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.mPaymentDate = paymentDate;
    }

    public String getNoteSupervisor() {
        return mNoteSupervisor;
    }

    public void setNoteSupervisor(String noteSupervisor) {
        this.mNoteSupervisor = noteSupervisor;
    }

    public List<ExpenseModel> getExpenses() {
        return mExpenses;
    }

    public void setExpenses(List<ExpenseModel> expenses) {
        this.mExpenses = expenses;
    }

    public Boolean getTrip() {
        return mTrip;
    }

    public void setTrip(Boolean trip) {
        this.mTrip = trip;
    }

    /**
     * Shows the description, which may be null.
     */
    @Override
    public String toString() {
        return mDescription;
    }

    /**
     * Returns an empty label for every container, whatever its dates.
     */
    @Override
    public String getMonthLabel() {
        return "";
    }

    public static final Creator<ContainerModel> CREATOR = new Creator<ContainerModel>() {
        @Override
        public ContainerModel createFromParcel(Parcel in) {
            return new ContainerModel(in);
        }

        @Override
        public ContainerModel[] newArray(int size) {
            return new ContainerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDescription);
        dest.writeString(mLocation);
        // A Long cannot be written as null, so each nullable date gets a presence byte, 0 for
        // absent and 1 for present, that the Parcel constructor reads before deciding whether a
        // long follows.
        if (mStartDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mStartDate);
        }
        if (mEndDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mEndDate);
        }
        // The payment date is a String but still carries a presence byte, and removing it here
        // would shift every later read in the constructor.
        if (mPaymentDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(mPaymentDate);
        }
        dest.writeString(mNoteSupervisor);
        // Each element is written through ExpenseModel's own writeToParcel and rebuilt with
        // ExpenseModel.CREATOR; a null list is written as -1 and comes back null.
        dest.writeTypedList(mExpenses);
        // This is a three-state encoding of the Boolean: Boolean.FALSE becomes 2, and the reader
        // maps 2 back to false because it is neither 0 nor 1.
        dest.writeByte((byte) (mTrip == null ? 0 : mTrip ? 1 : 2));
        // The status travels as its ordinal, with -1 for null; ordinal 2, for example, is read
        // back as ContainerStatus.values()[2], so writer and reader depend on the same constant
        // order.
        dest.writeInt(mStatus == null ? -1 : mStatus.ordinal());
    }

    /**
     * Sums the effective cost of expenses flagged for reimbursement and rounds the total to two
     * decimals with MyUtils.roundDouble. For example, reimbursable costs of 12.5 and 7.25 plus a
     * non-reimbursable 30.0 give 19.75. The expense list must be non-null because the loop reads
     * it directly, and an empty list passes 0.0 to the rounding.
     */
    public double getCostSum() {
        double costSum = 0.0;

        for(ExpenseModel expense : getExpenses()) {
            // only expenses requesting reimbursement are summed
            if(expense.getRequestReimbursement()) {
                costSum += expense.getEffectiveCost();
            }
        }

        return MyUtils.roundDouble(costSum, 2);
    }

    /**
     *
     * @return true if all expenses has been inserted by current user
     */
    public boolean hasBeenInsertedByCurrentUser(String currentUserId) {
        // The loop stops at the first expense whose owner id differs, and an empty list returns
        // true. Each owner id is dereferenced for equals, so each must be non-null.
        for(ExpenseModel expenseModel : mExpenses) {
            if(!expenseModel.getOwnerId().equals(currentUserId)) {
                return false;
            }

        }

        return true;
    }

    public SelectableStatus getSelectionStatus() {
        return mSelectionStatus;
    }

    public void setSelectionStatus(SelectableStatus selectionStatus) {
        this.mSelectionStatus = selectionStatus;
    }


}
