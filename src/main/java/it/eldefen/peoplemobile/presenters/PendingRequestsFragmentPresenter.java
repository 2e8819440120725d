/*
 * Manages one subject's pending requests and their selection and processing states for the
 * approval screen. The list lives in mRequests; every state change copies each item with the copy
 * constructor, edits the copies whose id and type match the target, and publishes the new list, so
 * observers always receive a fresh list. approveRequests and refuseRequests split the chosen
 * requests into plain and cancel-flagged groups, send each group to its repository call, and turn
 * the merged results into PROCESSING, SUCCESS or ERROR marks on the matching rows. Requests are
 * matched by id with equals and by type with reference comparison throughout.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.RequestErrorModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;

import java.util.ArrayList;
import java.util.List;

public class PendingRequestsFragmentPresenter extends AndroidViewModel {
    private final Application mApplication;
    /**
     * Published list shown by the screen; the methods below replace it with edited copies rather
     * than changing the items it holds.
     */
    private MutableLiveData<List<PendingRequestModel>> mRequests;
    /**
     * Subject whose requests are listed; its name is exposed through getSubjectName and its
     * request list seeds mRequests.
     */
    private SubjectModel mSubject;

    public PendingRequestsFragmentPresenter(Application application, SubjectModel subject) {
        super(application);

        mApplication = application;

        mSubject = subject;

        mRequests = new MutableLiveData<>();
        // postValue delivers on the main thread later, so getValue() returns null until that task
        // runs; only getSelectedItems checks for null before iterating.
        mRequests.postValue(mSubject.getRequests());
    }

    public MutableLiveData<List<PendingRequestModel>> getRequests() {
        return mRequests;
    }

    public String getSubjectName() {
        return mSubject.getName();
    }

    /**
     * Splits requests flagged for cancel from the others and sends each non-empty group to its own
     * repository call. Both results are merged into one LiveData, and each merged result is
     * applied only to the group it came from.
     */
    public LiveData<Payload<List<RequestErrorModel>>> approveRequests(final List<PendingRequestModel> requests, String note) {
        // Example: requests A with cancel false and B with cancel true give listToApprove [A] and
        // listToCancel [B], so two repository calls are made; an empty group makes no call.
        final List<PendingRequestModel> listToApprove = new ArrayList<>();
        final List<PendingRequestModel> listToCancel = new ArrayList<>();

        for (PendingRequestModel request : requests) {
            if (request.getCancel()) {
                listToCancel.add(request);
            } else {
                listToApprove.add(request);
            }
        }

        // Both sources feed this one mediator, so the screen observes a single stream whether one
        // or two calls were made.
        final MediatorLiveData<Payload<List<RequestErrorModel>>> merger = new MediatorLiveData<>();
        // Group of the source whose payload is being dispatched; setValue delivers synchronously.
        final List<PendingRequestModel> currentGroup = new ArrayList<>();
        // With no plain requests this source is never added; if both groups are empty the mediator
        // has no source and emits nothing.
        if (listToApprove.size() > 0) {
            final LiveData<Payload<List<RequestErrorModel>>> source = PendingRequestsRepository.getInstance(mApplication).approveRequests(listToApprove, note);

            merger.addSource(source, new Observer<Payload<List<RequestErrorModel>>>() {
                @Override
                public void onChanged(Payload<List<RequestErrorModel>> listPayload) {
                    // Null payloads are dropped, so the observer below only receives non-null
                    // values from either source.
                    if (listPayload != null) {
                        // Clearing first keeps rows of the other group from being marked by this
                        // payload.
                        currentGroup.clear();
                        currentGroup.addAll(listToApprove);
                        merger.setValue(listPayload);
                    }
                }
            });
        }

        if (listToCancel.size() > 0) {
            // Cancel-flagged requests go to the separate canceling call with the same note.
            final LiveData<Payload<List<RequestErrorModel>>> source = PendingRequestsRepository.getInstance(mApplication).approveRequestsCanceling(listToCancel, note);

            merger.addSource(source, new Observer<Payload<List<RequestErrorModel>>>() {
                @Override
                public void onChanged(Payload<List<RequestErrorModel>> listPayload) {
                    if (listPayload != null) {
                        currentGroup.clear();
                        currentGroup.addAll(listToCancel);
                        merger.setValue(listPayload);
                    }
                }
            });
        }

        // observeForever keeps the mediator active, so its sources are observed and rows are
        // updated even when no screen observes the returned LiveData.
        merger.observeForever(new Observer<Payload<List<RequestErrorModel>>>() {
            @Override
            public void onChanged(Payload<List<RequestErrorModel>> listPayload) {
                // The payload status decides which marks go on currentGroup; the content is read
                // only on SUCCESS.
                switch (listPayload.getStatus()) {
                    case SUCCESS:
                        List<PendingRequestModel> listPositive = new ArrayList<>();
                        List<PendingRequestModel> listNegative = new ArrayList<>();

                        // Worked case: currentGroup [r1, r2] and error content holding only r2's
                        // id and type give listNegative [r2] and listPositive [r1], so r1 becomes
                        // SUCCESS and r2 ERROR. Any row whose id and type appear in the content
                        // counts as failed.
                        for (PendingRequestModel request : currentGroup) {
                            for (RequestErrorModel requestError : listPayload.getContent()) {
                                if (requestError.getId().equals(request.getId()) && requestError.getType() == request.getType()) {
                                    listNegative.add(request);
                                }
                            }

                            if (!listNegative.contains(request)) {
                                listPositive.add(request);
                            }
                        }

                        setSuccessOrError(listPositive, listNegative);

                        break;
                    case FAILED:
                        // A failed call marks every request of its group as ERROR.
                        setSuccessOrError(new ArrayList<>(), currentGroup);
                        break;
                    case IN_PROGRESS:
                        // While a call is in progress, the requests of its group are shown as
                        // PROCESSING.
                        setProcessing(currentGroup);
                        break;
                }
            }
        });

        return merger;
    }

    /**
     * Same flow as approveRequests but with the refuse calls; here the inner loop stops at the
     * first matching error entry.
     */
    public LiveData<Payload<List<RequestErrorModel>>> refuseRequests(final List<PendingRequestModel> requests, String note) {
        final List<PendingRequestModel> listToRefuse = new ArrayList<>();
        final List<PendingRequestModel> listToCancel = new ArrayList<>();

        for (PendingRequestModel request : requests) {
            if (request.getCancel()) {
                listToCancel.add(request);
            } else {
                listToRefuse.add(request);
            }
        }

        final MediatorLiveData<Payload<List<RequestErrorModel>>> merger = new MediatorLiveData<>();
        // Group of the source whose payload is being dispatched; setValue delivers synchronously.
        final List<PendingRequestModel> currentGroup = new ArrayList<>();
        if (listToRefuse.size() > 0) {
            // Plain requests go to refuseRequests, cancel-flagged ones to refuseRequestsCanceling
            // below.
            final LiveData<Payload<List<RequestErrorModel>>> source = PendingRequestsRepository.getInstance(mApplication).refuseRequests(listToRefuse, note);

            merger.addSource(source, new Observer<Payload<List<RequestErrorModel>>>() {
                @Override
                public void onChanged(Payload<List<RequestErrorModel>> listPayload) {
                    if (listPayload != null) {
                        currentGroup.clear();
                        currentGroup.addAll(listToRefuse);
                        merger.setValue(listPayload);
                    }
                }
            });
        }

        if (listToCancel.size() > 0) {
            final LiveData<Payload<List<RequestErrorModel>>> source = PendingRequestsRepository.getInstance(mApplication).refuseRequestsCanceling(listToCancel, note);

            merger.addSource(source, new Observer<Payload<List<RequestErrorModel>>>() {
                @Override
                public void onChanged(Payload<List<RequestErrorModel>> listPayload) {
                    if (listPayload != null) {
                        currentGroup.clear();
                        currentGroup.addAll(listToCancel);
                        merger.setValue(listPayload);
                    }
                }
            });
        }

        // Same status mapping as in approveRequests: SUCCESS splits the group by the returned
        // errors, FAILED marks the whole group ERROR, IN_PROGRESS marks it PROCESSING.
        merger.observeForever(new Observer<Payload<List<RequestErrorModel>>>() {
            @Override
            public void onChanged(Payload<List<RequestErrorModel>> listPayload) {
                switch (listPayload.getStatus()) {
                    case SUCCESS:
                        List<PendingRequestModel> listPositive = new ArrayList<>();
                        List<PendingRequestModel> listNegative = new ArrayList<>();

                        for (PendingRequestModel request : currentGroup) {
                            for (RequestErrorModel requestError : listPayload.getContent()) {
                                if (requestError.getId().equals(request.getId()) && requestError.getType() == request.getType()) {
                                    listNegative.add(request);
                                    break;
                                }
                            }

                            if (!listNegative.contains(request)) {
                                listPositive.add(request);
                            }
                        }

                        setSuccessOrError(listPositive, listNegative);

                        break;
                    case FAILED:
                        setSuccessOrError(new ArrayList<>(), currentGroup);
                        break;
                    case IN_PROGRESS:
                        setProcessing(currentGroup);
                        break;
                }
            }
        });

        return merger;
    }

    /**
     * Marks the matching rows PROCESSING; setValue publishes at once and must run on the main
     * thread, which holds for the LiveData observers that call it.
     */
    public void setProcessing(List<PendingRequestModel> requestsToChange) {
        ArrayList<PendingRequestModel> newRequests = new ArrayList<>();

        // Copying every row first leaves the previous list object unchanged for observers still
        // holding it.
        for (PendingRequestModel request : mRequests.getValue()) {
            newRequests.add(new PendingRequestModel(request));
        }

        for (PendingRequestModel requestToChange : requestsToChange) {
            for (PendingRequestModel request : newRequests) {
                if (requestToChange.getId().equals(request.getId()) && requestToChange.getType() == request.getType()) {
                    request.setSelectionStatus(SelectableStatus.PROCESSING);
                }
            }
        }

        mRequests.setValue(newRequests);
    }

    /**
     * Success marks are applied before error marks, so a request in both lists ends as ERROR; rows
     * in neither list keep their status.
     */
    public void setSuccessOrError(List<PendingRequestModel> successRequests, List<PendingRequestModel> errorRequests) {
        ArrayList<PendingRequestModel> newRequests = new ArrayList<>();

        for (PendingRequestModel request : mRequests.getValue()) {
            newRequests.add(new PendingRequestModel(request));
        }

        for (PendingRequestModel successRequest : successRequests) {
            for (PendingRequestModel request : newRequests) {
                if (successRequest.getId().equals(request.getId()) && successRequest.getType() == request.getType()) {
                    request.setSelectionStatus(SelectableStatus.SUCCESS);
                }
            }
        }

        for (PendingRequestModel errorRequest : errorRequests) {
            for (PendingRequestModel request : newRequests) {
                if (errorRequest.getId().equals(request.getId()) && errorRequest.getType() == request.getType()) {
                    request.setSelectionStatus(SelectableStatus.ERROR);
                }
            }
        }

        // setValue makes the new list visible at once, so the next update, such as the other
        // group's result, copies this one.
        mRequests.setValue(newRequests);
    }

    /**
     * Resets the matching rows to UNSELECTED whatever their current status, including SUCCESS or
     * ERROR.
     */
    public void setUnselected(List<PendingRequestModel> requestsToChange) {
        ArrayList<PendingRequestModel> newRequests = new ArrayList<>();

        for (PendingRequestModel request : mRequests.getValue()) {
            newRequests.add(new PendingRequestModel(request));
        }

        for (PendingRequestModel requestToChange : requestsToChange) {
            for (PendingRequestModel request : newRequests) {
                if (requestToChange.getId().equals(request.getId()) && requestToChange.getType() == request.getType()) {
                    request.setSelectionStatus(SelectableStatus.UNSELECTED);
                }
            }
        }

        // postValue applies the list later on the main thread, so getValue() right after this call
        // still returns the old list.
        mRequests.postValue(newRequests);
    }

    /**
     * Returns copies of the SELECTED rows, so changes to them leave the published list untouched;
     * an unset list gives an empty result.
     */
    public List<PendingRequestModel> getSelectedItems() {
        List<PendingRequestModel> selectedRequests = new ArrayList<>();

        if (mRequests.getValue() != null) {
            for (PendingRequestModel request : mRequests.getValue()) {
                if (request.getSelectionStatus() == SelectableStatus.SELECTED) {
                    selectedRequests.add(new PendingRequestModel(request));
                }
            }
        }

        return selectedRequests;
    }

    /**
     * Rows whose status is UNSELECTED or null become SELECTED; PROCESSING, SUCCESS and ERROR rows
     * are left alone.
     */
    public void selectAll() {
        ArrayList<PendingRequestModel> newRequests = new ArrayList<>();

        for (PendingRequestModel request : mRequests.getValue()) {
            newRequests.add(new PendingRequestModel(request));
        }

        for (PendingRequestModel request : newRequests) {
            if (request.getSelectionStatus() == SelectableStatus.UNSELECTED || request.getSelectionStatus() == null) {
                request.setSelectionStatus(SelectableStatus.SELECTED);
            }
        }

        mRequests.postValue(newRequests);
    }

    /**
     * Only SELECTED rows change; rows in any other state keep it.
     */
    public void deselectAll() {
        ArrayList<PendingRequestModel> newRequests = new ArrayList<>();

        for (PendingRequestModel request : mRequests.getValue()) {
            newRequests.add(new PendingRequestModel(request));
        }

        for (PendingRequestModel request : newRequests) {
            if (request.getSelectionStatus() == SelectableStatus.SELECTED) {
                request.setSelectionStatus(SelectableStatus.UNSELECTED);
            }
        }

        mRequests.postValue(newRequests);
    }

    /**
     * Among the matched rows only SELECTED and UNSELECTED swap; PROCESSING, SUCCESS and ERROR rows
     * stay as they are.
     */
    public void invertSelection(List<PendingRequestModel> requestsToChange) {
        ArrayList<PendingRequestModel> newRequests = new ArrayList<>();

        for (PendingRequestModel request : mRequests.getValue()) {
            newRequests.add(new PendingRequestModel(request));
        }

        for (PendingRequestModel requestToChange : requestsToChange) {
            for (PendingRequestModel request : newRequests) {
                if (requestToChange.getId().equals(request.getId()) && requestToChange.getType() == request.getType()) {
                    switch (request.getSelectionStatus()) {
                        case UNSELECTED:
                            request.setSelectionStatus(SelectableStatus.SELECTED);
                            break;
                        case SELECTED:
                            request.setSelectionStatus(SelectableStatus.UNSELECTED);
                            break;
                    }
                }
            }
        }

        mRequests.postValue(newRequests);
    }
}
