/*
 * Connects the supertitle and title fields of an EventCategoryHeaderViewHolder to views in its
 * layout by resource id, and nulls them on unbind. It uses the same two ids as the plain category
 * row binding.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class EventCategoryHeaderViewHolder_ViewBinding implements Unbinder {
  private EventCategoryHeaderViewHolder target;

  public EventCategoryHeaderViewHolder_ViewBinding(EventCategoryHeaderViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws an exception naming the field when the id is absent or the view is not a
    // MaterialTextView.
    target.mSuperTitle = Utils.findRequiredViewAsType(source, R.id.supertitle, "field 'mSuperTitle'", MaterialTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", MaterialTextView.class);
  }

  @Override
  public void unbind() {
    EventCategoryHeaderViewHolder target = this.target;
    // target is cleared first, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperTitle = null;
    target.mTitle = null;
  }
}
