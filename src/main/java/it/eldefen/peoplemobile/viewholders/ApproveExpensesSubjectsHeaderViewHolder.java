/*
 * Header row of the approve-expenses subject list: it runs the shared base bind, then shows the
 * subject's unit name, tinted with the subject's colour when one is present.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.ApproveExpensesSubjectsFragmentPresenter;

public class ApproveExpensesSubjectsHeaderViewHolder extends ApproveExpensesSubjectsViewHolder {
    @BindView(R.id.approve_expenses_subject_header_name)
    MaterialTextView mUnitName;

    public ApproveExpensesSubjectsHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SubjectModel subject, boolean editEnabled, ApproveExpensesSubjectsFragmentPresenter presenter) {
        super.bind(subject,editEnabled,presenter);

        mUnitName.setText(subject.getUnitName());

        // The code prepends '#', so the colour is expected as bare hex digits, e.g. 'FF0000'
        // becomes '#FF0000'; a null or empty value leaves the text colour as it was.
        if(subject.getColor()!=null && !subject.getColor().isEmpty()) {
            mUnitName.setTextColor(Color.parseColor("#"+subject.getColor()));
        }
    }
}
