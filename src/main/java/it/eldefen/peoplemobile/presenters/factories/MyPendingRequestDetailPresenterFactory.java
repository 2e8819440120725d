/*
 * Builds a MyPendingRequestDetailFragmentPresenter for a ViewModelProvider, passing the
 * application and the PendingRequestModel held since construction.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.presenters.MyPendingRequestDetailFragmentPresenter;

public class MyPendingRequestDetailPresenterFactory implements ViewModelProvider.Factory {
    private Application mApplication;
    private PendingRequestModel mRequest;

    public MyPendingRequestDetailPresenterFactory(Application mApplication, PendingRequestModel mRequest) {
        this.mApplication = mApplication;
        this.mRequest = mRequest;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The request object is handed over by reference; since the provider calls create only
        // once per key, the presenter keeps the first request it was given.
        return (T) new MyPendingRequestDetailFragmentPresenter(mApplication, mRequest);
    }
}
