/*
 * Pulls six views out of an inflated fragment layout by id, casts each to the type its field
 * expects, and stores it in the fragment. The constructor has to run after the layout is inflated,
 * because every lookup is required. The stored target reference doubles as the "still bound" flag:
 * it is set once here and dropped by the first unbind.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

/**
 * Binds NewsDetailFragment's six views into its fields. Unbind nulls them and may be called only once.
 */
public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  /**
   * source is the root of the inflated layout, and each id is searched for only in its subtree.
   */
  public NewsDetailFragment_ViewBinding(NewsDetailFragment target, View source) {
    this.target = target;

    // Each id must be present in the inflated layout with this view type, or binding throws.
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.news_detail_category, "field 'mCategory'", TextInputLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.news_detail_timestamp, "field 'mDate'", TextInputLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.mFullText = Utils.findRequiredViewAsType(source, R.id.news_detail_text, "field 'mFullText'", MaterialTextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call takes the exception branch above.
    this.target = null;

    // Dropping these references lets the views be collected after the fragment's view is gone
    // while the fragment object lives on. Afterwards the fields read null.
    target.mCategory = null;
    target.mDate = null;
    target.mFab = null;
    target.mFullText = null;
    target.mRootLayout = null;
    target.mProgressBar = null;
  }
}
