/*
 * Builds a DocksDocumentsFragmentPresenter that carries the application and a category id, both
 * fixed when the factory is made.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.presenters.DocksDocumentsFragmentPresenter;

/**
 * Lets a ViewModelProvider build DocksDocumentsFragmentPresenter for the given category.
 */
public class DocksDocumentsFragmentPagePresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private String mCategoryId;

    public DocksDocumentsFragmentPagePresenterFactory(Application mApplication, String categoryId) {
        this.mApplication = mApplication;
        this.mCategoryId = categoryId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked and the new presenter is cast to T without a check,
        // so the caller must ask for DocksDocumentsFragmentPresenter.
        return (T) new DocksDocumentsFragmentPresenter(mApplication, mCategoryId);
    }
}
