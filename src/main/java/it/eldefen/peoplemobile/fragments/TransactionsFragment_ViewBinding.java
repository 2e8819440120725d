/*
 * Binds a TransactionsFragment's two view fields to views looked up by id under the given root,
 * and nulls them again on unbind. Utils.findRequiredViewAsType fails at construction if either
 * view is missing or has the wrong type.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  private TransactionsFragment target;

  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    this.target = target;

    target.mTransactions = Utils.findRequiredViewAsType(source, R.id.transactions, "field 'mTransactions'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.transactions_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsFragment target = this.target;
    // Unbinding is single-use: the first call clears target, so any later call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactions = null;
    target.mSwipeRefreshLayout = null;
  }
}
