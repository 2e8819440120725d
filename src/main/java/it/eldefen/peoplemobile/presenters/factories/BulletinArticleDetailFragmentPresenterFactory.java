/*
 * Creates a BulletinArticleDetailFragmentPresenter for a ViewModelProvider, passing the
 * application and the BulletinArticleModel supplied when the factory was built.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.presenters.BulletinArticleDetailFragmentPresenter;

public class BulletinArticleDetailFragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private BulletinArticleModel mArticle;

    public BulletinArticleDetailFragmentPresenterFactory(Application application, BulletinArticleModel article) {
        this.mApplication = application;
        this.mArticle = article;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The article is fixed at construction; once the provider holds a presenter, create is not
        // called again, so that presenter keeps its first article.
        return (T) new BulletinArticleDetailFragmentPresenter(mApplication, mArticle);
    }
}
