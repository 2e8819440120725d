/*
 * Holds the expense containers of one subject as LiveData and drives their selection and approval
 * states for the screen. The constructor loads the containers once from ApproveExpensesRepository
 * for the subject's id and posts them into mContainers, which every other method then reads and
 * replaces. Each state change copies the current list into new ContainerModel instances, sets the
 * status on the matching ids and posts the new list, so observers receive a fresh list rather than
 * edits to the one they hold. approveContainers and refuseContainers send a request and turn its
 * IN_PROGRESS, SUCCESS and FAILED payloads into container statuses through setProcessing and
 * setSuccessOrError.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.models.ApproveExpenseErrorModel;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperApproveExpensesContainers;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ApproveExpensesRepository;
import it.eldefen.peoplemobile.repositories.ParametersRepository;

import java.util.ArrayList;
import java.util.List;

public class ApproveExpensesFragmentPresenter extends AndroidViewModel {
    private final Application mApplication;
    /**
     * Single source of the container list the screen shows. It has no value until the first
     * repository response arrives. getSelectedItems and selectAll check for that empty state,
     * while the other updaters read getValue() directly.
     */
    private MutableLiveData<List<ContainerModel>> mContainers;
    private SubjectModel mSubject;
    /**
     * Taken from ParametersRepository at construction and handed out unchanged by getParameters.
     */
    private LiveData<ParametersModel> mParameters;

    public ApproveExpensesFragmentPresenter(Application application, SubjectModel subject) {
        super(application);
        mApplication = application;
        mSubject = subject;
        mContainers = new MutableLiveData<>();
        mParameters = ParametersRepository.getInstance(application).get();
        // Registered with observeForever, so the subscription does not depend on any lifecycle
        // owner. Each non-empty response replaces the whole container list.
        ApproveExpensesRepository.getInstance(application).getContainers(mSubject.getId()).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperApproveExpensesContainers> containersResponse) {
                // postValue can be called from any thread; observers get the value later, on the
                // main thread. A failed call (null response, result or body) posts nothing.
                if (containersResponse != null && containersResponse.mResult != null && containersResponse.mResult.mResponse != null) {
                    mContainers.postValue(containersResponse.mResult.mResponse.mContainers);
                }
            }
        });
    }

    public MutableLiveData<List<ContainerModel>> getContainers() {
        return mContainers;
    }

    public String getSubjectName() {
        return mSubject.getName();
    }

    /**
     * Starts an approval for the given containers and returns a LiveData of the request's
     * payloads. The same payloads also update the container statuses here through an internal
     * observer. With an empty list no request is made and merger never gets a value, so neither
     * the caller nor the status update sees anything.
     */
    public LiveData<Payload<List<ApproveExpenseErrorModel>>> approveContainers(List<ContainerModel> containers, String note) {
        MediatorLiveData merger = new MediatorLiveData<>();
        if (containers.size() > 0) {
            // Null payloads are dropped here, so the observer below can call getStatus() without a
            // null check.
            merger.addSource(ApproveExpensesRepository.getInstance(mApplication).approveExpense(containers, note, mSubject.getId()), new Observer<Payload<List<ApproveExpenseErrorModel>>>() {
                @Override
                public void onChanged(Payload<List<ApproveExpenseErrorModel>> listPayload) {
                    if (listPayload != null) {
                        merger.setValue(listPayload);
                    }
                }
            });
        }
        // Observed forever, so statuses update even when the caller does not observe the returned
        // LiveData. IN_PROGRESS marks every sent container PROCESSING, and FAILED marks all of
        // them ERROR.
        merger.observeForever(new Observer<Payload<List<ApproveExpenseErrorModel>>>() {
            @Override
            public void onChanged(Payload<List<ApproveExpenseErrorModel>> listPayload) {
                switch (listPayload.getStatus()) {

                    case IN_PROGRESS:
                        setProcessing(containers);
                        break;
                    case FAILED:
                        setSuccessOrError(new ArrayList<>(), containers);
                        break;
                    case SUCCESS:
                        // Containers listed in the error payload failed, the others succeeded
                        List<ContainerModel> successes = new ArrayList<>();
                        List<ContainerModel> errors = new ArrayList<>();
                        // Example: sending ids A, B and C with an error payload that lists only B
                        // gives successes [A, C] and errors [B]. This inner loop has no break, so
                        // an id repeated in the payload adds the container to errors once per
                        // repeat.
                        for (ContainerModel containerModel : containers) {
                            for (ApproveExpenseErrorModel error : listPayload.getContent()) {
                                if (error.getId().equals(containerModel.getId())) {
                                    errors.add(containerModel);
                                }
                            }
                            // The instance checked here is the same object that was added, so
                            // contains finds it whatever ContainerModel.equals compares.
                            if (!errors.contains(containerModel)) {
                                successes.add(containerModel);
                            }
                        }
                        setSuccessOrError(successes, errors);
                        break;
                }
            }
        });
        return merger;
    }

    /**
     * Same flow as approveContainers but through refuseExpense. The returned payloads and the
     * status changes follow the same rules.
     */
    public LiveData<Payload<List<ApproveExpenseErrorModel>>> refuseContainers(List<ContainerModel> containers, String note) {
        MediatorLiveData merger = new MediatorLiveData<>();
        if (containers.size() > 0) {
            merger.addSource(ApproveExpensesRepository.getInstance(mApplication).refuseExpense(containers, note, mSubject.getId()), new Observer<Payload<List<ApproveExpenseErrorModel>>>() {
                @Override
                public void onChanged(Payload<List<ApproveExpenseErrorModel>> listPayload) {
                    if (listPayload != null) {
                        merger.setValue(listPayload);
                    }
                }
            });
        }
        merger.observeForever(new Observer<Payload<List<ApproveExpenseErrorModel>>>() {
            @Override
            public void onChanged(Payload<List<ApproveExpenseErrorModel>> listPayload) {


                switch (listPayload.getStatus()) {

                    case IN_PROGRESS:
                        setProcessing(containers);
                        break;
                    case SUCCESS:
                        List<ContainerModel> successes = new ArrayList<>();
                        List<ContainerModel> errors = new ArrayList<>();
                        for (ContainerModel containerModel : containers) {
                            for (ApproveExpenseErrorModel error : listPayload.getContent()) {
                                if (error.getId().equals(containerModel.getId())) {
                                    errors.add(containerModel);
                                    // Stops at the first matching error, so a container is added
                                    // to errors at most once even if its id repeats in the
                                    // payload.
                                    break;
                                }
                            }
                            if (!errors.contains(containerModel)) {
                                successes.add(containerModel);
                            }
                        }
                        setSuccessOrError(successes, errors);
                        break;
                    case FAILED:
                        setSuccessOrError(new ArrayList<>(), containers);
                        break;
                }
            }
        });
        return merger;
    }

    /**
     * Marks the given containers PROCESSING by id. Ids that are not in the current list are
     * ignored.
     */
    public void setProcessing(List<ContainerModel> containersToChange) {
        ArrayList<ContainerModel> containersModels = new ArrayList<>();
        // Copies every current item, so the status change below lands on new instances and not on
        // the objects observers already hold.
        for (ContainerModel container : mContainers.getValue()) {
            containersModels.add(new ContainerModel(container));
        }
        for (ContainerModel container : containersToChange) {
            for (ContainerModel newContainerModel : containersModels) {
                if (container.getId().equals(newContainerModel.getId())) {
                    newContainerModel.setSelectionStatus(SelectableStatus.PROCESSING);
                }
            }
        }
        // postValue hands the list to the main thread later, so a getValue() call made right after
        // still returns the previous list.
        mContainers.postValue(containersModels);
    }

    /**
     * Successes are applied before errors, so a container whose id is in both lists ends as ERROR.
     * Containers in neither list keep their status.
     */
    public void setSuccessOrError(List<ContainerModel> successes, List<ContainerModel> errors) {
        ArrayList<ContainerModel> containersModels = new ArrayList<>();
        for (ContainerModel container : mContainers.getValue()) {
            containersModels.add(new ContainerModel(container));
        }
        for (ContainerModel success : successes) {
            for (ContainerModel newContainerModel : containersModels) {
                if (success.getId().equals(newContainerModel.getId())) {
                    newContainerModel.setSelectionStatus(SelectableStatus.SUCCESS);
                }
            }
        }
        for (ContainerModel error : errors) {
            for (ContainerModel newcontainerModel : containersModels) {
                if (error.getId().equals(newcontainerModel.getId())) {
                    newcontainerModel.setSelectionStatus(SelectableStatus.ERROR);
                }
            }
        }
        mContainers.postValue(containersModels);
    }

    /**
     * Sets the given containers back to UNSELECTED by id, whatever their current status.
     */
    public void setUnselected(List<ContainerModel> containersToChange) {
        ArrayList<ContainerModel> containersModels = new ArrayList<>();
        for (ContainerModel container : mContainers.getValue()) {
            containersModels.add(new ContainerModel(container));
        }
        for (ContainerModel container : containersToChange) {
            for (ContainerModel newContainerModel : containersModels) {
                if (container.getId().equals(newContainerModel.getId())) {
                    newContainerModel.setSelectionStatus(SelectableStatus.UNSELECTED);
                }
            }
        }
        mContainers.postValue(containersModels);
    }

    /**
     * Returns new instances built from the SELECTED containers, or an empty list before the
     * containers have loaded. Setting a status on a returned item does not change the shown list.
     */
    public List<ContainerModel> getSelectedItems() {
        List<ContainerModel> newContainerModels = new ArrayList<>();
        if (mContainers.getValue() != null) {
            for (ContainerModel containerModel : mContainers.getValue()) {
                if (containerModel.getSelectionStatus() == SelectableStatus.SELECTED) {
                    newContainerModels.add(new ContainerModel(containerModel));
                }
            }
        }
        return newContainerModels;
    }

    /**
     * Turns UNSELECTED and null statuses into SELECTED. PROCESSING, SUCCESS and ERROR items keep
     * their status, so busy or finished containers are not selected again.
     */
    public void selectAll() {
        if (mContainers.getValue() == null) {
            return;
        }
        ArrayList<ContainerModel> containerModels = new ArrayList<>();
        for (ContainerModel containerModel : mContainers.getValue()) {
            containerModels.add(new ContainerModel(containerModel));
        }
        for (ContainerModel newContainerModel : containerModels) {
            if (newContainerModel.getSelectionStatus() == SelectableStatus.UNSELECTED ||
                    newContainerModel.getSelectionStatus() == null) {
                newContainerModel.setSelectionStatus(SelectableStatus.SELECTED);
            }
        }
        mContainers.postValue(containerModels);
    }

    /**
     * Only SELECTED items become UNSELECTED; every other status is left as it is.
     */
    public void deselectAll() {
        ArrayList<ContainerModel> containerModels = new ArrayList<>();
        for (ContainerModel containerModel : mContainers.getValue()) {
            containerModels.add(new ContainerModel(containerModel));
        }
        for (ContainerModel newContainerModel : containerModels) {
            if (newContainerModel.getSelectionStatus() == SelectableStatus.SELECTED) {
                newContainerModel.setSelectionStatus(SelectableStatus.UNSELECTED);
            }

        }
        mContainers.postValue(containerModels);
    }

    /**
     * Flips SELECTED and UNSELECTED for the given ids. PROCESSING, SUCCESS and ERROR have no case
     * in the switch and stay unchanged.
     */
    public void invertSelection(List<ContainerModel> containerToChange) {
        ArrayList<ContainerModel> containerModels = new ArrayList<>();
        for (ContainerModel container : mContainers.getValue()) {
            containerModels.add(new ContainerModel(container));
        }
        for (ContainerModel container : containerToChange) {
            for (ContainerModel newContainerModel : containerModels) {
                if (container.getId().equals(newContainerModel.getId())) {
                    // A null status counts as unselected, because a switch on a null enum throws
                    // NullPointerException.
                    if (newContainerModel.getSelectionStatus() == null) {
                        newContainerModel.setSelectionStatus(SelectableStatus.UNSELECTED);
                    }
                    switch (newContainerModel.getSelectionStatus()) {
                        case UNSELECTED:
                            newContainerModel.setSelectionStatus(SelectableStatus.SELECTED);
                            break;
                        case SELECTED:
                            newContainerModel.setSelectionStatus(SelectableStatus.UNSELECTED);
                            break;
                    }
                }
            }
        }
        mContainers.postValue(containerModels);
    }

    public LiveData<ParametersModel> getParameters() {
        return mParameters;
    }
}
