/*
 * Links BulletinFragment's three view fields to views looked up by id in its inflated layout, and
 * sets them back to null on unbind.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class BulletinFragment_ViewBinding implements Unbinder {
  private BulletinFragment target;

  public BulletinFragment_ViewBinding(BulletinFragment target, View source) {
    this.target = target;

    // Each lookup is required; the description string identifies the field if the view is missing
    // or is of the wrong type.
    target.mNone = Utils.findRequiredViewAsType(source, R.id.articles_none_message, "field 'mNone'", AppCompatTextView.class);
    target.mArticles = Utils.findRequiredViewAsType(source, R.id.articles_recyclerview, "field 'mArticles'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bulletin_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BulletinFragment target = this.target;
    // After the first unbind, target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNone = null;
    target.mArticles = null;
    target.mSwipeRefreshLayout = null;
  }
}
