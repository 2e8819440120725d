/*
 * Supplies a ViewModelProvider with a ContainerFragmentGeneralPagePresenter built from the
 * application and the ContainerModel captured in the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.presenters.ContainerFragmentGeneralPagePresenter;

public class ContainerFragmentGeneralPagePresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private ContainerModel mContainer;

    public ContainerFragmentGeneralPagePresenterFactory(Application mApplication, ContainerModel container) {
        this.mApplication = mApplication;
        this.mContainer = container;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass plays no part in the choice; whatever class is asked for, this instance is
        // returned under an unchecked cast, so the caller must ask for this presenter.
        return (T) new ContainerFragmentGeneralPagePresenter(mApplication, mContainer);
    }
}
