/*
 * Provides the locally stored profile and the legends from VistaRepository for a legends screen.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperLegends;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.VistaRepository;

public class VistaLegendsFragmentPresenter extends AndroidViewModel {

    private Application mApplication;
    private LiveData<Payload<ProfileModel>> mProfile;

    public VistaLegendsFragmentPresenter(Application application) {
        super(application);
        mApplication = application;
        // The profile LiveData is fetched once here, and every getProfile call returns that same
        // instance.
        mProfile = ProfileRepository.getInstance(application).getFromDb();
    }

    public LiveData<Payload<ProfileModel>> getProfile(){
        return mProfile;
    }

    public LiveData<Payload<ResponseWrapperLegends>> getLegends(){
        // Unlike the profile, the legends LiveData is not cached, so the repository is asked again
        // on each call.
        return VistaRepository.getInstance(mApplication).getLegends();
    }
}
