/*
 * Gives a ViewModelProvider an AttendanceSubjectsFragmentPresenter built from the application, a
 * list of unit strings and a mode string stored by the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.presenters.AttendanceSubjectsFragmentPresenter;

import java.util.List;

public class AttendanceSubjectsFragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private List<String> mUnits;
    private String mMode;

    public AttendanceSubjectsFragmentPresenterFactory(Application application, List<String> units, String mode) {
        mApplication = application;
        mMode = mode;
        mUnits = units;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The stored list reference is passed as is, and modelClass is ignored, so this factory
        // suits only this presenter class.
        return (T) new AttendanceSubjectsFragmentPresenter(mApplication, mUnits, mMode);
    }
}
