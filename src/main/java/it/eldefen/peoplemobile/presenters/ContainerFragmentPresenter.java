/*
 * Loads one container by id on demand. A timestamp LiveData acts as a trigger, and switchMap turns
 * each new timestamp into a fresh repository lookup. The open-containers list is simply carried
 * through for the screen.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ContainerRepository;

import java.util.ArrayList;

public class ContainerFragmentPresenter extends AndroidViewModel {

    private Application mApplication;
    private MutableLiveData<Long> mTimestamp;

    private ArrayList<ContainerModel> mOpenContainers;

    private LiveData<Payload<ContainerModel>> mContainer;


    public ContainerFragmentPresenter(@NonNull final Application application, String containerId, ArrayList<ContainerModel> openContainers) {
        super(application);
        mOpenContainers = openContainers;
        mTimestamp = new MutableLiveData<>();

        // Nothing is fetched until updateTimestamp posts a value. Each non-null timestamp swaps in
        // a new getById source and drops the previous one. A null timestamp yields an empty
        // placeholder source.
        mContainer = Transformations.switchMap(mTimestamp, (input) -> {
            if(input != null)
                return ContainerRepository.getInstance(application).getById(containerId);
            else
                return AbsentLiveData.create();
        });
    }

    public LiveData<Payload<ContainerModel>> getContainer() {
        return mContainer;
    }

    public ArrayList<ContainerModel> getOpenContainers() {
        return mOpenContainers;
    }


    /**
     * Uses the current time only so that each call posts a new value and forces a reload.
     */
    public void updateTimestamp() {
        mTimestamp.postValue(System.currentTimeMillis());
    }

}
