/*
 * Connects the supertitle and title fields of an EventCategoryViewHolder to views in its layout by
 * resource id, and nulls them on unbind.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class EventCategoryViewHolder_ViewBinding implements Unbinder {
  private EventCategoryViewHolder target;

  public EventCategoryViewHolder_ViewBinding(EventCategoryViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a MaterialTextView throws here, with the field named.
    target.mSuperTitle = Utils.findRequiredViewAsType(source, R.id.supertitle, "field 'mSuperTitle'", MaterialTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    EventCategoryViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperTitle = null;
    target.mTitle = null;
  }
}
