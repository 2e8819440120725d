/*
 * Keeps a single TimeCardDay, given at construction, for a detail screen to read back. It loads
 * nothing and offers no way to replace the day.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import it.eldefen.peoplemobile.models.TimeCardDay;

public class TimecardDayDetailFragmentPresenter extends AndroidViewModel {


    Application mApplication;
    TimeCardDay mTimecardDay;

    public TimecardDayDetailFragmentPresenter(Application application, TimeCardDay timecardDay) {
        super(application);
        mApplication = application;
        mTimecardDay = timecardDay;
    }

    public TimeCardDay getTimecardDay() {
        return mTimecardDay;
    }

}
