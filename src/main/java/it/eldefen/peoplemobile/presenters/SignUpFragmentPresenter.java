/*
 * Exposes sign-up and post-sign-up operations to a screen as a ViewModel that keeps no state
 * beyond two repository handles and the Application. The sign-up calls and getProfile hand back
 * the repository's LiveData unchanged, so the caller observes it for the response. The remaining
 * methods trigger notification registration, an account lookup through an Activity, and a refresh
 * of several local tables through repository singletons looked up on demand.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.AccountModel;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SignUpModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.CategoryRepository;
import it.eldefen.peoplemobile.repositories.CostCentreRepository;
import it.eldefen.peoplemobile.repositories.CreditCardRepository;
import it.eldefen.peoplemobile.repositories.CurrencyRepository;
import it.eldefen.peoplemobile.repositories.NotificationsRepository;
import it.eldefen.peoplemobile.repositories.ParametersRepository;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.SignUpRepository;
import it.eldefen.peoplemobile.repositories.VehicleRepository;

import java.util.List;

public class SignUpFragmentPresenter extends AndroidViewModel {

    /**
     * Both repositories are singletons obtained once in the constructor, while the other
     * repositories used below are looked up on each call with the stored Application.
     */
    private SignUpRepository mSignUpRepository;
    private ProfileRepository mProfileRepository;

    private Application mApplication;

    public SignUpFragmentPresenter(Application app) {
        super(app);
        mApplication = app;
        mSignUpRepository = SignUpRepository.getInstance(app);
        mProfileRepository = ProfileRepository.getInstance(app);
    }

    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep1(String workArea, String email){
        return mSignUpRepository.signUpStep1 (workArea, email);
    }

    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep1OnlyEmail(String workArea, String email){
        return mSignUpRepository.signUpStep1OnlyEmail (workArea, email);
    }

    /**
     * Takes the same work area and email as the first step plus the activation code, and returns
     * the repository's LiveData for the caller to observe.
     */
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStep2(String workArea, String email, String activationCode){
        return mSignUpRepository.signUpStep2 (workArea, email, activationCode);
    }
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStepSingle(String email, String profileId){
        return mSignUpRepository.signUpSingle(email, profileId);
    }
    public MutableLiveData<ResponseWrapperRoot<SignUpModel>> signUpStepSingleQr(String qr){
        return mSignUpRepository.signUpSingleQr (qr);
    }

    /**
     * Reads the profile from the network rather than from the local database, unlike getProfile in
     * the other presenters.
     */
    public MutableLiveData<Payload<ProfileModel>> getProfile(){
        return mProfileRepository.getFromNetwork ();
    }

    public void registerNotifications(){
        NotificationsRepository.getInstance(mApplication).register();
    }

    public List<AccountModel> getAccounts(Activity activity){
         mSignUpRepository.getAccounts (activity);
         return mSignUpRepository.getAccounts (activity);
    }
    /**
     * Asks six repositories in turn to update: categories, parameters, credit cards, vehicles,
     * cost centres and currencies. No return value is kept, so the caller gets no completion or
     * error signal from here.
     */
    public void updateDB(){
       CategoryRepository.getInstance(mApplication).updateAll();
       ParametersRepository.getInstance(mApplication).update();
       CreditCardRepository.getInstance(mApplication).updateAll();
       VehicleRepository.getInstance(mApplication).updateAll();
       CostCentreRepository.getInstance(mApplication).updateAll();
       CurrencyRepository.getInstance(mApplication).updateAll();
    }

}
