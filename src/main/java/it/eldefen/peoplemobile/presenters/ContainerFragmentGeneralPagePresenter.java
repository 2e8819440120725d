/*
 * Backs a container's general page: it keeps the container and the application, loads the stored
 * profile once at construction, and forwards status changes and deletion to the container
 * repository by container id. Both actions return a fresh observable result from the repository on
 * each call.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperChangeItemStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ContainerRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;

public class ContainerFragmentGeneralPagePresenter extends AndroidViewModel {

    private Application mApplication;

    private ContainerModel mContainer;

    private LiveData<Payload<ProfileModel>> mProfile;

    public ContainerFragmentGeneralPagePresenter(@NonNull final Application application, ContainerModel container) {
        super(application);
        mApplication = application;
        mContainer = container;
        // Fetched once here and never refreshed, so later profile changes reach this page only
        // through what the repository's LiveData itself emits.
        mProfile = ProfileRepository.getInstance(mApplication).getFromDb();
    }

    public ContainerModel getContainer() {
        return mContainer;
    }

    /**
     * Uses the id of the container given at construction. Callers observe the returned LiveData
     * for the outcome of the status change.
     */
    public MutableLiveData<Payload<ResponseWrapperChangeItemStatus>> setStatus(ContainerStatus status) {
        return ContainerRepository.getInstance(mApplication).changeStatus(status, mContainer.getId());
    }

    /**
     * Each call starts a new delete request for this container's id and returns its own result
     * holder.
     */
    public MutableLiveData<Payload<Void>> deleteContainer() {
        return ContainerRepository.getInstance(mApplication).deleteContainer(mContainer.getId());
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }
}
