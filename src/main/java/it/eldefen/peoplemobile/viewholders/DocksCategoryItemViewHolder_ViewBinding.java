/*
 * Connects the four view fields of a DocksCategoryItemViewHolder to child views of its item
 * layout, and clears them again. The constructor finds each view by resource id and assigns it
 * straight into the holder's package-private fields. unbind nulls those same fields and works only
 * once for each binding instance.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class DocksCategoryItemViewHolder_ViewBinding implements Unbinder {
  private DocksCategoryItemViewHolder target;

  public DocksCategoryItemViewHolder_ViewBinding(DocksCategoryItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested class. A layout change therefore fails here instead of causing
    // a later null dereference.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIcon'", ShapeableImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.docks_category_description, "field 'mDescription'", MaterialTextView.class);
    target.mNDocumentsExpiring = Utils.findRequiredViewAsType(source, R.id.docks_category_n_documents_expiring, "field 'mNDocumentsExpiring'", MaterialTextView.class);
    target.mNDocumentsExpired = Utils.findRequiredViewAsType(source, R.id.docks_category_n_documents_expired, "field 'mNDocumentsExpired'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    DocksCategoryItemViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mDescription = null;
    target.mNDocumentsExpiring = null;
    target.mNDocumentsExpired = null;
  }
}
