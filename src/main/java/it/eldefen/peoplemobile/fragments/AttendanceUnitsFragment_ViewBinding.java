/*
 * ButterKnife binding for AttendanceUnitsFragment: the constructor looks up its three views by id
 * and stores them in the fragment's fields, and unbind clears those fields again.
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

import it.eldefen.peoplemobile.R;

public class AttendanceUnitsFragment_ViewBinding implements Unbinder {
  private AttendanceUnitsFragment target;

  @UiThread
  public AttendanceUnitsFragment_ViewBinding(AttendanceUnitsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mUnits = Utils.findRequiredViewAsType(source, R.id.units, "field 'mUnits'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.attendance_units_swipe_layout, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mExtFab1 = Utils.findRequiredViewAsType(source, R.id.ext_fab_1, "field 'mExtFab1'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceUnitsFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnits = null;
    target.mSwipeRefresh = null;
    target.mExtFab1 = null;
  }
}
