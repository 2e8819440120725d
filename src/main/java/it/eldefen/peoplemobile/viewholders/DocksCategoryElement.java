/*
 * Base type for document-category list rows, so one adapter can hold both header and item holders
 * and call bind on either. The base bind does nothing; both subclasses override it.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.models.DocksCategory;

public class DocksCategoryElement extends RecyclerView.ViewHolder {

    public DocksCategoryElement(View itemView) {
        super(itemView);
    }

    public void bind (DocksCategory category) {

    }

}
