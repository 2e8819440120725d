/*
 * Connects the four views of a transaction row to the holder's package-visible fields by id, and
 * releases them again. Each required lookup in the constructor fails if the id is missing from
 * source or the view has another type. unbind clears target first and then nulls every field, so
 * the holder's views cannot be used once it has run.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionViewHolder target;

  public TransactionViewHolder_ViewBinding(TransactionViewHolder target, View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.transaction_item_description, "field 'mDescription'", MaterialTextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.transaction_item_avatar, "field 'mAvatar'", ShapeableImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.transaction_item_date, "field 'mDate'", MaterialTextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.transaction_item_amount, "field 'mAmount'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    TransactionViewHolder target = this.target;
    // Calling unbind a second time throws, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mAvatar = null;
    target.mDate = null;
    target.mAmount = null;
  }
}
