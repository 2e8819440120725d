/*
 * Binds the name, avatar and request-counter views of a subject row into
 * ApproveRequestsSubjectsItemViewHolder by id, and nulls them on unbind. The source must be the
 * row's root view, because each id is searched for within it.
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

public class ApproveRequestsSubjectsItemViewHolder_ViewBinding implements Unbinder {
  private ApproveRequestsSubjectsItemViewHolder target;

  @UiThread
  public ApproveRequestsSubjectsItemViewHolder_ViewBinding(
      ApproveRequestsSubjectsItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is missing or the view's class
    // differs, so a layout mismatch surfaces at construction rather than at first use.
    target.mText = Utils.findRequiredViewAsType(source, R.id.approve_requests_subject_item_name, "field 'mText'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.approve_requests_subject_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mNumberOfRequests = Utils.findRequiredViewAsType(source, R.id.approve_requests_subject_item_counter, "field 'mNumberOfRequests'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRequestsSubjectsItemViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
    target.mAvatar = null;
    target.mNumberOfRequests = null;
  }
}
