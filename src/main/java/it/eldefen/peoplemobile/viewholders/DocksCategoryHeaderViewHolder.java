/*
 * Shows a document category's label as a section header in the categories list.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.DocksCategory;

public class DocksCategoryHeaderViewHolder extends DocksCategoryElement {

    @BindView(R.id.category_header_title)
    AppCompatTextView mHeaderTitle;

    public DocksCategoryHeaderViewHolder(View itemView) {
        super(itemView);
        // Binds mHeaderTitle; bind needs this done before it can set the label.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind(DocksCategory category) {
        mHeaderTitle.setText(category.getLabel());
    }

}
