/*
 * Assigns ApproveExpensesFragment's two floating action buttons and its expense list from the
 * fragment's root view, and clears them on unbind. The constructor needs that view to be inflated
 * already. unbind releases the target first, so a second call fails rather than clearing twice.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldefen.peoplemobile.R;

/**
 * Binds the list and the two FABs. Required lookups throw if an id is missing or the view has
 * another type.
 */
public class ApproveExpensesFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ApproveExpensesFragment target;

  @UiThread
  public ApproveExpensesFragment_ViewBinding(ApproveExpensesFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view there has another
    // type.
    target.mFabRefuse = Utils.findRequiredViewAsType(source, R.id.approve_expenses_list_refuse, "field 'mFabRefuse'", FloatingActionButton.class);
    target.mFabAccept = Utils.findRequiredViewAsType(source, R.id.approve_expenses_list_accept, "field 'mFabAccept'", FloatingActionButton.class);
    target.mExpenses = Utils.findRequiredViewAsType(source, R.id.approve_expenses_list, "field 'mExpenses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveExpensesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment object itself may
    // outlive its view.
    target.mFabRefuse = null;
    target.mFabAccept = null;
    target.mExpenses = null;
  }
}
