/*
 * Binds the views that VistaEventDetailFragment declares with @BindView and releases them again.
 * The constructor looks up each view id in the inflated layout and writes the view into the
 * fragment's field. unbind clears the same fields and the target reference, and can succeed only
 * once.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class VistaEventDetailFragment_ViewBinding implements Unbinder {
    private VistaEventDetailFragment target;

    public VistaEventDetailFragment_ViewBinding(VistaEventDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'mLayout'", LinearLayout.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextInputLayout.class);
        target.mCategory = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategory'", TextInputLayout.class);
        target.mPeriod = Utils.findRequiredViewAsType(source, R.id.period, "field 'mPeriod'", TextInputLayout.class);
        target.mExpiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'mExpiration'", TextInputLayout.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextInputLayout.class);
        target.mPriority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'mPriority'", TextInputLayout.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VistaEventDetailFragment target = this.target;
        // A second unbind finds target already null and fails with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields drops the fragment's references to the old view hierarchy.
        target.mLayout = null;
        target.mDescription = null;
        target.mCategory = null;
        target.mPeriod = null;
        target.mExpiration = null;
        target.mStatus = null;
        target.mPriority = null;
        target.mFab = null;
        target.mProgressBar = null;
    }
}
