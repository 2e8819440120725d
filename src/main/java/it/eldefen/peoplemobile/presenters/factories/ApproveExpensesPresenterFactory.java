/*
 * Lets a ViewModelProvider build an ApproveExpensesFragmentPresenter, which needs a SubjectModel
 * as well as the application, by holding both from the constructor and passing them on unchanged.
 */
package it.eldefen.peoplemobile.presenters.factories;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.ApproveExpensesFragmentPresenter;

public class ApproveExpensesPresenterFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private SubjectModel mSubject;

    public ApproveExpensesPresenterFactory(Application mApplication, SubjectModel mSubject) {
        this.mApplication = mApplication;
        this.mSubject = mSubject;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted and the cast is unchecked, so this factory must only be used
        // to obtain ApproveExpensesFragmentPresenter.
        return (T) new ApproveExpensesFragmentPresenter(mApplication, mSubject);
    }
}
