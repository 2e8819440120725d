/*
 * Binds NewsFragment's four view fields to views found by id under the inflated root, and clears
 * them on unbind. Each lookup stops with an error if the view is missing or of another class, and
 * calling unbind a second time throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.mNone = Utils.findRequiredViewAsType(source, R.id.news_none_message, "field 'mNone'", AppCompatTextView.class);
    target.mNews = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'mNews'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.news_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind finds null and throws.
    this.target = null;

    target.mNone = null;
    target.mNews = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
