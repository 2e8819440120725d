/*
 * Exposes the event list for the event-categories screen and the stored profile. updateTimestamp()
 * posts the current time into mTimestamp, and the switchMap in the constructor answers each new
 * value with a fresh VistaRepository.getEvents() LiveData. Nothing loads until updateTimestamp()
 * is called and getEvents() is observed.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEvents;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ProfileRepository;
import it.eldefen.peoplemobile.repositories.VistaRepository;

public class EventCategoriesFragmentPresenter extends AndroidViewModel {

    private Application mApplication;

    /**
     * Refresh trigger: a new timestamp on each call makes every update a distinct value that
     * switchMap reacts to.
     */
    private MutableLiveData<Long> mTimestamp;

    private LiveData<Payload<ResponseWrapperEvents>> mEvents;


    public EventCategoriesFragmentPresenter(@NonNull Application application) {
        super(application);

        mApplication = application;

        mTimestamp = new MutableLiveData<>();

        // Each trigger replaces the previous repository source, so only the latest request's
        // results reach observers.
        mEvents = Transformations.switchMap(mTimestamp, data -> {

            if (data != null) {
                return VistaRepository.getInstance(mApplication).getEvents();
            }

            return AbsentLiveData.create();
        });
    }

    public LiveData<Payload<ResponseWrapperEvents>> getEvents() {
        return mEvents;
    }


    public void updateTimestamp() {
        // postValue is delivered on the main thread; quick repeated calls may collapse into a
        // single refresh.
        mTimestamp.postValue(System.currentTimeMillis());
    }


    public LiveData<Payload<ProfileModel>> getProfile() {
        // Reads the profile from the local database, not the network; each call returns the
        // repository's LiveData directly.
        return ProfileRepository.getInstance(mApplication).getFromDb();
    }
}
