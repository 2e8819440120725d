/*
 * Connects a BulletinArticleViewHolder to its layout and disconnects it again. The constructor
 * looks up each required view in the source view by id, checks its type, and stores it in the
 * matching holder field. A missing view or a view of the wrong type makes the lookup throw, and
 * the error message names the field. unbind sets every one of those fields back to null, and it
 * can run only once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldefen.peoplemobile.R;

public class BulletinArticleViewHolder_ViewBinding implements Unbinder {
  private BulletinArticleViewHolder target;

  public BulletinArticleViewHolder_ViewBinding(BulletinArticleViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mTitle'", AppCompatTextView.class);
    target.mOwner = Utils.findRequiredViewAsType(source, R.id.article_category, "field 'mOwner'", AppCompatTextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.article_date, "field 'mDate'", AppCompatTextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ConstraintLayout.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    BulletinArticleViewHolder target = this.target;
    // A second unbind finds target already null and throws. Clearing target first makes the holder
    // unreachable from this object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOwner = null;
    target.mDate = null;
    target.mRootLayout = null;
    target.mAvatar = null;
  }
}
