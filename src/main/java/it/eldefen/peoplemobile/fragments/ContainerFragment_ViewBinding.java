/*
 * Links ContainerFragment's seven view fields to views looked up by id in its inflated layout, and
 * sets them back to null on unbind. Binding must happen before any of these fields is used, and
 * unbinding releases the fragment's references to those views.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldefen.peoplemobile.R;

public class ContainerFragment_ViewBinding implements Unbinder {
  private ContainerFragment target;

  public ContainerFragment_ViewBinding(ContainerFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing view or a wrong class fails here with
    // the field name in the message, not later with a NullPointerException.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.mFab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'mFab2'", ExtendedFloatingActionButton.class);
    target.mFab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'mFab3'", ExtendedFloatingActionButton.class);
    target.mBottomAppBar = Utils.findRequiredViewAsType(source, R.id.bottom_app_bar, "field 'mBottomAppBar'", BottomAppBar.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_app_bar_nav, "field 'mBottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    ContainerFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared, matching the seven that the constructor assigned, so no view
    // reference stays behind.
    target.mRootLayout = null;
    target.mViewPager = null;
    target.mFab = null;
    target.mFab2 = null;
    target.mFab3 = null;
    target.mBottomAppBar = null;
    target.mBottomNavigationView = null;
  }
}
