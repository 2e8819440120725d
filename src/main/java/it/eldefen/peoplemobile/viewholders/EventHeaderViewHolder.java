/*
 * Shows a grouping header for event rows with only the category description. It has no click
 * handling.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.VistaEventModel;

public class EventHeaderViewHolder extends GroupableEventViewHolder {

    @BindView(R.id.event_header_label)
    MaterialTextView mLabel;


    public EventHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(final VistaEventModel model) {

        // A "-" description is replaced with the localized no_grouping text. A null description
        // throws here.
        if(model.getCategoriaDescrizione().equals("-")) {
            mLabel.setText(itemView.getContext().getResources().getString(R.string.no_grouping));
        }
        else mLabel.setText(model.getCategoriaDescrizione());

    }

}
