/*
 * Connects the single label field of an EventHeaderViewHolder to its layout view by id, and nulls
 * it on unbind.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class EventHeaderViewHolder_ViewBinding implements Unbinder {
  private EventHeaderViewHolder target;

  public EventHeaderViewHolder_ViewBinding(EventHeaderViewHolder target, View source) {
    this.target = target;

    // This throws, naming mLabel, if the id is missing or the view is not a MaterialTextView.
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.event_header_label, "field 'mLabel'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    EventHeaderViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
  }
}
