/*
 * Shows a single event category row with its code above its description. A click sends the
 * category code with a false flag through the same callback that group headers use with true.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnEventCategoryClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.VistaEventCategoryModel;

public class EventCategoryViewHolder extends GroupableEventCategoryViewHolder {

    @BindView(R.id.supertitle)
    MaterialTextView mSuperTitle;

    @BindView(R.id.title)
    MaterialTextView mTitle;


    /**
     * The callback is set once in the constructor and shared by every bind of this holder.
     */
    OnEventCategoryClick mCallBacks;


    public EventCategoryViewHolder(View itemView, OnEventCategoryClick callBack) {
        super(itemView);

        mCallBacks = callBack;

        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(final VistaEventCategoryModel model) {

        // Both values go in as given, with none of the "-" or "null" substitution the group header
        // applies.
        mTitle.setText(model.getCategoryDescription());

        mSuperTitle.setText(model.getCategoryCode());

        // The listener is replaced on each bind, so a recycled row reports its current category
        // code.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mCallBacks.onCategoryClick(model.getCategoryCode(), false);
            }
        });

    }

}
