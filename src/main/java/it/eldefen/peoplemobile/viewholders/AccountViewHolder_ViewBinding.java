/*
 * Looks up the four views of an account row by id and stores them in the AccountViewHolder fields,
 * then nulls them again on unbind. Each findRequiredViewAsType call fails with the quoted field
 * name in its message when the view is absent or has another type.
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

public class AccountViewHolder_ViewBinding implements Unbinder {
    private AccountViewHolder target;

    @UiThread
    public AccountViewHolder_ViewBinding(AccountViewHolder target, View source) {
        this.target = target;

        target.mFullname = Utils.findRequiredViewAsType(source, R.id.account_subject_item_name, "field 'mFullname'", MaterialTextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.account_subject_item_email, "field 'mEmail'", MaterialTextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.account_subject_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
        target.mWorkArea = Utils.findRequiredViewAsType(source, R.id.account_subject_item_workarea, "field 'mWorkArea'", MaterialTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountViewHolder target = this.target;
        // The first unbind sets target to null, so a second call throws here instead of clearing
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFullname = null;
        target.mEmail = null;
        target.mAvatar = null;
        target.mWorkArea = null;
    }
}
