/*
 * Supplies a ViewModelProvider with a VistaSummaryDetailFragmentPresenter built from the
 * application and the VistaSummaryItemModel stored by the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.VistaSummaryItemModel;
import it.eldefen.peoplemobile.presenters.VistaSummaryDetailFragmentPresenter;

public class VistaSummaryDetailPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private VistaSummaryItemModel mModel;

    public VistaSummaryDetailPresenterFactory(Application mApplication, VistaSummaryItemModel model) {
        this.mApplication = mApplication;
        this.mModel = model;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted, so this factory must be asked only for
        // VistaSummaryDetailFragmentPresenter; the item reaches the presenter by reference.
        return (T) new VistaSummaryDetailFragmentPresenter(mApplication, mModel);
    }
}
