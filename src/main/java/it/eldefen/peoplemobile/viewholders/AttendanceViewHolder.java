/*
 * Abstract base for the header and item rows of the attendance list, so one adapter can hold both
 * and call the same bind with model and presenter. Each subclass decides which parts of the model
 * it shows.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import it.eldefen.peoplemobile.models.AttendanceModel;
import it.eldefen.peoplemobile.presenters.AttendanceSubjectsFragmentPresenter;

public abstract class AttendanceViewHolder extends RecyclerView.ViewHolder{

    public AttendanceViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(AttendanceModel item, AttendanceSubjectsFragmentPresenter presenter);

}
