/*
 * Binds the four views of an ExpenseViewHolder row by resource id and releases them once on
 * unbind. A missing or wrongly typed view makes the constructor throw.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class ExpenseViewHolder_ViewBinding implements Unbinder {
  private ExpenseViewHolder target;

  public ExpenseViewHolder_ViewBinding(ExpenseViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.expense_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.expense_item_date, "field 'mDate'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.expense_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mCost = Utils.findRequiredViewAsType(source, R.id.expense_item_cost, "field 'mCost'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    ExpenseViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mDate = null;
    target.mAvatar = null;
    target.mCost = null;
  }
}
