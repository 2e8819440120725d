package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.models.VistaEventModel;

/**
 * Base for event row holders, so an adapter can call bind(VistaEventModel) on any subclass.
 */
public abstract class GroupableEventViewHolder extends RecyclerView.ViewHolder {
    public GroupableEventViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(VistaEventModel model);
}
