/*
 * Downloads application parameters, saves them locally tagged with the current work area, and
 * exposes the saved copy. update observes the network LiveData for its first reply only and maps
 * it to a Payload. On success it also writes the model to the persistence source before posting.
 * get returns the persistence source's LiveData as is.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.ParametersModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperParameters;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.ParametersPersistenceSource;
import it.eldefen.peoplemobile.sources.net.ParametersNetworkSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

/**
 * This repository fetches the application parameters from the server
 * and keeps a local copy of them in the database.
 */
public class ParametersRepository extends BaseRepository {


    /**
     * For Singleton instantiation
     */
    private static volatile ParametersRepository sInstance;

    /**
     * Sources
     */
    private ParametersNetworkSource mParametersNetworkSource;
    private ParametersPersistenceSource mParametersPersistenceSource;


    public ParametersRepository(Application application) {
        super(application);

        mParametersNetworkSource = ParametersNetworkSource.getInstance(application);
        mParametersPersistenceSource = ParametersPersistenceSource.getInstance(application);
    }

    /**
     * Double-checked locking: the first caller's application decides which sources the shared
     * instance uses.
     */
    public static ParametersRepository getInstance(Application application) {

        if (sInstance == null) {
            synchronized (ParametersRepository.class) {
                if (sInstance == null) {
                    sInstance = new ParametersRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * No IN_PROGRESS value is posted, so the returned LiveData stays empty until the first network
     * reply arrives.
     */
    public MutableLiveData<Payload<ParametersModel>> update(){
        MutableLiveData<Payload<ParametersModel>> finalResult = new MutableLiveData<>();
        final LiveData<ResponseWrapperRoot<ResponseWrapperParameters>> remoteParameters = mParametersNetworkSource.getAll();

        remoteParameters.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperParameters>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperParameters> result) {
                // Removing the observer before handling the reply means only the first emission is
                // processed; later emissions of the same LiveData are ignored.
                remoteParameters.removeObserver(this);

                if(result==null || result.mResult==null){
                    finalResult.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic),null));
                }

                else if(result.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()){
                    finalResult.postValue(new Payload<>(OperationStatus.FAILED, result.mResult.mErrorMessage,null));

                }

                else {
                    // The work area is read from shared preferences when the reply arrives, not
                    // when update was called.
                    String areaLavoro = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();

                    // Parameters are stored only together with the current work area
                    if(areaLavoro!=null){
                        result.mResult.mResponse.mParametersModel.setWorkArea(areaLavoro);
                        mParametersPersistenceSource.insert(result.mResult.mResponse.mParametersModel);

                    }
                    // SUCCESS is posted whether or not the parameters were saved. When a work area
                    // exists, the posted model already carries it, because the same object was
                    // modified before insert.
                    finalResult.postValue(new Payload<>(OperationStatus.SUCCESS, null, result.mResult.mResponse.mParametersModel));
                }
            }
        });

        return finalResult;
    }

    /**
     * Reads only the local copy and does not start a network update.
     */
    public LiveData<ParametersModel> get(){

        return mParametersPersistenceSource.get();

    }



}
