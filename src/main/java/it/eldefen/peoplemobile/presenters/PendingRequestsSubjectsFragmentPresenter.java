/*
 * Backs the list of subjects with pending requests: it reloads that list whenever update is
 * called, derives from the stored profile whether the user may approve requests, and fetches
 * avatars by hash. A permanent observer on the profile LiveData is registered in the constructor
 * and removed in onCleared, so the edit flag follows the profile for the whole life of the
 * presenter. The pending-requests list uses a timestamp trigger with switchMap, so nothing is
 * fetched until the first update.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;

import java.util.List;

public class PendingRequestsSubjectsFragmentPresenter extends AndroidViewModel {
    private final Application mApplication;
    private LiveData<Payload<List<SubjectModel>>> mPendingRequests;
    private MutableLiveData<Long> mLastUpdate;
    /**
     * Has no value until the first profile payload is delivered.
     */
    private MutableLiveData<Boolean> mEditEnabled;
    private LiveData<Payload<ProfileModel>> mProfile;
    private Observer<Payload<ProfileModel>> mProfileObserver;

    public PendingRequestsSubjectsFragmentPresenter(Application application) {
        super(application);

        mApplication = application;

        mLastUpdate = new MutableLiveData<>();

        mEditEnabled = new MutableLiveData<>();

        // Observed until the presenter is cleared, so mEditEnabled follows every later change of
        // the stored profile.
        mProfile = ProfileRepository.getInstance(application).getFromDb();
        mProfileObserver = new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {
                // True only when the time configuration exists and its approve-requests module is
                // WRITE; a missing time configuration or any other status gives false. The
                // payload, its content and its modules model must be non-null here.
                if (profileModelPayload.getContent().getUserModulesModel().getTimeConfig() != null && profileModelPayload.getContent().getUserModulesModel().getTimeConfig().getApproveRequests() == ModuleStatus.WRITE) {
                    mEditEnabled.postValue(true);
                } else {
                    mEditEnabled.postValue(false);
                }
            }
        };
        mProfile.observeForever(mProfileObserver);

        // Each posted timestamp triggers a new fetchPendingRequests and drops the previous source;
        // a null value maps to AbsentLiveData.
        mPendingRequests = Transformations.switchMap(mLastUpdate, i -> {
            if (i != null) {
                return PendingRequestsRepository.getInstance(application).fetchPendingRequests();
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    public LiveData<Payload<List<SubjectModel>>> getPendingRequests() {
        return mPendingRequests;
    }

    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }

    public MutableLiveData<Boolean> getEditEnabled() {
        return mEditEnabled;
    }

    /**
     * Each call starts its own fetch for the given hash.
     */
    public LiveData<Payload<AvatarModel>> getAvatar(String sha256) {
        return ProfileRepository.getInstance(mApplication).fetchAvatar(sha256);
    }

    @Override
    protected void onCleared() {
        mProfile.removeObserver(mProfileObserver);
        super.onCleared();
    }
}
