/*
 * Creates a DashboardFragmentPresenter for a ViewModelProvider, forwarding the application and the
 * int value given to the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.presenters.DashboardFragmentPresenter;

public class DashboardFragmentPresenterFactory implements ViewModelProvider.Factory{

    private Application mApplication;
    private int mNRecents;

    public DashboardFragmentPresenterFactory(Application application, int nRecents) {
        mApplication = application;
        mNRecents = nRecents;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked and modelClass is ignored, so only DashboardFragmentPresenter may
        // be requested through this factory.
        return (T) new DashboardFragmentPresenter(mApplication, mNRecents);
    }
}
