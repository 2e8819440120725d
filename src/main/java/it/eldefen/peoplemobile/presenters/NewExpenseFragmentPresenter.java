/*
 * Backs the new or edit expense form. The constructor wires the user's selections (category, date,
 * payment type, search text) into mediator "trigger" objects. Each trigger bundles its inputs into
 * one tuple, and a switchMap turns each tuple into a repository query, so the vehicle, credit
 * card, commission and colleague lists reload whenever an input changes. For an existing expense,
 * its attachment is loaded through a forever observer that is detached in onCleared. saveExpense
 * packs the form values and stored profile ids into one request, and fetchMapKm geocodes two
 * addresses and then asks for the distance between them.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.enums.InvoiceType;
import it.eldefen.peoplemobile.enums.LocationType;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.models.CommissionModel;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.CostCentreModel;
import it.eldefen.peoplemobile.models.CreditCardModel;
import it.eldefen.peoplemobile.models.CurrencyModel;
import it.eldefen.peoplemobile.models.EmployeeModel;
import it.eldefen.peoplemobile.models.ExchangeRateModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.models.Milestone;
import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.VehicleModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOcr;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveExpense;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.AttachmentRepository;
import it.eldefen.peoplemobile.repositories.CategoryRepository;
import it.eldefen.peoplemobile.repositories.CommissionRepository;
import it.eldefen.peoplemobile.repositories.CostCentreRepository;
import it.eldefen.peoplemobile.repositories.CreditCardRepository;
import it.eldefen.peoplemobile.repositories.CurrencyRepository;
import it.eldefen.peoplemobile.repositories.ExpenseRepository;
import it.eldefen.peoplemobile.repositories.MapsRepository;
import it.eldefen.peoplemobile.repositories.ParametersRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.VehicleRepository;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class NewExpenseFragmentPresenter extends AndroidViewModel {

    private Application mApplication;
    /**
     * Null when the form creates a new expense, and removeExpense sets it back to null.
     * deleteExpense dereferences it, so it must be non-null when that is called.
     */
    private ExpenseModel mExpense;
    private ContainerModel mContainer;
    private ArrayList<ContainerModel> mOpenContainers;

    /**
     * The only attachment stream the UI observes. setCurrentAttachment and removeCurrentAttachment
     * write to it.
     */
    private MutableLiveData<Payload<AttachmentModel>> mCurrentAttachment;
    /**
     * Kept as fields only so onCleared can detach the forever observer from the repository stream.
     */
    private LiveData<Payload<AttachmentModel>> mAttachmentSource;
    private Observer<Payload<AttachmentModel>> mAttachmentObserver;

    private LiveData<ParametersModel> mParameters;
    private MutableLiveData<CategoryModel> mSelectedCategory;
    private MutableLiveData<Long> mSelectedDate;
    private MutableLiveData<String> mCurrentCommissionQuery;
    private MutableLiveData<String> mCurrentColleaguesQuery;
    private MutableLiveData<PaymentType> mSelectedPaymentType;
    /**
     * Each trigger merges several selection streams into one tuple that drives a switchMap below.
     */
    private VehicleTriggers mVehicleTriggers;
    private CreditCardTriggers mCreditCardTriggers;
    private CommissionTriggers mCommissionTriggers;
    private ColleaguesTriggers mColleaguesTriggers;

    /**
     * Latest geocoding results from fetchMapKm, each stamped with the caller's position.
     */
    private MutableLiveData<Payload<ResponseWrapperGeoCode>> mGeoCodeFrom = new MutableLiveData<>();
    private MutableLiveData<Payload<ResponseWrapperGeoCode>> mGeoCodeTo = new MutableLiveData<>();

    private LiveData<Payload<ProfileModel>> mProfile;

    private LiveData<List<CategoryModel>> mEnabledCategories;
    private LiveData<List<CurrencyModel>> mAvailableCurrencies;
    private LiveData<List<VehicleModel>> mAvailableVehicles;
    private LiveData<List<CreditCardModel>> mAvailableCreditCards;
    private LiveData<Payload<List<CommissionModel>>> mAvailableCommissions;
    private LiveData<Payload<List<EmployeeModel>>> mAvailableColleagues;
    private LiveData<List<CostCentreModel>> mAvailableCostCentres;

    private long mTimeOfPreviousTextChangeCommission;

    public NewExpenseFragmentPresenter(final Application application, ExpenseModel expense, ContainerModel container, ArrayList<ContainerModel> openContainers) {
        super(application);
        this.mApplication = application;
        this.mExpense = expense;
        this.mContainer = container;
        this.mOpenContainers = openContainers;
        this.mCurrentAttachment = new MutableLiveData<>();
        this.mParameters = ParametersRepository.getInstance(application).get();
        this.mSelectedCategory = new MutableLiveData<>();
        this.mSelectedDate = new MutableLiveData<>();
        this.mCurrentCommissionQuery = new MutableLiveData<>();
        this.mCurrentColleaguesQuery = new MutableLiveData<>();
        this.mSelectedPaymentType = new MutableLiveData<>();
        this.mVehicleTriggers = new VehicleTriggers(mSelectedCategory, mSelectedDate, mParameters);
        this.mCreditCardTriggers = new CreditCardTriggers(mSelectedDate, mParameters, mSelectedPaymentType);
        this.mCommissionTriggers = new CommissionTriggers(mSelectedDate, mCurrentCommissionQuery);
        this.mColleaguesTriggers = new ColleaguesTriggers(mSelectedDate, mCurrentColleaguesQuery);
        this.mProfile = ProfileRepository.getInstance(application).getFromDb();
        // Existing expense: report IN_PROGRESS until the repository delivers the stored
        // attachment.
        if (expense != null) {
            this.mCurrentAttachment.postValue(new Payload<AttachmentModel>(OperationStatus.IN_PROGRESS, null, null));
            this.mAttachmentSource = AttachmentRepository.getInstance(application).getById(expense.getAttachment());
            this.mAttachmentObserver = new Observer<Payload<AttachmentModel>>() {
                @Override
                public void onChanged(Payload<AttachmentModel> attachmentModelPayload) {
                    setCurrentAttachment(attachmentModelPayload);
                }
            };
            // observeForever is used because a ViewModel has no lifecycle owner. Without the
            // removal in onCleared, the repository would keep this presenter alive.
            this.mAttachmentSource.observeForever(mAttachmentObserver);
        } else {
            // New expense: each selection is seeded with an explicit null. The triggers therefore
            // emit tuples with null members, and the dependent lists resolve to AbsentLiveData
            // until real values are chosen.
            this.mSelectedCategory.postValue(null);
            this.mSelectedDate.postValue(null);
            this.mCurrentCommissionQuery.postValue(null);
            this.mSelectedPaymentType.postValue(null);
            this.mCurrentColleaguesQuery.postValue(null);
        }
        // Rebuilt whenever parameters change. An expense with an empty id is limited to its own
        // transaction categories. The null check reads the field, but the subset comes from the
        // constructor argument.
        this.mEnabledCategories = Transformations.<ParametersModel, List<CategoryModel>>switchMap(mParameters, parametersModel -> {
            if (mExpense != null && mExpense.getId().equals("")) {
                return CategoryRepository.getInstance(mApplication).getSubset(expense.getTransactionCategories());
            }
            // Parameters are required; without them the list stays absent.
            if (parametersModel != null) {
                // An empty enabled list means no restriction, so every category is offered.
                if (parametersModel.getEnabledCategories().isEmpty()) {
                    return CategoryRepository.getInstance(mApplication).getAll();
                } else {
                    // The list is copied so the parameters object is not modified when the
                    // expense's own category is added.
                    List<String> temp = new ArrayList<>(parametersModel.getEnabledCategories());
                    // When editing, the expense's current category is kept visible even if it is
                    // no longer enabled. Example: enabled [A, B] with expense category C queries
                    // [A, B, C]; with category A it queries [A, B].
                    if (mExpense != null) {
                        boolean flag = false;
                        for (String str : parametersModel.getEnabledCategories()) {
                            if (str.equals(mExpense.getCategoryId())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag)
                            temp.add(mExpense.getCategoryId());
                    }
                    return CategoryRepository.getInstance(mApplication).getSubset(temp);
                }
            } else {
                return AbsentLiveData.create();
            }
        });
        this.mAvailableCurrencies = CurrencyRepository.getInstance(mApplication).getAll();
        // Vehicles are queried only once category, date and parameters are all non-null. The query
        // uses the category's vehicle type and the parameters' assignment mode.
        this.mAvailableVehicles = Transformations.switchMap(mVehicleTriggers, triple -> {
            if (triple == null || triple.component1() == null || triple.component2() == null || triple.component3() == null) {
                return AbsentLiveData.create();
            } else {
                return VehicleRepository.getInstance(application).getAvailableVehicles(triple.component1().getVehicleType(), triple.component2(), triple.component3().getVehicleAssignmentMode());
            }
        });
        // All three inputs must be non-null, but the payment type is not passed to the repository.
        // It only decides whether the card query runs at all.
        this.mAvailableCreditCards = Transformations.switchMap(mCreditCardTriggers, triple -> {
            if (triple == null || triple.component1() == null || triple.component2() == null || triple.component3() == null) {
                return AbsentLiveData.create();
            } else {
                return CreditCardRepository.getInstance(application).getAvailableCreditCards(triple.component1(), triple.component2().getCreditCardAssignmentMode());
            }
        });
        // No query runs until both a date and a non-empty search string exist.
        this.mAvailableCommissions = Transformations.switchMap(mCommissionTriggers, pair -> {
            if (pair == null) {
                return AbsentLiveData.create();
            } else {
                if (pair.first == null || pair.second == null || pair.second.isEmpty()) {
                    return AbsentLiveData.create();
                } else {
                    // The epoch-millisecond date is formatted as yyyy-MM-dd for the repository.
                    String date = DateUtils.getStringFormat(pair.first, "yyyy-MM-dd");
                    // The literal "*" means "no text filter" and is sent as a null query. Any
                    // other string is passed through as typed.
                    if(pair.second.equals("*")){
                        return CommissionRepository.getInstance(application).getByQuery(date, null);
                    } else {
                        return CommissionRepository.getInstance(application).getByQuery(date, pair.second);
                    }
                }
            }
        });
        // Same rules as commissions, but fetchEmployees takes the query first and the date second.
        this.mAvailableColleagues = Transformations.switchMap(mColleaguesTriggers, pair -> {
            if (pair == null) {
                return AbsentLiveData.create();
            } else {
                if (pair.first == null || pair.second == null || pair.second.isEmpty()) {
                    return AbsentLiveData.create();
                } else {
                    String date = DateUtils.getStringFormat(pair.first, "yyyy-MM-dd");
                    if(pair.second.equals("*")){
                        return ExpenseRepository.getInstance(application).fetchEmployees(null, date);
                    } else {
                        return ExpenseRepository.getInstance(application).fetchEmployees(pair.second, date);
                    }
                }
            }
        });
        this.mAvailableCostCentres = CostCentreRepository.getInstance(application).getAll();
    }

    /**
     * Posts SUCCESS with no content. Observers can tell a deliberate removal apart from the
     * REFUSED state that setCurrentAttachment posts for a failed load.
     */
    public void removeCurrentAttachment() {
        this.mCurrentAttachment.postValue(new Payload<AttachmentModel>(OperationStatus.SUCCESS, null, null));
    }

    /**
     * Only a SUCCESS payload that has content is forwarded unchanged. Anything else, including an
     * IN_PROGRESS payload from the repository, becomes REFUSED with no content.
     */
    public void setCurrentAttachment(Payload<AttachmentModel> attachmentModel) {
        if (attachmentModel != null && attachmentModel.getContent() != null && attachmentModel.getStatus() == OperationStatus.SUCCESS) {
            this.mCurrentAttachment.postValue(attachmentModel);
        } else {
            this.mCurrentAttachment.postValue(new Payload<AttachmentModel>(OperationStatus.REFUSED, null, null));
        }
    }

    public MutableLiveData<Payload<AttachmentModel>> getCurrentAttachment() {
        return mCurrentAttachment;
    }

    /**
     * Returns the repository's result stream for the caller to observe. mExpense must be set.
     */
    public MutableLiveData<Payload<Void>> deleteExpense() {
        return ExpenseRepository.getInstance(mApplication).deleteExpense(mExpense.getId());
    }

    public ExpenseModel getExpense() {
        return mExpense;
    }

    /**
     * Later re-evaluations of the category list then treat the form as a new expense.
     */
    public void removeExpense() {
        mExpense = null;
    }

    public ContainerModel getContainer() {
        return mContainer;
    }

    public List<ContainerModel> getOpenContainers() {
        return mOpenContainers;
    }

    public LiveData<List<CategoryModel>> getEnabledCategories() {
        return mEnabledCategories;
    }

    public LiveData<List<CreditCardModel>> getAvailableCreditCards() {
        return mAvailableCreditCards;
    }

    public LiveData<List<VehicleModel>> getAvailableVehicles() {
        return mAvailableVehicles;
    }

    public LiveData<Payload<List<CommissionModel>>> getAvailableCommissions() {
        return mAvailableCommissions;
    }

    public LiveData<Payload<List<EmployeeModel>>> getAvailableColleagues() {
        return mAvailableColleagues;
    }

    public LiveData<List<CostCentreModel>> getAvailableCostCentres() {
        return mAvailableCostCentres;
    }

    public MutableLiveData<CategoryModel> getSelectedCategory() {
        return mSelectedCategory;
    }

    public MutableLiveData<PaymentType> getSelectedPaymentType() {
        return mSelectedPaymentType;
    }

    public LiveData<ParametersModel> getParameters() {
        return mParameters;
    }

    /**
     * Profile, subject and work-area ids are read from shared preferences on every call rather
     * than cached. The wrapper takes many neighbouring String and Integer arguments, so the order
     * below must match its constructor exactly; a swap would still compile.
     */
    public MutableLiveData<Payload<ResponseWrapperSaveExpense>> saveExpense(boolean isForNewContainer, String idContainer, String containerDescription, String containerLocation, String idExpense, String date, String category, String description, InvoiceType invoiceType, String invoiceCode, String costCentre, PaymentType paymentType, String currency, Double exchangeRate, Double kmCost, Integer km, Double initalCost, Double costToBeConverted, Integer guests, Integer collaborators, Integer days, String commission, Boolean toBeReimbursed, String vehicle, LocationType vehicleLocationType, String creditCard, AttachmentModel attachmentModel, String geo_from, String geo_to, Boolean geo_withReturn, Integer geo_minutes, Integer geo_meters, String vehicleBrand, String vehicleModel, String vehiclePlate, String creditCardTransactionId, List<String> specifiedEmployees, String specifiedGuests, List<Milestone> extraMilestones) {
        String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
        String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
        String workAreaId = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();

        String attachmentExtension = null;
        String attachmentBase64 = null;
        boolean noAttachment = true;

        // With no attachment, both the base64 data and the extension stay null and the request
        // sets noAttachment to true.
        if(attachmentModel != null){
           attachmentExtension = attachmentModel.getExtension();
           attachmentBase64 = attachmentModel.getBase64();
           noAttachment = false;
        }

        RequestWrapperSaveExpense wrapper = new RequestWrapperSaveExpense(
                workAreaId,
                profileId,
                subjectId,
                isForNewContainer,
                idContainer,
                containerDescription,
                containerLocation,
                idExpense,
                date,
                category,
                description,
                invoiceType,
                invoiceCode,
                costCentre,
                paymentType,
                currency,
                exchangeRate,
                kmCost,
                km,
                initalCost,
                costToBeConverted,
                guests,
                collaborators,
                days,
                commission,
                false,
                toBeReimbursed,
                vehicle,
                vehicleLocationType,
                creditCard,
                attachmentBase64,
                attachmentExtension,
                noAttachment,
                geo_from,
                geo_to,
                geo_withReturn,
                geo_minutes,
                geo_meters,
                vehicleBrand,
                vehicleModel,
                vehiclePlate,
                creditCardTransactionId,
                specifiedEmployees,
                specifiedGuests,
                extraMilestones
        );
        return ExpenseRepository.getInstance(mApplication).saveExpense(wrapper);
    }

    /**
     * postValue delivers on the main thread later, so getValue right after this call may still
     * return the previous value. The change then flows into the vehicle trigger.
     */
    public void setSelectedCategory(CategoryModel selectedCategory) {
        mSelectedCategory.postValue(selectedCategory);
    }

    /**
     * Changes here re-run only the credit card query.
     */
    public void setSelectedPaymentType(PaymentType selectedPaymentType) {
        mSelectedPaymentType.postValue(selectedPaymentType);
    }

    /**
     * Takes a primitive, so callers cannot reset the date to null. Only the constructor seeds
     * null. The date feeds all four trigger objects.
     */
    public void setSelectedDate(long selectedDate) {
        mSelectedDate.postValue(selectedDate);
    }

    public MutableLiveData<Long> getSelectedDate() {
        return mSelectedDate;
    }

    /**
     * Each call re-runs the commission query through the switchMap, which drops the previous
     * repository stream.
     */
    public void setCurrentCommissionQuery(String query) {
        mCurrentCommissionQuery.postValue(query);
    }

    /**
     * Works like the commission query, but for the colleague search.
     */
    public void setCurrentColleaguesQuery(String query) {
        mCurrentColleaguesQuery.postValue(query);
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }

    public LiveData<List<CurrencyModel>> getAvailableCurrencies() {
        return mAvailableCurrencies;
    }

    public LiveData<Payload<List<ExchangeRateModel>>> fetchExchangeRate(String date, String destCurrencyISO) {
        return CurrencyRepository.getInstance(mApplication).fetchExchangeRate(date, destCurrencyISO);
    }

    /**
     * Starts two geocode requests. Each successful result is stamped with pos and republished on
     * getGeoCodeFrom/getGeoCodeTo, so listeners can match it to the row that asked. The returned
     * stream then yields the distance between the two points.
     */
    public LiveData<Payload<ResponseWrapperMapKm>> fetchMapKm(String from, String to, int pos) {
        LiveData<Payload<ResponseWrapperGeoCode>> source1 = MapsRepository.getInstance(mApplication).fetchGeoCode(from);
        // Forever observers copy each geocode result into the shared from/to fields as soon as it
        // arrives, independently of the distance stream.
        source1.observeForever(new Observer<Payload<ResponseWrapperGeoCode>>() {
            @Override
            public void onChanged(Payload<ResponseWrapperGeoCode> responseWrapperGeoCodePayload) {
                if(responseWrapperGeoCodePayload != null && responseWrapperGeoCodePayload.getContent() != null) {
                    responseWrapperGeoCodePayload.getContent().setPosition(pos);
                    mGeoCodeFrom.postValue(responseWrapperGeoCodePayload);
                }
            }
        });
        LiveData<Payload<ResponseWrapperGeoCode>> source2 = MapsRepository.getInstance(mApplication).fetchGeoCode(to);
        source2.observeForever(new Observer<Payload<ResponseWrapperGeoCode>>() {
            @Override
            public void onChanged(Payload<ResponseWrapperGeoCode> responseWrapperGeoCodePayload) {
                if(responseWrapperGeoCodePayload != null && responseWrapperGeoCodePayload.getContent() != null) {
                    responseWrapperGeoCodePayload.getContent().setPosition(pos);
                    mGeoCodeTo.postValue(responseWrapperGeoCodePayload);
                }
            }
        });
        // MapTriggers emits each time either geocode stream changes, pairing the new value with
        // the other stream's current one.
        return Transformations.switchMap(new MapTriggers(source1, source2), pair -> {
            if (pair == null) {
                return AbsentLiveData.create();
            } else {
                // Nothing is requested until both addresses have produced a payload.
                if (pair.first == null || pair.second == null) {
                    return AbsentLiveData.create();
                } else {
                    // Coordinates are used only when both lookups succeeded.
                    if (pair.first.getStatus() == OperationStatus.SUCCESS && pair.second.getStatus() == OperationStatus.SUCCESS) {
                        String latitude1 = pair.first.getContent().mLatitude;
                        String longitude1 = pair.first.getContent().mLongitude;
                        String latitude2 = pair.second.getContent().mLatitude;
                        String longitude2 = pair.second.getContent().mLongitude;
                        return MapsRepository.getInstance(mApplication).fetchMapKm(latitude1, longitude1, latitude2, longitude2);
                    } else {
                        // Any other status pair, including one still in progress, requests a
                        // distance with four empty strings.
                        return MapsRepository.getInstance(mApplication).fetchMapKm("", "", "", "");
                    }
                }
            }
        });
    }

    /**
     * Passes the base64 image straight to the repository and returns its result stream.
     */
    public MutableLiveData<Payload<ResponseWrapperOcr>> processOcr(String base64) {
        return AttachmentRepository.getInstance(mApplication).getOcrData(base64);
    }

    public MutableLiveData<Payload<ResponseWrapperGeoCode>> getGeoCodeFrom() {
        return mGeoCodeFrom;
    }

    public MutableLiveData<Payload<ResponseWrapperGeoCode>> getGeoCodeTo() {
        return mGeoCodeTo;
    }

    /**
     * Every source change emits a new triple holding the fresh value plus the other sources'
     * current values, which may still be null. The enclosing switchMap therefore sees partial
     * tuples and must check each member. As a MediatorLiveData, it only listens to its sources
     * while it is being observed.
     */
    class VehicleTriggers extends MediatorLiveData<Triple<CategoryModel, Long, ParametersModel>> {
        public VehicleTriggers(LiveData<CategoryModel> category, LiveData<Long> date,
                               LiveData<ParametersModel> parameters) {
            addSource(category, categoryModel -> setValue(new Triple<CategoryModel, Long, ParametersModel>(categoryModel, date.getValue(), parameters.getValue())));
            addSource(date, aLong -> setValue(new Triple<CategoryModel, Long, ParametersModel>(category.getValue(), aLong, parameters.getValue())));
            addSource(parameters, parametersModel -> setValue(new Triple<CategoryModel, Long, ParametersModel>(category.getValue(), date.getValue(), parametersModel)));
        }
    }

    /**
     * Same pattern for credit cards: date, parameters and payment type.
     */
    class CreditCardTriggers extends MediatorLiveData<Triple<Long, ParametersModel, PaymentType>> {
        public CreditCardTriggers(LiveData<Long> date, LiveData<ParametersModel> parameters, LiveData<PaymentType> paymentType) {
            addSource(date, aLong -> setValue(new Triple<Long, ParametersModel, PaymentType>(aLong, parameters.getValue(), paymentType.getValue())));
            addSource(parameters, parametersModel -> setValue(new Triple<Long, ParametersModel, PaymentType>(date.getValue(), parametersModel, paymentType.getValue())));
            addSource(paymentType, paymentTypeIn -> setValue(new Triple<Long, ParametersModel, PaymentType>(date.getValue(), parameters.getValue(), paymentTypeIn)));
        }
    }

    /**
     * Pairs the date with the commission search text. Either side may be null until both have been
     * set.
     */
    class CommissionTriggers extends MediatorLiveData<Pair<Long, String>> {
        public CommissionTriggers(LiveData<Long> date, LiveData<String> commission) {
            addSource(date, aLong -> setValue(Pair.create(aLong, commission.getValue())));
            addSource(commission, s -> setValue(Pair.create(date.getValue(), s)));
        }
    }

    /**
     * Pairs the date with the colleague search text, with the same null rules as commissions.
     */
    class ColleaguesTriggers extends MediatorLiveData<Pair<Long, String>> {
        public ColleaguesTriggers(LiveData<Long> date, LiveData<String> employee) {
            addSource(date, aLong -> setValue(Pair.create(aLong, employee.getValue())));
            addSource(employee, s -> setValue(Pair.create(date.getValue(), s)));
        }
    }

    /**
     * Pairs the two geocode streams. Before both have emitted, one side of the pair is null.
     */
    class MapTriggers extends MediatorLiveData<Pair<Payload<ResponseWrapperGeoCode>, Payload<ResponseWrapperGeoCode>>> {
        public MapTriggers(LiveData<Payload<ResponseWrapperGeoCode>> from, LiveData<Payload<ResponseWrapperGeoCode>> to) {
            addSource(from, aFrom -> setValue(Pair.create(aFrom, to.getValue())));
            addSource(to, aTo -> setValue(Pair.create(from.getValue(), aTo)));
        }
    }

    public void setContainer(ContainerModel container) {
        this.mContainer = container;
    }

    public void setOpenContainers(ArrayList<ContainerModel> containers) {
        this.mOpenContainers = containers;
    }

    /**
     * Detaches the attachment observer added in the constructor. The source is null for a new
     * expense, so nothing is removed then.
     */
    @Override
    protected void onCleared() {
        if (mAttachmentSource != null) {
            mAttachmentSource.removeObserver(mAttachmentObserver);
        }
        super.onCleared();
    }

}
