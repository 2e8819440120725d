/*
 * Loads the available request configurations on demand. Each update() call posts a new timestamp,
 * and the switchMap replaces the previous result with a fresh fetchConfiguration stream.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;

import java.util.List;

public class NewPendingRequestStep1FragmentPresenter extends AndroidViewModel {

    private final Application mApplication;
    private MutableLiveData<Long> mLastUpdate;
    private LiveData<Payload<List<RequestConfigModel>>> mRequests;

    public NewPendingRequestStep1FragmentPresenter(Application application) {
        super(application);
        this.mApplication = application;
        this.mLastUpdate = new MutableLiveData<>();
        // Nothing is fetched until update() is first called. The timestamp value is ignored; it
        // only makes each call a distinct change.
        this.mRequests = Transformations.switchMap(mLastUpdate, lastUpdate -> {
            if(lastUpdate != null) {
                return PendingRequestsRepository.getInstance(application).fetchConfiguration();
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    public LiveData<Payload<List<RequestConfigModel>>> getRequests() {
        return mRequests;
    }

    /**
     * postValue is asynchronous, so several quick calls may be merged into a single fetch.
     */
    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }
}
