/*
 * Binds VistaSummaryDetailFragment's WebView field to the view with id content, and sets it back
 * to null on unbind, which throws if it is called a second time.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class VistaSummaryDetailFragment_ViewBinding implements Unbinder {
  private VistaSummaryDetailFragment target;

  @UiThread
  public VistaSummaryDetailFragment_ViewBinding(VistaSummaryDetailFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks the content id or that view is not a WebView.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaSummaryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
