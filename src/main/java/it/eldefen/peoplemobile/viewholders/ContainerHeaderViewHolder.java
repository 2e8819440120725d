/*
 * Shows a month label, in upper case, as the heading of a group of container rows.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.ContainerHeaderModel;

public class ContainerHeaderViewHolder extends GroupableContainerViewHolder {

    @BindView(R.id.title)
    AppCompatTextView mTitle;

    public ContainerHeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);
    }

    public void bind (ContainerHeaderModel header) {
        // toUpperCase uses the device's default locale.
        mTitle.setText(header.getMonthLabel().toUpperCase());
    }
}
