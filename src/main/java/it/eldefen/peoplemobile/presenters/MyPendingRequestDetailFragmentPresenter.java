/*
 * Holds one pending request, given at construction, and forwards each detail and operation call to
 * PendingRequestsRepository with that request's id and type code. The profile is looked up once
 * when the presenter is built. The other getters and operations call the repository again on every
 * invocation and hand back the LiveData it returns. The attachment fields act as state the
 * fragment must fill first: doOperationNewAttachment needs the selected file's Base64 content and
 * format, and getAttachment needs the attachment id.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.PendingRequestDetailModel;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;

public class MyPendingRequestDetailFragmentPresenter extends AndroidViewModel {

    Application mApplication;
    PendingRequestModel mRequest;
    /**
     * Content and format of the file the user picked, both null until their setters run; they are
     * passed unchanged to doOperationNewAttachment.
     */
    String mSelectedFileB64 = null;
    String mSelectedFileFormat = null;
    /**
     * Attachment to load through getAttachment; stays null until setAttachmentId is called.
     */
    String mAttachmentId = null;
    private LiveData<Payload<ProfileModel>> mProfile;

    public MyPendingRequestDetailFragmentPresenter(Application application, PendingRequestModel request) {
        super(application);
        this.mApplication = application;
        this.mRequest = request;
        // Obtained once here, so getProfile returns this same LiveData on every call instead of
        // querying the database again.
        mProfile =  ProfileRepository.getInstance(application).getFromDb();
    }

    public String getAttachmentId() {
        return mAttachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.mAttachmentId = attachmentId;
    }

    public String getSelectedFileB64() {
        return mSelectedFileB64;
    }

    public void setSelectedFileB64(String mSelectedFileB64) {
        this.mSelectedFileB64 = mSelectedFileB64;
    }

    public String getSelectedFileFormat() {
        return mSelectedFileFormat;
    }

    public void setSelectedFileFormat(String selectedFileFormat) {
        this.mSelectedFileFormat = selectedFileFormat;
    }


    public PendingRequestModel getRequest() {
        return mRequest;
    }

    public LiveData<Payload<PendingRequestDetailModel>> getDetail() {
        // A fresh repository call each time, so callers should observe the LiveData returned by
        // each call rather than expect a cached result. The id and type-code pair is what every
        // operation below uses to identify the request.
        return PendingRequestsRepository.getInstance(mApplication).fetchPendingRequestDetail(mRequest.getId(), mRequest.getType().getCode());
    }
    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationCancel(String note) {
        return PendingRequestsRepository.getInstance(mApplication).doOperationCancel(mRequest.getId(), mRequest.getType().getCode(), note);
    }
    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationDelete(String note) {
        return PendingRequestsRepository.getInstance(mApplication).doOperationDelete(mRequest.getId(), mRequest.getType().getCode(), note);
    }
    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationDeleteAttachment() {
        return PendingRequestsRepository.getInstance(mApplication).doOperationDeleteAttachment(mRequest.getId(), mRequest.getType().getCode());
    }
    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationNewAttachment(String expiry) {
        // Reads the selected file fields at call time; if setSelectedFileB64 or
        // setSelectedFileFormat were not called beforehand, null is sent for them.
        return PendingRequestsRepository.getInstance(mApplication).doOperationNewAttachment(mRequest.getId(), mRequest.getType().getCode(), mSelectedFileB64, expiry, mSelectedFileFormat);
    }
    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationRestore(String dateStart, String dateEnd, String timeStart, String timeEnd, String duration) {
        // Same argument order as dodOperationChangePeriod: dates, then times, then duration, all
        // as strings taken from the caller.
        return PendingRequestsRepository.getInstance(mApplication).doOperationRestore(mRequest.getId(), mRequest.getType().getCode(), dateStart, dateEnd, timeStart, timeEnd, duration);
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationReverseStamping(String note) {
        return PendingRequestsRepository.getInstance(mApplication).doOperationReverseStamping(mRequest.getId(), mRequest.getType().getCode(), note);
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationReverseStampingRequest(String note) {
        return PendingRequestsRepository.getInstance(mApplication).doOperationReverseStampingRequest(mRequest.getId(), mRequest.getType().getCode(), note);
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> dodOperationChangePeriod(String dateStart, String dateEnd, String timeStart, String timeEnd, String duration) {
        return PendingRequestsRepository.getInstance(mApplication).dodOperationChangePeriod(mRequest.getId(), mRequest.getType().getCode(), dateStart, dateEnd, timeStart, timeEnd, duration);
    }

    public LiveData<Payload<AttachmentModel>> getAttachment() {
        // Unlike the operations, this passes the attachment id first and the whole type object
        // rather than its code.
        return PendingRequestsRepository.getInstance(mApplication).getAttachment(
                mAttachmentId, mRequest.getType(), mRequest.getId());
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }
}
