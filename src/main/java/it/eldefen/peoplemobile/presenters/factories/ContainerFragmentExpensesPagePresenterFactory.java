/*
 * Lets a ViewModelProvider construct a ContainerFragmentExpensesPagePresenter, which takes a
 * ContainerModel and a list of ContainerModel objects besides the application; the factory stores
 * all three and forwards them.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.presenters.ContainerFragmentExpensesPagePresenter;

import java.util.ArrayList;

public class ContainerFragmentExpensesPagePresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private ContainerModel mContainer;
    private ArrayList<ContainerModel> mOpenContainers;

    public ContainerFragmentExpensesPagePresenterFactory(Application mApplication, ContainerModel container, ArrayList<ContainerModel> openContainers) {
        this.mApplication = mApplication;
        this.mContainer = container;
        this.mOpenContainers = openContainers;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Arguments keep the constructor's order: application, container, then the list. The list
        // reference is shared, not copied here, and the unchecked cast means only this presenter
        // class may be requested.
        return (T) new ContainerFragmentExpensesPagePresenter(mApplication, mContainer, mOpenContainers);
    }
}
