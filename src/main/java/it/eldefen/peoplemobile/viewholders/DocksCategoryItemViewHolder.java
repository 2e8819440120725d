/*
 * Fills one document category row and opens that category's document list when tapped. bind shows
 * the description and the expired and expiring counts. A count shows only when it is above zero,
 * and the icon comes from the category's type. The tap passes the category's id and description to
 * the documents screen.
 */
package it.eldefen.peoplemobile.viewholders;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.DocksCategory;

public class DocksCategoryItemViewHolder extends DocksCategoryElement {

    @BindView(R.id.avatar)
    ShapeableImageView mIcon;

    @BindView(R.id.docks_category_description)
    MaterialTextView mDescription;

    @BindView(R.id.docks_category_n_documents_expired)
    MaterialTextView mNDocumentsExpired;

    @BindView(R.id.docks_category_n_documents_expiring)
    MaterialTextView mNDocumentsExpiring;

    public DocksCategoryItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bind (final DocksCategory category) {

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle navArgs = new Bundle();
                navArgs.putString("ARG_SELECTED_CATEGORY_ID", category.getId());
                // The description is sent as the category name for the next screen; the same
                // getter fills the row text below.
                navArgs.putString("ARG_SELECTED_CATEGORY_NAME", category.getDescrioption());
                // An action that can't be resolved from the current destination throws
                // IllegalArgumentException. It is printed and the tap is ignored.
                try {
                    Navigation.findNavController(itemView)
                            .navigate(R.id.action_docksCategoriesFragment_to_docksDocumentsFragment, navArgs, null, null);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        mDescription.setText(category.getDescrioption());

        // Counts are formatted with %d in the default locale. For example, 3 expired and 0
        // expiring give "3" and "0", and the zero is then hidden.
        mNDocumentsExpired.setText(String.format("%d",category.getExpired()));
        mNDocumentsExpiring.setText(String.format("%d",category.getExpiring()));

        // Visibility is set in both branches, so a recycled row can't keep a badge from an earlier
        // category. Zero or a negative count hides it.
        if(category.getExpired()>0) {
            mNDocumentsExpired.setVisibility(View.VISIBLE);
        }
        else {
            mNDocumentsExpired.setVisibility(View.GONE);
        }

        if(category.getExpiring()>0) {
            mNDocumentsExpiring.setVisibility(View.VISIBLE);
        }
        else {
            mNDocumentsExpiring.setVisibility(View.GONE);
        }

        // Four types each map to an image. A type outside these cases leaves the icon as it was.
        switch (category.getType()) {
            case PUBLIC:
                mIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.earth));
                break;
            case COMPANY:
                mIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.office_building));
                break;
            case PRIVATE:
                mIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.lock));
                break;
            case SHARED:
                mIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.folder_account));
                break;
        }

    }

}
