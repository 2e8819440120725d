/*
 * Gathers the app-wide operations the main activity needs: refreshing cached reference data,
 * registration and activation checks, profile loading, logout, news and saving the current
 * account. Registration state lives in CommonSharedPrefSource, and clearSharedPrefs() resets the
 * values that isRegistered() and isLocallyRegistered() read. Most methods just return or trigger a
 * repository singleton obtained from the Application.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLogout;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.CategoryRepository;
import it.eldefen.peoplemobile.repositories.CheckActivationRepository;
import it.eldefen.peoplemobile.repositories.CostCentreRepository;
import it.eldefen.peoplemobile.repositories.CreditCardRepository;
import it.eldefen.peoplemobile.repositories.CurrencyRepository;
import it.eldefen.peoplemobile.repositories.NewsRepository;
import it.eldefen.peoplemobile.repositories.NotificationsRepository;
import it.eldefen.peoplemobile.repositories.ParametersRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.SignUpRepository;
import it.eldefen.peoplemobile.repositories.VehicleRepository;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.List;

public class MainActivityPresenter extends AndroidViewModel {
    Application mApplication;
    private SignUpRepository mSignUpRepository;
    private ProfileRepository mProfileRepository;

    public MainActivityPresenter(@NonNull Application application) {
        super(application);
        this.mApplication = application;
        mSignUpRepository = SignUpRepository.getInstance(application);
        mProfileRepository = ProfileRepository.getInstance(application);
    }

    /**
     * Starts six repository refreshes one after another and returns at once; no result or
     * completion is exposed to the caller.
     */
    public void updateDB() {
        CategoryRepository.getInstance(mApplication).updateAll();
        ParametersRepository.getInstance(mApplication).update();
        CreditCardRepository.getInstance(mApplication).updateAll();
        VehicleRepository.getInstance(mApplication).updateAll();
        CostCentreRepository.getInstance(mApplication).updateAll();
        CurrencyRepository.getInstance(mApplication).updateAll();
    }

    /**
     * Reads the stored registered flag; clearSharedPrefs() sets it to false.
     */
    public boolean isRegistered() {
        return CommonSharedPrefSource.getInstance(getApplication()).readIsRegistered();
    }

    public MutableLiveData<Payload<ProfileModel>> updateProfile() {
        // Unlike getProfile(), this asks the network for the profile.
        return ProfileRepository.getInstance(mApplication).getFromNetwork();
    }

    public LiveData<Payload<ProfileModel>> getProfile() {
        return ProfileRepository.getInstance(mApplication).getFromDb();
    }

    /**
     * Writes null to the activation code, subject id, work area and profile id and sets the
     * registered flag to false, so isLocallyRegistered() then sees a null activation code.
     */
    public void clearSharedPrefs() {
        CommonSharedPrefSource.getInstance(getApplication()).writeActivationCode(null);
        CommonSharedPrefSource.getInstance(getApplication()).writeSubjectId(null);
        CommonSharedPrefSource.getInstance(getApplication()).writeWorkArea(null);
        CommonSharedPrefSource.getInstance(getApplication()).writeProfileId(null);
        CommonSharedPrefSource.getInstance(getApplication()).writeIsRegistered(false);
    }

    public boolean isLocallyRegistered() {
        // True when an activation code is stored, independent of the registered flag read by
        // isRegistered().
        return (CommonSharedPrefSource.getInstance(getApplication()).readActivationCode() != null);
    }

    public LiveData<Payload<Void>> checkActivationStatus() {
        return CheckActivationRepository.getInstance(getApplication()).checkActivation();
    }



    public void registerNotifications() {
        NotificationsRepository.getInstance(mApplication).register();
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperLogout>> logout() {
        return SignUpRepository.getInstance(mApplication).logout();
    }

    public LiveData<Payload<List<NewsModel>>> getNews(){
        return NewsRepository.getInstance(mApplication).fetchAll();
    }

    /**
     * Reads the activation code and profile id from shared preferences, so calling it after
     * clearSharedPrefs() would save the values that method wrote.
     */
    public void saveCurrentAccount(ProfileModel profile){
        String activationCode = CommonSharedPrefSource.getInstance(getApplication()).readActivationCode();
        String profileId = CommonSharedPrefSource.getInstance(getApplication()).readProfileId();
        // The profile must have a user registry and a work area model, or these calls throw.
        String email =  profile.getUserRegistryModel().getEmail();
        // The display name is the first name and surname joined by one space, for example "Anna
        // Rossi".
        String name = String.format("%s %s", profile.getUserRegistryModel().getName(), profile.getUserRegistryModel().getSurname());
        String workArea = profile.getWorkAreaModel().getCodename();
        String imageProfile = profile.getUserRegistryModel().getAvatar();
        mSignUpRepository.saveAccount(name,workArea,imageProfile, activationCode, profileId, email);
    }

}
