/*
 * Looks up the name, avatar and counter views of a subject item row by id, stores them in the
 * ApproveExpensesSubjectsItemViewHolder fields and nulls them on unbind. Each lookup fails with
 * the field name in its message when the view is absent or has another type.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ApproveExpensesSubjectsItemViewHolder_ViewBinding implements Unbinder {
    private ApproveExpensesSubjectsItemViewHolder target;

    @UiThread
    public ApproveExpensesSubjectsItemViewHolder_ViewBinding(ApproveExpensesSubjectsItemViewHolder target, View source) {
        this.target = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.approve_expenses_subject_item_name, "field 'mText'", MaterialTextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.approve_expenses_subject_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
        target.mNumberOfContainers = Utils.findRequiredViewAsType(source, R.id.approve_expenses_subject_item_counter, "field 'mNumberOfContainers'", MaterialTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveExpensesSubjectsItemViewHolder target = this.target;
        // The first call sets target to null, so a repeat unbind throws here instead of touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
        target.mAvatar = null;
        target.mNumberOfContainers = null;
    }
}
