/*
 * Connects the creation-date, icon and title fields of a DocksTemporaryDocumentsViewHolder to
 * views in its layout by id, and clears them on unbind. It shares its ids with the regular
 * document row, so both rows can use layouts with the same id names.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class DocksTemporaryDocumentsViewHolder_ViewBinding implements Unbinder {
  private DocksTemporaryDocumentsViewHolder target;

  public DocksTemporaryDocumentsViewHolder_ViewBinding(DocksTemporaryDocumentsViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the field named in the message.
    target.mCreationDate = Utils.findRequiredViewAsType(source, R.id.document_creation_date, "field 'mCreationDate'", MaterialTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIcon'", ShapeableImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.document_title, "field 'mDescription'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    DocksTemporaryDocumentsViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreationDate = null;
    target.mIcon = null;
    target.mDescription = null;
  }
}
