/*
 * Binds the five view fields of WorkflowViewHolder to views in an item layout, and later releases
 * them. The constructor looks up each view by id in the source view as a required lookup of a
 * fixed type. unbind nulls those fields and the stored target, so one binding can be released only
 * once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class WorkflowViewHolder_ViewBinding implements Unbinder {
  private WorkflowViewHolder target;

  public WorkflowViewHolder_ViewBinding(WorkflowViewHolder target, View source) {
    this.target = target;

    // The description string names the field that the lookup fills, so a failed lookup can point
    // at it.
    target.mWhen = Utils.findRequiredViewAsType(source, R.id.workflow_item_when, "field 'mWhen'", MaterialTextView.class);
    target.mWho = Utils.findRequiredViewAsType(source, R.id.workflow_item_who, "field 'mWho'", MaterialTextView.class);
    target.mWhat = Utils.findRequiredViewAsType(source, R.id.workflow_item_what, "field 'mWhat'", MaterialTextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.workflow_item_note, "field 'mNote'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.workflow_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    WorkflowViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so this binding keeps no reference to
    // the view holder afterwards.
    this.target = null;

    target.mWhen = null;
    target.mWho = null;
    target.mWhat = null;
    target.mNote = null;
    target.mAvatar = null;
  }
}
