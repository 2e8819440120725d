/*
 * Looks up the unit-name text view of a subject header row by id and stores it in the holder's
 * field, nulling it again on unbind; the lookup fails with the field name in its message when the
 * view is missing.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ApproveExpensesSubjectsHeaderViewHolder_ViewBinding implements Unbinder {
    private ApproveExpensesSubjectsHeaderViewHolder target;

    @UiThread
    public ApproveExpensesSubjectsHeaderViewHolder_ViewBinding(ApproveExpensesSubjectsHeaderViewHolder target, View source) {
        this.target = target;

        target.mUnitName = Utils.findRequiredViewAsType(source, R.id.approve_expenses_subject_header_name, "field 'mUnitName'", MaterialTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveExpensesSubjectsHeaderViewHolder target = this.target;
        // The first unbind nulls target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUnitName = null;
    }
}
