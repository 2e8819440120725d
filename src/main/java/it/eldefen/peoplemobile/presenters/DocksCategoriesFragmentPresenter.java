/*
 * Loads the docs categories list on request. A timestamp LiveData triggers a switchMap that
 * fetches the categories from the docs repository each time update() posts a new value. Until the
 * first update() call, getCategories() emits nothing.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.DocksCategory;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.DocksRepository;

import java.util.List;

public class DocksCategoriesFragmentPresenter extends AndroidViewModel {

    private Application mApplication;

    private MutableLiveData<Long> mLastUpdate;

    private LiveData<Payload<List<DocksCategory>>> mCategories;

    public DocksCategoriesFragmentPresenter(@NonNull final Application application) {
        super(application);
        mApplication = application;

        mLastUpdate = new MutableLiveData<>();

        // A null timestamp gives an empty placeholder source. Any other value starts a fresh
        // fetchCategories(true) call and drops the previous source.
        mCategories = Transformations.switchMap(mLastUpdate, (input) -> {
            if(input != null)
                return DocksRepository.getInstance(application).fetchCategories(true);
            else
                return AbsentLiveData.create();
        });

    }

    public LiveData<Payload<List<DocksCategory>>> getCategories() {
        return mCategories;
    }

    /**
     * Posting the current time makes every call a distinct value, so each call refetches the
     * categories.
     */
    public void update() {
        mLastUpdate.postValue(System.currentTimeMillis());
    }
}
