/*
 * Assigns VistaEventCategoriesFragment's list, swipe layout and empty-message fields from views
 * found by id under the source view, and nulls them on unbind. Construction fails through Utils if
 * any of the three views is missing or has the wrong type, so the inflated layout must contain all
 * of them.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class VistaEventCategoriesFragment_ViewBinding implements Unbinder {
  private VistaEventCategoriesFragment target;

  public VistaEventCategoriesFragment_ViewBinding(VistaEventCategoriesFragment target,
      View source) {
    this.target = target;

    target.mCategories = Utils.findRequiredViewAsType(source, R.id.events_recyclerview, "field 'mCategories'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.events_swipe_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mZeroEvents = Utils.findRequiredViewAsType(source, R.id.zero_events, "field 'mZeroEvents'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaEventCategoriesFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's three view fields are null, so fragment code that uses them must
    // not run after unbinding.
    target.mCategories = null;
    target.mSwipeRefresh = null;
    target.mZeroEvents = null;
  }
}
