/*
 * Gives a ViewModelProvider a NewExpenseFragmentPresenter built from the application, an
 * ExpenseModel, a ContainerModel and a list of ContainerModel objects, all captured by the
 * constructor and forwarded unchanged.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.presenters.NewExpenseFragmentPresenter;

import java.util.ArrayList;

public class ExpenseFragmentPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private ContainerModel mContainerId;
    private ExpenseModel mExpenseId;
    private ArrayList<ContainerModel> mOpenContainers;

    /**
     * Parameters arrive as expense, container, list, and create forwards them to the presenter in
     * that same order after the application.
     */
    public ExpenseFragmentPresenterFactory(Application application, ExpenseModel expenseId, ContainerModel containerId, ArrayList<ContainerModel> openContainers) {
        mApplication = application;
        mContainerId = containerId;
        mExpenseId = expenseId;
        mOpenContainers = openContainers;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The returned object is always a NewExpenseFragmentPresenter regardless of modelClass, so
        // asking this factory for another class fails once the unchecked result is used.
        return (T) new NewExpenseFragmentPresenter(mApplication, mExpenseId, mContainerId, mOpenContainers);
    }
}
