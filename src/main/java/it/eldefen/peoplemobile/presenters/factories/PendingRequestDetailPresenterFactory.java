/*
 * Lets a ViewModelProvider construct a PendingRequestDetailFragmentPresenter from the application
 * and the PendingRequestModel kept by this factory.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.presenters.PendingRequestDetailFragmentPresenter;

public class PendingRequestDetailPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private PendingRequestModel mRequest;

    public PendingRequestDetailPresenterFactory(Application mApplication, PendingRequestModel mRequest) {
        this.mApplication = mApplication;
        this.mRequest = mRequest;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever modelClass asks for, a PendingRequestDetailFragmentPresenter comes back under
        // an unchecked cast, so only that class may be requested.
        return (T) new PendingRequestDetailFragmentPresenter(mApplication, mRequest);
    }
}
