/*
 * Connects the seven view fields of a DocksDocumentsViewHolder to the child views of its layout by
 * resource id, and clears them on unbind. Three of the fields are the separate expired, expiring
 * and archived dot images that the holder shows or hides independently.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class DocksDocumentsViewHolder_ViewBinding implements Unbinder {
  private DocksDocumentsViewHolder target;

  public DocksDocumentsViewHolder_ViewBinding(DocksDocumentsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has a
    // different class. That is why all three dot ids must exist in the layout even when no dot
    // shows.
    target.mCreationDate = Utils.findRequiredViewAsType(source, R.id.document_creation_date, "field 'mCreationDate'", MaterialTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIcon'", ShapeableImageView.class);
    target.mDotExpired = Utils.findRequiredViewAsType(source, R.id.document_dot_expired, "field 'mDotExpired'", ShapeableImageView.class);
    target.mDotExpiring = Utils.findRequiredViewAsType(source, R.id.document_dot_expiring, "field 'mDotExpiring'", ShapeableImageView.class);
    target.mDotArchived = Utils.findRequiredViewAsType(source, R.id.document_dot_archived, "field 'mDotArchived'", ShapeableImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.document_title, "field 'mDescription'", MaterialTextView.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.document_tags, "field 'mTags'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    DocksDocumentsViewHolder target = this.target;
    // The first unbind has already nulled target, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled so the holder no longer points at its views.
    target.mCreationDate = null;
    target.mIcon = null;
    target.mDotExpired = null;
    target.mDotExpiring = null;
    target.mDotArchived = null;
    target.mDescription = null;
    target.mTags = null;
  }
}
