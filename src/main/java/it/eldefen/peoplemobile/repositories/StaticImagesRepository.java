/*
 * Fetches a static image by its sha from the network source and exposes the reply as a Payload
 * LiveData. getBySha posts IN_PROGRESS, handles only the first value the source emits, and posts
 * SUCCESS with the image model when the status code is OK. Otherwise it posts FAILED with the
 * server message or, when the wrapper or result is missing, the generic error text. A single
 * shared instance comes from getInstance.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.StaticImageModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.StaticImagesNetworkSource;

public class StaticImagesRepository
        extends BaseRepository {
    // Network source.
    private StaticImagesNetworkSource mStaticImagesNetworkSource;

    // Singleton.
    private volatile static StaticImagesRepository sInstance;

    private StaticImagesRepository(Application application) {
        super(application);
        mStaticImagesNetworkSource = StaticImagesNetworkSource.getInstance(application);
    }

    public static StaticImagesRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (StaticImagesRepository.class) {
                if (sInstance == null) {
                    sInstance = new StaticImagesRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns a MutableLiveData rather than a LiveData, so the caller's type also allows posting
     * to it. The observer removes itself before doing anything else, so later values from the same
     * source LiveData are not handled.
     */
    public MutableLiveData<Payload<StaticImageModel>> getBySha(String sha) {
        final MutableLiveData<Payload<StaticImageModel>> payloadAttachment = new MutableLiveData<>();
        payloadAttachment.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        final MutableLiveData<ResponseWrapperRoot<StaticImageModel>> response = mStaticImagesNetworkSource.fetchBySha(sha);
        response.observeForever(new Observer<ResponseWrapperRoot<StaticImageModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<StaticImageModel> result) {
                // First of all, remove the observer from the LiveData object.
                response.removeObserver(this);

                // Then proceed.
                if (result != null && result.mResult != null) {
                    // A non-OK code is a failure even if a body is present. On OK the body is
                    // passed on without a null check, so SUCCESS can carry null data.
                    if (result.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
                        // Request failed.
                        payloadAttachment.postValue(
                                new Payload<>(
                                        OperationStatus.FAILED,
                                        result.mResult.mErrorMessage, null));
                    } else {
                        payloadAttachment.postValue(new Payload<>(OperationStatus.SUCCESS, null, result.mResult.mResponse));
                    }
                } else {
                    payloadAttachment.postValue(
                            new Payload<>(OperationStatus.FAILED,
                                    mApplication.getString(R.string.snackbar_error_generic),
                                    null));
                }
            }
        });
        return payloadAttachment;
    }
}
