/*
 * Builds a ContainerFragmentPresenter for a ViewModelProvider from the application, a container id
 * string and a list of ContainerModel objects stored by the constructor.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.presenters.ContainerFragmentPresenter;

import java.util.ArrayList;

public class ContainerFragmentPagePresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private String mContainerId;
    private ArrayList<ContainerModel> mOpenContainers;

    public ContainerFragmentPagePresenterFactory(Application mApplication, String containerId, ArrayList<ContainerModel> openContainers) {
        this.mApplication = mApplication;
        this.mContainerId = containerId;
        this.mOpenContainers = openContainers;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The presenter receives the id string, not a ContainerModel, plus the same list
        // reference. Because create runs only when the provider has no instance yet, later
        // factories with another id leave an existing presenter untouched.
        return (T) new ContainerFragmentPresenter(mApplication, mContainerId, mOpenContainers);
    }
}
