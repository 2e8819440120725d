/*
 * Shows a unit heading in the attendance subject list by writing the model's unit description into
 * mName. Unlike the item holder, it ignores the presenter and loads no avatar.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.AttendanceModel;
import it.eldefen.peoplemobile.presenters.AttendanceSubjectsFragmentPresenter;

public class AttendanceSubjectsHeaderViewHolder extends AttendanceViewHolder{
    @BindView(R.id.attendance_subject_header_name)
    MaterialTextView mName;
    public AttendanceSubjectsHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AttendanceModel subject, AttendanceSubjectsFragmentPresenter presenter) {
        mName.setText(subject.getUnitDescription());
    }
}
