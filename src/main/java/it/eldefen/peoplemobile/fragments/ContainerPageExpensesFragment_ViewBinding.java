/*
 * Copies the fragment's two bound views, the expense RecyclerView and its SwipeRefreshLayout, from
 * the inflated layout by resource id, and clears both fields again on unbind.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class ContainerPageExpensesFragment_ViewBinding implements Unbinder {
  private ContainerPageExpensesFragment target;

  @UiThread
  public ContainerPageExpensesFragment_ViewBinding(ContainerPageExpensesFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.mExpenses = Utils.findRequiredViewAsType(source, R.id.expenses_recyclerview, "field 'mExpenses'", RecyclerView.class);
    target.mExpensesSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.recyclerview_expenses_swipe_layout, "field 'mExpensesSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ContainerPageExpensesFragment target = this.target;
    // A second unbind call throws, because the target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpenses = null;
    target.mExpensesSwipeRefresh = null;
  }
}
