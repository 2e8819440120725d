/*
 * Fills MainActivity's view fields from its window and empties them again. The one-argument
 * constructor takes the decor view of the activity's window as the search root and passes it to
 * the two-argument one. That constructor looks up each view by id and casts it to the field's
 * type. unbind clears the target reference before it nulls the fields, so a second call throws
 * instead of clearing twice.
 */
package it.eldefen.peoplemobile.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import it.eldefen.peoplemobile.R;

/**
 * Assigns the six MainActivity view fields from activity_main. Every id is required.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live and null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type;
    // the quoted field name only appears in that message.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mainactivity_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", MaterialToolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mainactivity_content, "field 'mContent'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationMenu = Utils.findRequiredViewAsType(source, R.id.navigation_menu, "field 'mNavigationMenu'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails loudly here rather than nulling fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself may still be
    // referenced.
    target.mProgressBar = null;
    target.mRootLayout = null;
    target.mToolbar = null;
    target.mContent = null;
    target.mDrawerLayout = null;
    target.mNavigationMenu = null;
  }
}
