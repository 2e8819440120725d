/*
 * Binds the two views of DocksCategoriesFragment, the category list and its refresh layout, by id
 * and class, and clears both again on unbind.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class DocksCategoriesFragment_ViewBinding implements Unbinder {
  private DocksCategoriesFragment target;

  public DocksCategoriesFragment_ViewBinding(DocksCategoriesFragment target, View source) {
    this.target = target;

    // Either lookup throws if source lacks the id or the view found has another type.
    target.mCategories = Utils.findRequiredViewAsType(source, R.id.docks_categories, "field 'mCategories'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.docks_categories_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DocksCategoriesFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategories = null;
    target.mSwipeRefreshLayout = null;
  }
}
