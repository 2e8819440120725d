/*
 * Holds the state for a container's expenses page: the container, the list of open containers
 * handed in at construction, and the stored profile. Each profile emission recomputes two write
 * flags from the expenses role, the transactions setting and the container status. It then posts a
 * refresh signal so the screen can read the flags again.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.ContainerStatus;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;

import java.util.ArrayList;

public class ContainerFragmentExpensesPagePresenter extends AndroidViewModel {

    /**
     * Supplied by the caller and never replaced, so the status checks in the profile observer
     * always test this container.
     */
    private ContainerModel mContainer;

    private ArrayList<ContainerModel> mOpenContainers;

    private LiveData<Payload<ProfileModel>> mProfile;
    private boolean mWriteEnabled = false;
    private boolean mTransWriteEnabled = false;
    private MutableLiveData<Void> mRefreshUI;

    public ContainerFragmentExpensesPagePresenter(@NonNull final Application application, ContainerModel container, ArrayList<ContainerModel> openContainers) {
        super(application);
        mContainer = container;
        mOpenContainers = openContainers;
        mRefreshUI = new MutableLiveData<>();

        mProfile = ProfileRepository.getInstance(application).getFromDb();
        // Registered with observeForever, so it stays attached with no lifecycle owner and runs
        // for every profile emission, including ones no screen is observing.
        mProfile.observeForever(new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {
                // Posting before the flags are computed still works: postValue delivers on a later
                // main-thread pass, and LiveData runs this callback on the main thread, so refresh
                // observers read the finished flags. A null payload or null content still triggers
                // a refresh but leaves both flags at their last values.
                mRefreshUI.postValue(null);
                if (profileModelPayload != null && profileModelPayload.getContent() != null) {
                    // Expense editing needs both the WRITE role and an editable container. For
                    // example, WRITE with an INVALID or UNSENT container gives true, and WRITE
                    // with any other status gives false. Any other role value falls into default
                    // and leaves the flag unchanged.
                    switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getRoleEmployee()) {
                        case DISABLED:
                        case READ:
                            mWriteEnabled = false;
                            break;
                        case WRITE:
                            if (container.getStatus() == ContainerStatus.INVALID || container.getStatus() == ContainerStatus.UNSENT)
                                mWriteEnabled = true;
                            else
                                mWriteEnabled = false;
                            break;
                        default:
                            break;
                    }
                    // Unlike the role check, READ also unlocks transaction editing, provided the
                    // container is INVALID or UNSENT. DISABLED always clears the flag.
                    switch (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getTransactions()) {
                        case DISABLED:
                            mTransWriteEnabled = false;
                            break;
                        case READ:
                        case WRITE:
                            if (container.getStatus() == ContainerStatus.INVALID || container.getStatus() == ContainerStatus.UNSENT)
                                mTransWriteEnabled = true;
                            else
                                mTransWriteEnabled = false;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public ContainerModel getContainer() {
        return mContainer;
    }

    public ArrayList<ContainerModel> getOpenContainers() {
        return mOpenContainers;
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return mProfile;
    }

    /**
     * Returns false until the first profile emission with content has been processed, so callers
     * should read it after a refresh signal.
     */
    public boolean getWriteEnabled() {
        return mWriteEnabled;
    }
    public boolean getTransEnabled() {
        return mTransWriteEnabled;
    }

    public MutableLiveData<Void> getRefreshUI() {
        return mRefreshUI;
    }
}
