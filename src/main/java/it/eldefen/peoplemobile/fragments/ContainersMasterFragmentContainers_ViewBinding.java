/*
 * Connects the fragment's six view fields to the views in its inflated layout by resource id, and
 * later clears them. The constructor must receive the root view of the fragment's layout; unbind
 * may run once only and nulls every field it set.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.eldefen.peoplemobile.R;

public class ContainersMasterFragmentContainers_ViewBinding implements Unbinder {
    private ContainersMasterFragmentContainers target;

    @UiThread
    public ContainersMasterFragmentContainers_ViewBinding(ContainersMasterFragmentContainers target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        // Each lookup casts the view to the field's type; a missing or wrongly typed view fails
        // with a message that names the field.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mContainers = Utils.findRequiredViewAsType(source, R.id.recyclerview_containers, "field 'mContainers'", RecyclerView.class);
        target.mContainersSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.recyclerview_containers_swipe_layout, "field 'mContainersSwipeRefresh'", SwipeRefreshLayout.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
        target.mFab2 = Utils.findRequiredViewAsType(source, R.id.fab2, "field 'mFab2'", ExtendedFloatingActionButton.class);
        target.mFab3 = Utils.findRequiredViewAsType(source, R.id.fab3, "field 'mFab3'", ExtendedFloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainersMasterFragmentContainers target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so this binding holds no
        // link to the fragment afterwards.
        this.target = null;

        target.mCoordinatorLayout = null;
        target.mContainers = null;
        target.mContainersSwipeRefresh = null;
        target.mFab = null;
        target.mFab2 = null;
        target.mFab3 = null;
    }
}
