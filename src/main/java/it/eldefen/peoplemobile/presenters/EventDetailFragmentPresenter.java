/*
 * Backs the detail screen for a single event passed in at construction. The event's ids drive
 * every repository call: marking it as seen, fetching one of its attachments and loading form
 * values for its category. getAttachment() waits on the repository LiveData, opens the file
 * through AttachmentUtils and reports progress through a LiveData of its own.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEventValue;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMarkEventAsSeen;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.VistaRepository;
import it.eldefen.peoplemobile.utils.AttachmentUtils;

public class EventDetailFragmentPresenter  extends AndroidViewModel {
    Application mApplication;
    /**
     * The event supplied by the caller; every method reads its ids, so it must not be null.
     */
    VistaEventModel mEvent;


    public EventDetailFragmentPresenter(@NonNull Application application, VistaEventModel event) {
        super(application);
        mApplication = application;
        mEvent = event;
    }


    /**
     * Returns the same object as getEvent().
     */
    public VistaEventModel getRequest() {
        return mEvent;
    }



    public VistaEventModel getEvent() {
        return mEvent;
    }

    /**
     * Returns the repository's LiveData as is; the request is keyed by the event id.
     */
    public MutableLiveData<Payload<ResponseWrapperRoot<ResponseWrapperMarkEventAsSeen>>> setSeen() {

        return VistaRepository
                    .getInstance(mApplication)
                    .markEventAsSeen(mEvent.getEventoId());
    }

    /**
     * Starts in IN_PROGRESS and changes when the repository reports SUCCESS or FAILED. On SUCCESS the
     * result is FAILED if AttachmentUtils returns an error message, otherwise SUCCESS.
     */
    public MutableLiveData<Payload<Void>> getAttachment(String attachmentID) {

        final MutableLiveData<Payload<Void>> resultPayload = new MutableLiveData<>();
        // Posted first so the caller sees progress before the repository reports anything.
        resultPayload.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        final LiveData<Payload<AttachmentModel>> source = VistaRepository.getInstance(mApplication).getEventAttachment(mEvent.getEventoId(), attachmentID);
        // The observer removes itself once SUCCESS or FAILED arrives, so it runs its terminal
        // branch at most once; other statuses keep it attached.
        source.observeForever(new Observer<Payload<AttachmentModel>>() {
            @Override
            public void onChanged(Payload<AttachmentModel> attachment) {

                if (attachment != null) {

                    if (attachment.getStatus() == OperationStatus.SUCCESS) {
                        source.removeObserver(this);
                        // The file name is "peopleMobile" plus the current milliseconds plus the
                        // extension, joined with no separator, so any dot must come from
                        // getExtension(); a time of 1700000000000 with ".pdf" gives
                        // "peopleMobile1700000000000.pdf".
                        String errorMessage = AttachmentUtils.openAttachment(mApplication,  "peopleMobile"+System.currentTimeMillis() + attachment.getContent().getExtension(),attachment.getContent().getBase64());
                        // A non-null return from AttachmentUtils is the error text shown to the
                        // user.
                        if(errorMessage != null)
                            resultPayload.postValue(new Payload<>(OperationStatus.FAILED, errorMessage, null));
                        else
                            resultPayload.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));

                    } else if (attachment.getStatus() == OperationStatus.FAILED) {
                        source.removeObserver(this);
                        resultPayload.postValue(new Payload<>(OperationStatus.FAILED, attachment.getMessage(), null));
                    }
                }

            }
        });
        return resultPayload;
    }

    public LiveData<Payload<ResponseWrapperEventValue>> getValues(String codenameForm, String codenameField) {
        // Values are looked up by the event's category id together with the form and field
        // codenames given by the caller.
        return VistaRepository.getInstance(mApplication).getValues(mEvent.getCategoriaId(), codenameForm, codenameField);
    }

    public MutableLiveData<Payload<ProfileModel>> getProfile() {
        // Reads the stored profile from the local database.
        return ProfileRepository.getInstance(mApplication).getFromDb();
    }

}
