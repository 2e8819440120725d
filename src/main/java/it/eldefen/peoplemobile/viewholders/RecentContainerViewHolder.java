/*
 * Shows one expense container as a dashboard row and, on tap, opens the container screen. bind()
 * fills the description, a formatted reimbursable total, a status-colored dot, a start-to-end date
 * range and a trip or non-trip icon. The click handler passes the container id and a one-element
 * list of containers as navigation arguments.
 */
package it.eldefen.peoplemobile.viewholders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class RecentContainerViewHolder extends GroupableContainerViewHolder {

    @BindView(R.id.expense_container_item_description) MaterialTextView mDescription;
    @BindView(R.id.expense_container_item_date) MaterialTextView mDates;
    @BindView(R.id.expense_container_item_total) MaterialTextView mTotal;
    @BindView(R.id.expense_container_item_avatar) ShapeableImageView mAvatar;
    @BindView(R.id.expense_container_item_dot) ShapeableImageView mDot;


    public RecentContainerViewHolder(@NonNull View itemView) {
        // super runs before ButterKnife.bind, so the holder's own @BindView fields are filled
        // after the parent constructor has finished.
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bind(ContainerModel container) {

        mDescription.setText(container.getDescription());

        //total
        ArrayList<ContainerModel> containerAsList = new ArrayList<>();
        containerAsList.add(container);

        CharSequence totalFormatted = PresentationUtils.getContainersTotalReimbursable(containerAsList);
        mTotal.setText(totalFormatted);

        // The dot uses a background color, not a color filter, taken from the status color
        // resource.
        mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), container.getStatus().getColor()));

        //dates
        String startDate = DateUtils.getStringFormat(container.getStartDate(), "dd/MM/yy");
        String endDate = DateUtils.getStringFormat(container.getEndDate(), "dd/MM/yy");
        mDates.setText(String.format("%s - %s", startDate, endDate));

        //avatar
        mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), container.getTrip() ? R.drawable.car_hatchback : R.drawable.lightbulb_on));

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                // The receiving screen gets both the id to select and the list of open containers,
                // which here holds only this container.
                Bundle bundle = new Bundle();
                bundle.putString("ARG_SELECTED_CONTAINER_ID", container.getId());
                bundle.putParcelableArrayList("ARG_OPEN_CONTAINERS", new ArrayList<>(Arrays.asList(container)));

                // A navigation action that is not valid from the current destination throws
                // IllegalArgumentException. It is printed, and the tap is dropped.
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_dashboardFragment_to_containerFragment,
                            bundle, null, null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
