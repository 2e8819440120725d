/*
 * Renders a section header in the approve-requests subject list, showing the unit name of the
 * subject it is given. bind first lets the base class record the edit flag, then writes the unit
 * name into mUnitName, which ButterKnife fills during construction.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.PendingRequestsSubjectsFragmentPresenter;

public class ApproveRequestsSubjectsHeaderViewHolder extends ApproveRequestsSubjectsViewHolder {

    @BindView(R.id.approve_requests_subject_header_name)
    MaterialTextView mUnitName;

    public ApproveRequestsSubjectsHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        // The base constructor's bind call runs before this one, and this call fills mUnitName.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SubjectModel subject, boolean editEnabled, PendingRequestsSubjectsFragmentPresenter presenter) {
        super.bind(subject, editEnabled, presenter);
        mUnitName.setText(subject.getUnitName());
    }
}
