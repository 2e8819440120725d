/*
 * Lets a ViewModelProvider build an EventDetailFragmentPresenter, which needs the VistaEventModel
 * held here together with the application.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.presenters.EventDetailFragmentPresenter;

public class EventDetailPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private VistaEventModel mEvent;

    public EventDetailPresenterFactory(Application mApplication, VistaEventModel event) {
        this.mApplication = mApplication;
        this.mEvent = event;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Called by the provider only when no presenter exists for the key, so the event stored
        // here is used only on first creation.
        return (T) new EventDetailFragmentPresenter(mApplication, mEvent);
    }
}
