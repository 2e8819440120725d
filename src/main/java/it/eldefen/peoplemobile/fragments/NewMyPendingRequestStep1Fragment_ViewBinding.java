/*
 * Connects NewMyPendingRequestStep1Fragment's request list and its swipe-refresh layout to the
 * inflated layout, and nulls both fields again in unbind. A lookup throws, naming the field, if
 * its view is missing or of another class. unbind may run only once; a second call throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class NewMyPendingRequestStep1Fragment_ViewBinding implements Unbinder {
  private NewMyPendingRequestStep1Fragment target;

  public NewMyPendingRequestStep1Fragment_ViewBinding(NewMyPendingRequestStep1Fragment target,
      View source) {
    this.target = target;

    target.mRequests = Utils.findRequiredViewAsType(source, R.id.new_request_types, "field 'mRequests'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.new_request_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewMyPendingRequestStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.mRequests = null;
    target.mSwipeRefreshLayout = null;
  }
}
