/*
 * Supplies the containers list screen with containers filtered by a date range, plus the user's
 * expense permissions. A timestamp LiveData drives two switchMaps: one reloads the profile and one
 * reloads the containers for the currently selected dates. A permanent observer on the profile
 * turns its expense settings into two write flags and posts a refresh signal. Changing the dates
 * has no visible effect until updateTimestamp() is called.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ContainerRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContainersMasterFragmentPresenter extends AndroidViewModel {

    private Application mApplication;
    private Pair<Long, Long> mSelectedDates;

    private MutableLiveData<Long> mTimestamp;

    private LiveData<Payload<List<ContainerModel>>> mContainers;

    private LiveData<Payload<ProfileModel>> mProfile;

    private boolean mWriteEnabled = false;
    private boolean mTransWriteEnabled = false;
    private MutableLiveData<Void> mRefreshUI = new MutableLiveData<>();

    public ContainersMasterFragmentPresenter(@NonNull final Application application) {
        super(application);
        mApplication = application;
        // The default range runs from the first day of last month to the last day of next month.
        mSelectedDates = new Pair<>(DateUtils.getFistDayOfLastMonth(), DateUtils.getLastDayOfNextMonth());

        mTimestamp = new MutableLiveData<>();

        mProfile = Transformations.switchMap(mTimestamp, (input) -> {
            if(input != null)
                return ProfileRepository.getInstance(mApplication).getFromDb();
            else
                return AbsentLiveData.create();
        });

        // Reads mSelectedDates when the timestamp changes rather than when the source is built, so
        // the latest dates are used on each reload.
        mContainers = Transformations.switchMap(mTimestamp, (input) -> {
            if(input != null)
                return ContainerRepository.getInstance(application).getFiltered(mSelectedDates.first, mSelectedDates.second, null, false, false);
            else
                return AbsentLiveData.create();
        });

        // Observing forever also keeps the switchMap above active, so every timestamp post reloads
        // the profile even when no screen is watching.
        mProfile.observeForever(new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {
                // postValue delivers later on the main thread, after this callback has updated the
                // flags below.
                mRefreshUI.postValue(null);
                if (profileModelPayload != null && profileModelPayload.getContent() != null) {
                    switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getRoleEmployee()) {
                        case DISABLED:
                        case READ:
                            mWriteEnabled = false;
                            break;
                        case WRITE:
                            // Unlike the per-container page, the list grants write access from the
                            // role alone, with no check on container status.
                            mWriteEnabled = true;
                            break;
                        default:
                            break;
                    }
                    switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getTransactions()) {
                        case DISABLED:
                            mTransWriteEnabled = false;
                            break;
                        case READ:
                        // READ and WRITE both enable transactions here. Any other value falls into
                        // default and keeps the previous flag.
                        case WRITE:
                            mTransWriteEnabled = true;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public LiveData<Payload<List<ContainerModel>>> getContainers() {
        return mContainers;
    }

    public Pair<Long, Long> getSelectedDates() {
        return mSelectedDates;
    }

    /**
     * These setters only change the stored range. The list reloads only when updateTimestamp()
     * posts a new value.
     */
    public void setStartDate(long startDate) {
        mSelectedDates = Pair.create(startDate, mSelectedDates.second);
    }

    public void setEndDate(long endDate) {
        mSelectedDates = Pair.create(mSelectedDates.first, endDate);
    }

    public void setDates(long startDate, long endDate) {
        mSelectedDates = Pair.create(startDate, endDate);
    }

    @Deprecated
    public ArrayList<ContainerModel> getOpenContainers() {
        ArrayList<ContainerModel> arrayList = new ArrayList<ContainerModel>();
            // Reads the current value directly, so it needs a loaded payload with non-null
            // content. It keeps only UNSENT containers, so INVALID ones are left out.
            for(ContainerModel cm : mContainers.getValue().getContent())
                if(cm.getStatus() == ContainerStatus.UNSENT)
                    arrayList.add(cm);
        return arrayList;
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }


    /**
     * Builds an unsaved entry with the fixed id "newContainer" that the list shows as its "create
     * new" row. Its start date is parsed from DateUtils.getOldDateString() with the pattern
     * yyyy-MM-dd, and its end date is now. It returns a one-element list.
     */
    public ArrayList<ContainerModel> getNewContainer() {
        ContainerModel cm = new ContainerModel();
        cm.setId("newContainer");
        cm.setStartDate(DateUtils.getMillis(DateUtils.getOldDateString(), "yyyy-MM-dd"));
        cm.setEndDate(System.currentTimeMillis());
        cm.setDescription(mApplication.getResources().getString(R.string.create_new_container));
        return  new ArrayList<>(Arrays.asList(cm));
    }

    /**
     * Despite its name, this overload only stores the dates and posts no timestamp, so a separate
     * updateTimestamp() call is needed to reload.
     */
    public void updateTimestamp(long start, long end) {
        this.setDates(start, end);
    }

    public void updateTimestamp() {
        mTimestamp.postValue(System.currentTimeMillis());
    }

    public MutableLiveData<Void> getRefreshUI() {
        return mRefreshUI;
    }

    public boolean getWriteEnabled() {
        return mWriteEnabled;
    }
    public boolean getTransEnabled() {
        return mTransWriteEnabled;
    }
}
