/*
 * Singleton that turns attachment and OCR responses from the attachment network source into
 * Payload LiveData. Both methods post IN_PROGRESS, then observe the source's LiveData and detach
 * on its first notification, so each call turns exactly one response into a payload. Responses
 * fall into three cases. A missing result is FAILED with the generic string. A non-OK status is
 * FAILED with the server's error message. Anything else is SUCCESS with the response body.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOcr;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.AttachmentNetworkSource;

public class AttachmentRepository extends BaseRepository
{
    // Fields
    private static volatile AttachmentRepository sInstance;
    /**
     * Obtained once in the constructor from the source's own singleton.
     */
    private AttachmentNetworkSource mAttachmentNetworkSource;

    // Constructors
    private AttachmentRepository(Application application)
    {
        super(application);

        mAttachmentNetworkSource = AttachmentNetworkSource.getInstance(application);
    }

    // Static methods
    public static AttachmentRepository getInstance(Application application)
    {
        // Double-checked locking on the volatile sInstance; the Application argument only matters
        // on the first call.
        if(sInstance == null)
        {
            synchronized(AttachmentRepository.class)
            {
                if(sInstance == null)
                {
                    sInstance = new AttachmentRepository(application);
                }
            }
        }

        return sInstance;
    }

    public MutableLiveData<Payload<AttachmentModel>> getById(String id)
    {
        MutableLiveData<Payload<AttachmentModel>> payloadAttachment = new MutableLiveData<>();

        // Observers see IN_PROGRESS until the single network answer is handled.
        payloadAttachment.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        MutableLiveData<ResponseWrapperRoot<AttachmentModel>> response = mAttachmentNetworkSource.fetchById(id);

        response.observeForever(new Observer<ResponseWrapperRoot<AttachmentModel>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<AttachmentModel> result)
            {
                // Detaching first means later values on the source LiveData are not turned into
                // more payloads.
                response.removeObserver(this);

                if(result == null || result.mResult == null)
                {
                    payloadAttachment.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                }
                else if(result.mResult.mStatusCode != ManagedStatusCodes.OK.getCode())
                {
                    // The server's own error message is passed to the UI instead of the generic
                    // string.
                    payloadAttachment.postValue(new Payload<>(OperationStatus.FAILED, result.mResult.mErrorMessage, null));
                }
                else
                {
                    // Only the status code is checked here, so a SUCCESS payload may carry
                    // whatever mResponse holds, null included.
                    payloadAttachment.postValue(new Payload<>(OperationStatus.SUCCESS, null, result.mResult.mResponse));
                }
            }
        });

        return payloadAttachment;
    }

    public MutableLiveData<Payload<ResponseWrapperOcr>> getOcrData(String attachment)
    {
        MutableLiveData<Payload<ResponseWrapperOcr>> payloadOcrData = new MutableLiveData<>();

        payloadOcrData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        // The attachment string is passed unchanged to the network source.
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperOcr>> response = mAttachmentNetworkSource.getOcrData(attachment);

        response.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperOcr>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperOcr> result)
            {
                // One-shot observer: it is removed before the result is inspected.
                response.removeObserver(this);

                if(result == null || result.mResult == null)
                {
                    payloadOcrData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                }
                else
                {
                    if(result.mResult.mStatusCode != ManagedStatusCodes.OK.getCode())
                    {
                        payloadOcrData.postValue(new Payload<>(OperationStatus.FAILED, result.mResult.mErrorMessage, null));
                    }
                    else
                    {
                        payloadOcrData.postValue(new Payload<>(OperationStatus.SUCCESS, null, result.mResult.mResponse));
                    }
                }
            }
        });

        return payloadOcrData;
    }
}
