/*
 * Base type for time card rows, so an adapter can bind anomalies and other item kinds through one
 * bind(item, dayId) call.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.models.TimeCardItem;

public abstract class TimeCardItemViewHolder extends RecyclerView.ViewHolder {

   public TimeCardItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(TimeCardItem timeCardItem, final String dayId);
}
