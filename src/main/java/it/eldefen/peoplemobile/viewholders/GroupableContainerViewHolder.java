/*
 * Common supertype for container list holders; it adds nothing to RecyclerView.ViewHolder.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupableContainerViewHolder extends RecyclerView.ViewHolder {
    public GroupableContainerViewHolder(View itemView) {
        super(itemView);
    }
}
