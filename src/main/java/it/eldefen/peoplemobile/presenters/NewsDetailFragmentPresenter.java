/*
 * Gives the news detail screen the news item it was created with and lets it mark a news item as
 * read through NewsRepository, whose instance is looked up once in the constructor and reused.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.NewsRepository;

public class NewsDetailFragmentPresenter extends AndroidViewModel {
    Application mApplication;
    NewsModel mNews;
    private NewsRepository mNewsRepository;

    public NewsDetailFragmentPresenter(Application application, NewsModel news) {
        super(application);

        mApplication = application;

        mNews = news;

        mNewsRepository = NewsRepository.getInstance(application);
    }

    public NewsModel getNews() {
        return mNews;
    }

    /**
     * Marks the item with the given id, which need not be mNews; each call starts a new request
     * with its own LiveData.
     */
    public LiveData<Payload<ResponseWrapperFakeVoid>> setAsRead(String id) {
        return mNewsRepository.setAsRead(id);
    }
}
