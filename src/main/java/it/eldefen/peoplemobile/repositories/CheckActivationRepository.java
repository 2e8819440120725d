/*
 * Asks the server whether this installation is activated and turns the answer into a Payload with
 * no data. A single instance, created lazily with double-checked locking, holds the network
 * source. checkActivation hands back its own LiveData at once and fills it when the network
 * LiveData first emits.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCheckActivation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.CheckActivationNetworkSource;

public class CheckActivationRepository extends BaseRepository {

    private CheckActivationNetworkSource mCheckActivationNetworkSource;

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built repository to
     * other threads.
     */
    private static volatile CheckActivationRepository sInstance = null;

    public static CheckActivationRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CheckActivationRepository.class) {
                if (sInstance == null) {
                    sInstance = new CheckActivationRepository(application);
                }
            }
        }
        return sInstance;
    }

    private CheckActivationRepository(Application application) {
        super(application);
        CheckActivationNetworkSource.getInstance(application);
        this.mCheckActivationNetworkSource = CheckActivationNetworkSource.getInstance(application);
    }

    /**
     * A missing response or a missing result counts as SUCCESS, the same as a status code equal to
     * ManagedStatusCodes.OK. Only a result with another code gives FAILED, carrying the server's
     * error message. No IN_PROGRESS value is posted first.
     */
    public MutableLiveData<Payload<Void>> checkActivation() {
        final MutableLiveData<Payload<Void>> payloadResult = new MutableLiveData<>();
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCheckActivation>> checkResult = mCheckActivationNetworkSource.checkActivation();
        checkResult.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperCheckActivation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperCheckActivation> response) {
                // Detaching on the first value makes the answer single-shot, so later emissions
                // from the network LiveData are never mapped into payloadResult.
                checkResult.removeObserver(this);
                if (response == null || response.mResult == null) {
                    payloadResult.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));
                } else if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
                    payloadResult.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                } else {
                    payloadResult.postValue(new Payload<>(OperationStatus.SUCCESS, null, null));
                }
            }
        });
        return payloadResult;
    }
}
