/*
 * Builds a PendingRequestsFragmentPresenter for a ViewModelProvider, handing it the application
 * and the SubjectModel captured at construction.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.PendingRequestsFragmentPresenter;

public class ApproveRequestsPendingRequestsPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private SubjectModel mSubject;

    public ApproveRequestsPendingRequestsPresenterFactory(Application mApplication, SubjectModel mSubject) {
        this.mApplication = mApplication;
        this.mSubject = mSubject;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The provider calls create only when it holds no presenter for the key yet, so a later
        // factory with another subject does not change an existing presenter.
        return (T) new PendingRequestsFragmentPresenter(mApplication, mSubject);
    }
}
