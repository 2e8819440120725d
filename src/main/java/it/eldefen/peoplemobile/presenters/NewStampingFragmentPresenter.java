/*
 * Backs the new-stamping screen: it starts loading the stamping request configurations as soon as
 * it is created and later submits a stamping request. The configuration LiveData is created once
 * in the constructor and handed out unchanged, so every observer shares one fetch for the life of
 * the presenter. saveStampingRequest builds the save wrapper from the form values plus the ids
 * kept in shared preferences and passes it to StampingsRepository.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.enums.PendingRequestDurationType;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.models.StampingRequestModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.StampingsRepository;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.ArrayList;
import java.util.List;

public class NewStampingFragmentPresenter extends AndroidViewModel{
    private final Application mApplication;
    /**
     * Set once in the constructor; getStampingConfiguration returns this same instance on each
     * call.
     */
    private LiveData<Payload<List<RequestConfigModel>>> mStampingConfiguration;

    public NewStampingFragmentPresenter(Application application) {
        super(application);

        mApplication = application;

        mStampingConfiguration = StampingsRepository.getInstance(application).fetchConfiguration();
    }

    public LiveData<Payload<List<RequestConfigModel>>> getStampingConfiguration() {
        return mStampingConfiguration;
    }

    /**
     * Takes the same arguments and builds the same wrapper as the pending-request save, but sends
     * it through StampingsRepository; each call starts a new save.
     */
    public LiveData<Payload<ResponseWrapperSaveRequest>> saveStampingRequest(PendingRequestType pendingRequestType, String config, String history, String company, String dayFrom, String dayTo, PendingRequestInsertType pendingRequestInsertType, String note, String hourFrom, String hourTo, PendingRequestDurationType pendingRequestDurationType, String direction, boolean createExpense, String expenseDescription, String expenseLocation) {
        // Work area, profile and subject ids come from shared preferences at call time, not at
        // construction.
        String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
        String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
        String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
        // A single stamping entry holds the hours, duration type and direction.
        StampingRequestModel stampingRequestModel = new StampingRequestModel(hourFrom, hourTo, pendingRequestDurationType, direction);
        ArrayList<StampingRequestModel> stampingRequestModels = new ArrayList<>();
        stampingRequestModels.add(stampingRequestModel);
        RequestWrapperSaveRequest request = new RequestWrapperSaveRequest(workArea, profileId, subjectId, pendingRequestType, config, history, company, dayFrom, dayTo, pendingRequestInsertType, note, stampingRequestModels, createExpense, expenseDescription, expenseLocation, null);

        return StampingsRepository.getInstance(mApplication).saveRequest(request);
    }
}
