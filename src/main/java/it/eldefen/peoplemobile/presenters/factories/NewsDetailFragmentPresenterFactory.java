/*
 * Creates a NewsDetailFragmentPresenter for a ViewModelProvider from the application and the
 * NewsModel captured in the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.presenters.NewsDetailFragmentPresenter;

public class NewsDetailFragmentPresenterFactory implements ViewModelProvider.Factory{
    private Application mApplication;
    private NewsModel mNews;

    public NewsDetailFragmentPresenterFactory(Application mApplication, NewsModel mNews) {
        this.mApplication = mApplication;
        this.mNews = mNews;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The provider invokes this only when it has no stored presenter, so a news item passed to
        // a later factory does not replace the current one.
        return (T) new NewsDetailFragmentPresenter(mApplication, mNews);
    }
}
