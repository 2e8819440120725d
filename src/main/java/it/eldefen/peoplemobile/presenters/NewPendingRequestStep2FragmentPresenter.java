/*
 * Holds the state of the second step of creating a pending request and sends the finished request
 * to the server. The screen reads the configuration given at construction and stores the start and
 * end dates the user picks. saveRequest merges the caller's form values with the work area,
 * profile and subject ids from shared preferences into one save wrapper and hands it to
 * PendingRequestsRepository, whose LiveData carries the result back.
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
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.ArrayList;

public class NewPendingRequestStep2FragmentPresenter extends AndroidViewModel {
    /**
     * Configuration passed in by the creator; it is private and no method here replaces it.
     */
    private RequestConfigModel mConfig;
    /**
     * Both selected dates stay 0 until their setters are called; nothing here checks that the end
     * comes after the start.
     */
    private long selectedStartDate;
    private long selectedEndDate;

    private final Application mApplication;

    public NewPendingRequestStep2FragmentPresenter(Application application, RequestConfigModel config) {
        super(application);

        mApplication = application;

        mConfig = config;
    }

    public RequestConfigModel getConfig() {
        return mConfig;
    }

    /**
     * Each call builds a new request and starts a new save, so the returned LiveData belongs to
     * that call only.
     */
    public LiveData<Payload<ResponseWrapperSaveRequest>> saveRequest(PendingRequestType pendingRequestType, String config, String history, String company, String dayFrom, String dayTo, PendingRequestInsertType pendingRequestInsertType, String note, String hourFrom, String hourTo, PendingRequestDurationType pendingRequestDurationType, String direction, boolean createExpense, String expenseDescription, String expenseLocation) {
        // Identity values are read from shared preferences on every call, so a change of the
        // stored values is picked up by the next save.
        String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
        String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
        String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
        // The hour range, duration type and direction go into a single stamping entry, sent as a
        // one-element list.
        StampingRequestModel stampingRequestModel = new StampingRequestModel(hourFrom, hourTo, pendingRequestDurationType, direction);
        ArrayList<StampingRequestModel> stampingRequestModels = new ArrayList<>();
        stampingRequestModels.add(stampingRequestModel);
        RequestWrapperSaveRequest request = new RequestWrapperSaveRequest(workArea, profileId, subjectId, pendingRequestType, config, history, company, dayFrom, dayTo, pendingRequestInsertType, note, stampingRequestModels, createExpense, expenseDescription, expenseLocation, null);

        return PendingRequestsRepository.getInstance(mApplication).saveRequest(request);
    }

    public long getSelectedStartDate() {
        return selectedStartDate;
    }

    public void setSelectedStartDate(long selectedStartDate) {
        this.selectedStartDate = selectedStartDate;
    }

    public long getSelectedEndDate() {
        return selectedEndDate;
    }

    public void setSelectedEndDate(long selectedEndDate) {
        this.selectedEndDate = selectedEndDate;
    }
}
