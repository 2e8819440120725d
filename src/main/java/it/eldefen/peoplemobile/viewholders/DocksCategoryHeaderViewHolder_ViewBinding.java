/*
 * Connects a DocksCategoryHeaderViewHolder to its title view and releases it again. The
 * constructor requires a view with the header title id of the expected type, or it throws. unbind
 * nulls the field and may be called only once.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class DocksCategoryHeaderViewHolder_ViewBinding implements Unbinder {
  private DocksCategoryHeaderViewHolder target;

  public DocksCategoryHeaderViewHolder_ViewBinding(DocksCategoryHeaderViewHolder target,
      View source) {
    this.target = target;

    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.category_header_title, "field 'mHeaderTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DocksCategoryHeaderViewHolder target = this.target;
    // Fails on a second call, since the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;
  }
}
