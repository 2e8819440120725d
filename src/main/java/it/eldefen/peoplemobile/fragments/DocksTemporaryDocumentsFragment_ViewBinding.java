/*
 * Connects the two views of DocksTemporaryDocumentsFragment to its fields. The constructor looks
 * up each view by id in the source view, checks its type and assigns it. unbind nulls the same
 * fields and can run only once.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.eldefen.peoplemobile.R;

public class DocksTemporaryDocumentsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private DocksTemporaryDocumentsFragment target;

  @UiThread
  public DocksTemporaryDocumentsFragment_ViewBinding(
      DocksTemporaryDocumentsFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a RecyclerView.
    target.mTemporaryDocuments = Utils.findRequiredViewAsType(source, R.id.docks_temporary_documents, "field 'mTemporaryDocuments'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.docks_temporary_documents_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocksTemporaryDocumentsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTemporaryDocuments = null;
    target.mSwipeRefreshLayout = null;
  }
}
