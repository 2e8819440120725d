/*
 * Looks up the description, avatar, details and cost views of an expense row by id, stores them in
 * the ApproveExpensesViewHolder fields and nulls them again on unbind. Each lookup fails with the
 * field name in its message when the view is absent or has another type.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ApproveExpensesViewHolder_ViewBinding implements Unbinder {
    private ApproveExpensesViewHolder target;

    @UiThread
    public ApproveExpensesViewHolder_ViewBinding(ApproveExpensesViewHolder target, View source) {
        this.target = target;

        target.mDescription = Utils.findRequiredViewAsType(source, R.id.approve_expenses_item_description, "field 'mDescription'", AppCompatTextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.approve_expenses_item_avatar, "field 'mAvatar'", AppCompatImageView.class);
        target.mDetails = Utils.findRequiredViewAsType(source, R.id.approve_expenses_item_details, "field 'mDetails'", AppCompatTextView.class);
        target.mCost = Utils.findRequiredViewAsType(source, R.id.approve_expenses_item_status, "field 'mCost'", MaterialTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveExpensesViewHolder target = this.target;
        // A second unbind throws here, because the first call nulls target before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescription = null;
        target.mAvatar = null;
        target.mDetails = null;
        target.mCost = null;
    }
}
