/*
 * Builds a TimecardDayDetailFragmentPresenter for a ViewModelProvider, forwarding the application
 * and the TimeCardDay given to the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.TimeCardDay;
import it.eldefen.peoplemobile.presenters.TimecardDayDetailFragmentPresenter;

public class TimecardDayDetailFragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private TimeCardDay mTimecardDay;

    public TimecardDayDetailFragmentPresenterFactory(Application mApplication, TimeCardDay mTimecardDay) {
        this.mApplication = mApplication;
        this.mTimecardDay = mTimecardDay;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The day object is passed by reference and used only on first creation, because the
        // provider reuses an existing presenter instead of calling create again.
        return (T) new TimecardDayDetailFragmentPresenter(mApplication, mTimecardDay);
    }
}
