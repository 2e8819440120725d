/*
 * Shows a category-group header row with the group code as a supertitle and the group description
 * as the title. A click reports the group code with a true flag, which the category row's false
 * flag distinguishes on the shared OnEventCategoryClick callback.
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

public class EventCategoryHeaderViewHolder extends GroupableEventCategoryViewHolder {

    @BindView(R.id.supertitle)
    MaterialTextView mSuperTitle;

    @BindView(R.id.title)
    MaterialTextView mTitle;

    /**
     * The callback is stored once in the constructor and used by every later bind of this holder.
     */
    OnEventCategoryClick mCallBacks;


    public EventCategoryHeaderViewHolder(View itemView, OnEventCategoryClick callBack) {
        super(itemView);
        this.mCallBacks = callBack;

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final VistaEventCategoryModel model) {

        // The description "-" shows the localized no_grouping text instead. A null description
        // throws here.
        if(model.getCategoryGroupDescription().equals("-")) {
            mTitle.setText(itemView.getContext().getResources().getString(R.string.no_grouping));
        }
        else mTitle.setText(model.getCategoryGroupDescription());


        // This compares with the literal text "null", not a null reference, and shows "-" in that
        // case.
        if(model.getCategoryGroupCode().equals("null")){
            mSuperTitle.setText("-");
        }else {
            mSuperTitle.setText(model.getCategoryGroupCode());
        }


        // The listener is replaced on each bind, so it reports the group code of the model
        // currently shown.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mCallBacks.onCategoryClick(model.getCategoryGroupCode(), true);
            }
        });
    }
}
