/*
 * Shared base for header and item rows of the approve-requests subject list, letting one adapter
 * bind either kind through the same signature. The base bind only records the edit flag in
 * mEditEnabled, so subclasses call super.bind before their own work.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.PendingRequestsSubjectsFragmentPresenter;

public abstract class ApproveRequestsSubjectsViewHolder extends RecyclerView.ViewHolder {

    boolean mEditEnabled = false;

    public ApproveRequestsSubjectsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SubjectModel subject, boolean editEnabled, PendingRequestsSubjectsFragmentPresenter presenter){
        mEditEnabled = editEnabled;
    }
}
