/*
 * Binds and clears the fragment's three view fields: the constructor looks up each required view
 * by id, checks its type and assigns it to the fragment, and unbind sets them all back to null.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldefen.peoplemobile.R;

public class MyPendingRequestsFragment_ViewBinding implements Unbinder {
  private MyPendingRequestsFragment target;

  @UiThread
  public MyPendingRequestsFragment_ViewBinding(MyPendingRequestsFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when a view is missing or has the wrong
    // type.
    target.mMyRequests = Utils.findRequiredViewAsType(source, R.id.my_requests_recyclerview, "field 'mMyRequests'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.my_requests_swipe_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.my_requests_fab_new, "field 'mFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MyPendingRequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above.
    this.target = null;

    target.mMyRequests = null;
    target.mSwipeRefresh = null;
    target.mFab = null;
  }
}
