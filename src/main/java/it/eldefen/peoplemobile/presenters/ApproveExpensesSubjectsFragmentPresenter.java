/*
 * Backs the subjects list of the expense approval screen. It loads the subjects on demand and
 * works out from the stored profile whether editing is allowed. mEditEnabled is set by a profile
 * observer that the constructor registers and onCleared removes. update() is the only trigger for
 * a subjects fetch.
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
import it.eldefen.peoplemobile.models.ExpensesModuleConfigModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ApproveExpensesRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;

import java.util.List;

public class ApproveExpensesSubjectsFragmentPresenter extends AndroidViewModel {
    private final Application mApplication;
    private MutableLiveData<Long> mLastUpdate;
    private LiveData<Payload<List<SubjectModel>>> mSubjects;
    private MutableLiveData<Boolean> mEditEnabled;
    private LiveData<Payload<ProfileModel>> mProfile;
    private Observer<Payload<ProfileModel>> mProfileObserver;

    public ApproveExpensesSubjectsFragmentPresenter(Application application) {
        super(application);
        mApplication = application;
        mLastUpdate = new MutableLiveData<>();
        mEditEnabled = new MutableLiveData<>();
        // Observed until this ViewModel is cleared, so mEditEnabled follows every profile change
        // stored in the database.
        mProfile = ProfileRepository.getInstance(application).getFromDb();
        mProfileObserver = new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {
                // Expects every profile payload to carry content with a modules model; only the
                // expenses config may be null.
                ExpensesModuleConfigModel expensesConfig = profileModelPayload.getContent().getUserModulesModel().getExpensesConfig();
                // Editing is allowed only for managers with write access
                if (expensesConfig != null) {
                    if (profileModelPayload.getContent().getUserModulesModel().getExpensesConfig().getRoleManager() == ModuleStatus.WRITE) {
                        mEditEnabled.postValue(true);
                    } else {
                        mEditEnabled.postValue(false);
                    }
                } else {
                    mEditEnabled.postValue(false);
                }
            }
        };
        mProfile.observeForever(mProfileObserver);
        // Each update() posts a new timestamp, so switchMap calls getUnits again and drops the
        // previous source. Before the first update(), mSubjects emits nothing.
        mSubjects = Transformations.switchMap(mLastUpdate, input -> {
            if (input != null) {
                return ApproveExpensesRepository.getInstance(application).getUnits();
            }
            return AbsentLiveData.create();

        });
    }

    public LiveData<Payload<List<SubjectModel>>> getSubjects() {
        return mSubjects;
    }

    /**
     * Posts the current time. Its only role is to be a new value that triggers the subjects fetch
     * above.
     */
    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }

    public MutableLiveData<Boolean> getEditEnabled() {
        return mEditEnabled;
    }

    /**
     * Returns the repository's LiveData for the avatar with this sha directly; this presenter does
     * not keep it.
     */
    public LiveData<Payload<AvatarModel>> getAvatar(String sha) {
        return ProfileRepository.getInstance(mApplication).fetchAvatar(sha);
    }

    @Override
    protected void onCleared() {
        // Removes the observer added with observeForever, since no lifecycle owner would remove
        // it.
        mProfile.removeObserver(mProfileObserver);
        super.onCleared();
    }
}
