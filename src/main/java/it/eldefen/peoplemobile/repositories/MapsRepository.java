/*
 * Turns raw map-service responses into Payload objects for callers, for two requests: geocoding an
 * address and a distance lookup between two coordinate pairs. One shared instance, created on the
 * first getInstance call, holds the network source. Each fetch method creates a fresh LiveData,
 * observes the source's LiveData and posts one Payload per emitted response. Every emission is
 * classified the same way: a missing root or result gives FAILED with a generic text, a non-OK
 * status gives FAILED with the server's message, and OK gives SUCCESS carrying the response body.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperGeoCode;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMapKm;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.MapsNetworkSource;

public class MapsRepository extends BaseRepository {
    /**
     * Volatile, so a thread that passes the unsynchronized null check in getInstance sees a fully
     * constructed repository.
     */
    private static volatile MapsRepository sInstance;
    private MapsNetworkSource mMapsNetworkSource;



    private MapsRepository(Application application) {
        super(application);
        mMapsNetworkSource = MapsNetworkSource.getInstance(application);

    }

    /**
     * Double-checked locking: only the first call constructs the repository, so the application
     * passed on later calls is ignored.
     */
    public static MapsRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (MapsRepository.class) {
                if (sInstance == null) {
                    sInstance = new MapsRepository(application);
                }
            }
        }
        return sInstance;
    }


    /**
     * No IN_PROGRESS value is posted first, so the returned LiveData has no value until the source
     * emits.
     */
    public LiveData<Payload<ResponseWrapperGeoCode>> fetchGeoCode(String address){
        MutableLiveData<Payload<ResponseWrapperGeoCode>> payload = new MutableLiveData<>();

        mMapsNetworkSource.fetchGeoCode(address).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperGeoCode>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperGeoCode> responseWrapperGeoCodeResponseWrapperRoot) {
                if(responseWrapperGeoCodeResponseWrapperRoot==null || responseWrapperGeoCodeResponseWrapperRoot.mResult==null){
                    payload.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic),null));
                    return;
                }
                else if(responseWrapperGeoCodeResponseWrapperRoot.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()){

                    // The status is compared with the OK code. Any other code forwards the
                    // server's own error message, which may differ from the generic text used when
                    // the result is missing.
                    payload.postValue(new Payload<>(OperationStatus.FAILED, responseWrapperGeoCodeResponseWrapperRoot.mResult.mErrorMessage,null));
                } else {

                    payload.postValue(new Payload<>(OperationStatus.SUCCESS, null, responseWrapperGeoCodeResponseWrapperRoot.mResult.mResponse));

                }

            }
        });

        return payload;
    }

    /**
     * The coordinates are passed through unchanged as strings, and the response is mapped exactly
     * as in fetchGeoCode.
     */
    public LiveData<Payload<ResponseWrapperMapKm>> fetchMapKm(String fromLat, String fromLng, String toLat, String toLng){
        MutableLiveData<Payload<ResponseWrapperMapKm>> payload = new MutableLiveData<>();

        mMapsNetworkSource.fetchMapKm(fromLat, fromLng, toLat, toLng).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMapKm>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMapKm> responseWrapperMapKmResponseWrapperRoot) {
                if(responseWrapperMapKmResponseWrapperRoot==null || responseWrapperMapKmResponseWrapperRoot.mResult==null){
                    payload.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic),null));
                    return;
                }
                else if(responseWrapperMapKmResponseWrapperRoot.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()){

                    payload.postValue(new Payload<>(OperationStatus.FAILED, responseWrapperMapKmResponseWrapperRoot.mResult.mErrorMessage,null));
                } else {

                    payload.postValue(new Payload<>(OperationStatus.SUCCESS, null, responseWrapperMapKmResponseWrapperRoot.mResult.mResponse));

                }

            }
        });

        return payload;
    }
}
