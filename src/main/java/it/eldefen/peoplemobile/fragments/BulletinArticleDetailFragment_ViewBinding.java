/*
 * ButterKnife binding for BulletinArticleDetailFragment: the constructor assigns its seven bound
 * views from the inflated layout, and unbind nulls them so the fragment no longer holds references
 * into that view hierarchy.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import it.eldefen.peoplemobile.R;

public class BulletinArticleDetailFragment_ViewBinding implements Unbinder {
  private BulletinArticleDetailFragment target;

  @UiThread
  public BulletinArticleDetailFragment_ViewBinding(BulletinArticleDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the expected class;
    // the quoted field name appears in that error message.
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.article_detail_category, "field 'mCategory'", TextInputLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.article_detail_title, "field 'mTitle'", TextInputLayout.class);
    target.mFullText = Utils.findRequiredViewAsType(source, R.id.article_detail_full_text, "field 'mFullText'", WebView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.article_detail_date, "field 'mDate'", TextInputLayout.class);
    // mLayout and mContent share the type LinearLayoutCompat and differ only by id, linearlayout
    // versus content.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mLayout'", LinearLayoutCompat.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayoutCompat.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinArticleDetailFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategory = null;
    target.mTitle = null;
    target.mFullText = null;
    target.mDate = null;
    target.mLayout = null;
    target.mContent = null;
    target.mProgressBar = null;
  }
}
