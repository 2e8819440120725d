/*
 * Fills one expense container row and opens that container's screen when tapped. bind shows the
 * description, the status label and status color dot, and a "start - end" range in dd/MM/yy. It
 * also shows the reimbursable total and an avatar image that depends on whether the container is a
 * trip. The click listener passes the container's id, plus a one-item list holding the container,
 * to the container screen.
 */
package it.eldefen.peoplemobile.viewholders;

import android.content.Context;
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
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ContainerViewHolder extends GroupableContainerViewHolder {

    public ContainerViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this,itemView);
    }

    @BindView(R.id.expense_container_item_status)
    MaterialTextView mStatus;

    @BindView(R.id.expense_container_item_description)
    MaterialTextView mDescription;

    @BindView(R.id.expense_container_item_date)
    MaterialTextView mDates;

    @BindView(R.id.expense_container_item_avatar)
    ShapeableImageView mAvatar;

    @BindView(R.id.expense_container_item_dot)
    ShapeableImageView mDot;

    @BindView(R.id.expense_container_sum)
    MaterialTextView mReimbursable;

    public void bind (final ContainerModel container) {

        mDescription.setText(container.getDescription());
        mStatus.setText(container.getStatus().getLabel());
        // The status supplies a color resource id, and it is resolved against this row's context.
        mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), container.getStatus().getColor()));

        String startDate = DateUtils.getStringFormat(container.getStartDate(), "dd/MM/yy");
        String endDate = DateUtils.getStringFormat(container.getEndDate(), "dd/MM/yy");
        // Dates are shown with a two-digit year, for example "03/05/24 - 07/05/24".
        mDates.setText(String.format("%s - %s", startDate, endDate));
        // The helper totals a list of containers. Passing a one-element list makes it yield only
        // this container's reimbursable sum.
        mReimbursable.setText(PresentationUtils.getContainersTotalReimbursable(new ArrayList<>(Arrays.asList(container))));

        Context context = itemView.getContext();
        // A trip gets the car image; any other container gets the lightbulb.
        mAvatar.setImageDrawable(container.getTrip() ? ContextCompat.getDrawable(context, R.drawable.car_hatchback) : ContextCompat.getDrawable(context, R.drawable.lightbulb_on));

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle navArgs = new Bundle();
                navArgs.putString("ARG_SELECTED_CONTAINER_ID", container.getId());
                // The detail screen receives a list that holds only the tapped container,
                // alongside its id.
                navArgs.putParcelableArrayList("ARG_OPEN_CONTAINERS", new ArrayList<>(Arrays.asList(container)));
                // An action that can't be resolved from the current destination throws
                // IllegalArgumentException. The exception is printed and the tap is ignored.
                try {
                    Navigation.findNavController(itemView)
                            .navigate(R.id.action_containersMasterFragment_to_containerFragment, navArgs, null, null);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
