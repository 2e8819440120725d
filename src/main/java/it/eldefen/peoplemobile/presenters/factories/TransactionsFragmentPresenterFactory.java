/*
 * Creates a TransactionsFragmentPresenter for a ViewModelProvider from the application, a
 * ContainerModel and a list of ContainerModel objects captured at construction.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.presenters.TransactionsFragmentPresenter;

import java.util.ArrayList;

public class TransactionsFragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private ContainerModel mContainerId;
    private ArrayList<ContainerModel> mOpenContainers;

    public TransactionsFragmentPresenterFactory(Application application, ContainerModel container, ArrayList<ContainerModel> openContainers) {
        mApplication = application;
        mContainerId = container;
        mOpenContainers = openContainers;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The container and the list are forwarded as the same references; the provider calls this
        // only when no presenter exists yet, so arguments given to a later factory are not applied
        // to it.
        return (T) new TransactionsFragmentPresenter(mApplication, mContainerId, mOpenContainers);
    }
}
