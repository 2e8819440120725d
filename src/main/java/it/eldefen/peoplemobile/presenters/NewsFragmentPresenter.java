/*
 * Loads the news list on demand: updateNews posts the current time into mTimestamp, and the
 * switchMap turns each new timestamp into a fresh fetchAll, dropping the previous source. Until
 * updateNews is first called, getNews emits nothing.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.NewsRepository;

import java.util.List;

public class NewsFragmentPresenter extends AndroidViewModel {
    private LiveData<Payload<List<NewsModel>>> mNews;
    private MutableLiveData<Long> mTimestamp;
    private NewsRepository mNewsRepository;

    public NewsFragmentPresenter(Application application) {
        super(application);

        mNewsRepository = NewsRepository.getInstance(application);

        mTimestamp = new MutableLiveData<>();

        // A null timestamp maps to AbsentLiveData; any other value only acts as a trigger, and its
        // number is never read.
        mNews = Transformations.switchMap(mTimestamp,
                i -> {if (i != null) {
                        return NewsRepository.getInstance(application).fetchAll();
                } else {
                    return AbsentLiveData.create();
                }});
    }

    public LiveData<Payload<List<NewsModel>>> getNews() {
        return mNews;
    }

    public void updateNews() {
        // postValue lets this run off the main thread; the fetch starts once the value reaches the
        // main thread.
        mTimestamp.postValue(System.currentTimeMillis());
    }
}
