/*
 * Supplies a ViewModelProvider with a NewPendingRequestStep2FragmentPresenter, constructed from
 * the application and the RequestConfigModel stored in the field mContainer.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.presenters.NewPendingRequestStep2FragmentPresenter;

public class NewPendingRequestStep2FragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private RequestConfigModel mContainer;

    public NewPendingRequestStep2FragmentPresenterFactory(Application mApplication, RequestConfigModel container) {
        this.mApplication = mApplication;
        this.mContainer = container;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, and the unchecked cast means this factory must be used only
        // to request NewPendingRequestStep2FragmentPresenter.
        return (T) new NewPendingRequestStep2FragmentPresenter(mApplication, mContainer);
    }
}
