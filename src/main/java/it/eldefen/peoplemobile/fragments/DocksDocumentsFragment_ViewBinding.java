/*
 * Connects DocksDocumentsFragment's three view fields to views in an inflated layout, looking them
 * up by id and type, and clears them again. unbind() nulls the fields and forgets the target, so
 * calling it a second time throws.
 */
package it.eldefen.peoplemobile.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;

public class DocksDocumentsFragment_ViewBinding implements Unbinder {
  private DocksDocumentsFragment target;

  @UiThread
  public DocksDocumentsFragment_ViewBinding(DocksDocumentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mDocuments = Utils.findRequiredViewAsType(source, R.id.docks_documents, "field 'mDocuments'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.docks_documents_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNothingToShow = Utils.findRequiredViewAsType(source, R.id.zero_documents, "field 'mNothingToShow'", MaterialTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocksDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocuments = null;
    target.mSwipeRefreshLayout = null;
    target.mNothingToShow = null;
  }
}
