package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.models.VistaEventCategoryModel;

/**
 * Base for event category holders, so an adapter can call bind(VistaEventCategoryModel) without
 * knowing the concrete row type.
 */
public abstract class GroupableEventCategoryViewHolder extends RecyclerView.ViewHolder {
    public GroupableEventCategoryViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(VistaEventCategoryModel model);
}
