/*
 * Gives a ViewModelProvider a TimecardJustifiableFragmentPresenter built from the application, a
 * TimeCardRecord and a day id string, all stored by the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.TimeCardRecord;
import it.eldefen.peoplemobile.presenters.TimecardJustifiableFragmentPresenter;

public class TimecardJustifiableFragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private TimeCardRecord mTimeCardJustifiable;
    private String mDayId;

    public TimecardJustifiableFragmentPresenterFactory(Application mApplication, TimeCardRecord mTimeCardJustifiable, String dayId) {
        this.mApplication = mApplication;
        this.mTimeCardJustifiable = mTimeCardJustifiable;
        this.mDayId = dayId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Arguments go in constructor order: application, record, then day id. modelClass is
        // ignored, so the unchecked cast holds only when this presenter class is requested.
        return (T) new TimecardJustifiableFragmentPresenter(mApplication, mTimeCardJustifiable, mDayId);
    }
}
