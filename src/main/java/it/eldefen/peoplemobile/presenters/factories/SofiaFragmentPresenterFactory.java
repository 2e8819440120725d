/*
 * Builds a SofiaFragmentPresenter from an application and an activity, both fixed when the factory
 * is made.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.presenters.SofiaFragmentPresenter;

/**
 * Lets a ViewModelProvider build SofiaFragmentPresenter with the given activity.
 */
public class SofiaFragmentPresenterFactory implements ViewModelProvider.Factory{

    private Application mApplication;
    /**
     * Held for the factory's lifetime and passed to each presenter it creates.
     */
    private Activity mActivity;

    public SofiaFragmentPresenterFactory(Application application, Activity activity) {
        mApplication = application;
        mActivity = activity;
    }

    /**
     * Each call returns a new presenter, and the cast to T is unchecked, so the caller must ask
     * for SofiaFragmentPresenter.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored.
        return (T) new SofiaFragmentPresenter(mApplication, mActivity);
    }
}
