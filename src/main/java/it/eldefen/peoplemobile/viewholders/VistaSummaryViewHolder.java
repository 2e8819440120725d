/*
 * Shows one summary entry as a title and a category icon, and opens the entry's detail screen when
 * tapped. bind resolves the icon from the item's category id, then attaches a listener that passes
 * the item in a Bundle to the navigation action.
 */
package it.eldefen.peoplemobile.viewholders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SchedulerCategory;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.VistaSummaryItemModel;

public class VistaSummaryViewHolder extends RecyclerView.ViewHolder {
        /* Materials Components */
    @BindView(R.id.summary_item_title) MaterialTextView mDescription;
    @BindView(R.id.summary_item_avatar) ShapeableImageView mAvatar;

    public VistaSummaryViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(VistaSummaryItemModel item) {
        mDescription.setText(item.getTitle());
        // An id with no matching category falls back to SchedulerCategory.NULL, so getIcon is
        // never called on null.
        SchedulerCategory category = SchedulerCategory.findByCode(item.getCategoryId());
        if(category == null) {
            category = SchedulerCategory.NULL;
        }
        mAvatar.setImageResource(category.getIcon());


        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle b = new Bundle();
                b.putParcelable("ARG_SELECTED_SUMMARY_ITEM", item);
                // navigate throws IllegalArgumentException when the current destination has no
                // such action. The exception is printed and the tap has no other effect.
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_vistaSummaryFragment_to_vistaSummaryFragmentDetail, b, null, null);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
