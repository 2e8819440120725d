/*
 * Connects a VistaSummaryFragment to its layout for ButterKnife: the constructor looks up each
 * view by id inside the given root view and stores it in the matching fragment field, and unbind
 * sets those fields back to null. unbind can succeed only once per instance.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class VistaSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the same fragment's fields; set to null by unbind.
   */
  private VistaSummaryFragment target;

  @UiThread
  public VistaSummaryFragment_ViewBinding(VistaSummaryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, when the id is absent
    // under source or the view is not of the given class.
    target.mEvents = Utils.findRequiredViewAsType(source, R.id.events, "field 'mEvents'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.vista_summary_swipe_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.mPrevious = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'mPrevious'", ShapeableImageView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'mNext'", ShapeableImageView.class);
    target.mSelectorTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mSelectorTitle'", MaterialTextView.class);
    target.mSelectorSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSelectorSubtitle'", MaterialTextView.class);
    target.mZeroReports = Utils.findRequiredViewAsType(source, R.id.zero_reports, "field 'mZeroReports'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaSummaryFragment target = this.target;
    // A second call finds target already null and throws, since the line below clears it on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment stop referencing views of a destroyed layout.
    target.mEvents = null;
    target.mSwipeRefresh = null;
    target.mFab = null;
    target.mPrevious = null;
    target.mNext = null;
    target.mSelectorTitle = null;
    target.mSelectorSubtitle = null;
    target.mZeroReports = null;
  }
}
