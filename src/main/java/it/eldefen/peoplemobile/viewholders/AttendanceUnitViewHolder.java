/*
 * Shows one unit in the attendance unit list with its description and a letter avatar, and
 * forwards avatar taps and row long presses to a SelectableItemViewCallback with the row's adapter
 * position. Units that are neither direct nor child are drawn in neutral colors and get no
 * listeners, so they cannot be selected. Selectable units show a tinted letter drawable, or a
 * neutral tint when already SELECTED.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.models.UnitModel;

public class AttendanceUnitViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.attendance_units_item_description)
    MaterialTextView mDescription;
    @BindView(R.id.attendance_units_item_avatar)
    ShapeableImageView mAvatar;

    public AttendanceUnitViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(UnitModel unit, SelectableItemViewCallback callback) {
        mDescription.setText(unit.getDescription());
        // Listeners are cleared here because a recycled holder may still carry those of a
        // selectable unit.
        if(!unit.getDirect() && !unit.getChild()){
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_on_surface));
            mAvatar.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_surface_another_variant));
            itemView.setOnLongClickListener(null);
            mAvatar.setOnClickListener(null);
        }else {
            if(unit.getSelectionStatus() != SelectableStatus.SELECTED){
                // Letter drawable named after the first character of the description
                String url = "alpha_" + unit.getDescription().substring(0, 1).toLowerCase();
                // Example: description "Sales" looks up drawable "alpha_s". An empty description
                // makes substring throw, and getIdentifier returns 0 when no such drawable exists.
                mAvatar.setImageResource(itemView.getContext().getResources().getIdentifier(url, "drawable", itemView.getContext().getPackageName()));
                if (!unit.getColor().isEmpty()) {
                    // The color is stored without the leading hash, so "FF5722" becomes "#FF5722";
                    // Color.parseColor throws IllegalArgumentException on a malformed value.
                    mAvatar.setColorFilter(Color.parseColor("#" + unit.getColor()));
                }
            }else {
                // SELECTED units keep whatever image the avatar already holds and only get the
                // neutral tint.
                mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_on_surface));
            }

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read at press time, so it reflects moves since bind; it can
                    // be NO_POSITION while the item is not bound to the adapter. Returning false
                    // reports the long press as not consumed.
                    callback.onLongClick(getAbsoluteAdapterPosition());
                    return false;
                }
            });

            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClick(getAbsoluteAdapterPosition());
                }
            });

        }
    }
}
