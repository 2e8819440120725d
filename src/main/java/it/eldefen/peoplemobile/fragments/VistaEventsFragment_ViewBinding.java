/*
 * Binds the three views VistaEventsFragment declares with @BindView from its inflated layout and
 * clears them on unbind. Each lookup fails if the id is missing or the view has another type, and
 * a second unbind throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class VistaEventsFragment_ViewBinding implements Unbinder {
    private VistaEventsFragment target;

    public VistaEventsFragment_ViewBinding(VistaEventsFragment target, View source) {
        this.target = target;

        target.mEvents = Utils.findRequiredViewAsType(source, R.id.events_recyclerview,
                "field 'mEvents'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.events_swipe_layout,
                "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mZeroEvents = Utils.findRequiredViewAsType(source, R.id.zero_events,
                "field 'mZeroEvents'", MaterialTextView.class);
    }

    @Override
    public void unbind() {
        VistaEventsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target marks the bindings as cleared, so any later unbind call fails the check
        // above.
        this.target = null;

        target.mEvents = null;
        target.mSwipeRefresh = null;
        target.mZeroEvents = null;
    }
}
