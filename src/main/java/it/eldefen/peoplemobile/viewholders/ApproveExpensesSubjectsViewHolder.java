/*
 * Common base for the header and item rows of the subject list, so one adapter can hold both kinds
 * of row. bind only records the edit flag, and both subclasses call it first before filling their
 * own views.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.ApproveExpensesSubjectsFragmentPresenter;

public abstract class ApproveExpensesSubjectsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Stays false until bind runs.
     */
    boolean mEditEnabled = false;

    public ApproveExpensesSubjectsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SubjectModel subject, boolean editEnabled,ApproveExpensesSubjectsFragmentPresenter presenter){
        mEditEnabled = editEnabled;
    }
}
