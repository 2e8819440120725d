/*
 * Shows one expense container in the approval list and routes its gestures. bind writes the start
 * and end dates as dd/MM/yy, the description and the reimbursable total, picks the avatar icon
 * from the selection status, and makes a row tap open the container screen. Long press and avatar
 * tap go to the selection callback only when editing is on and the row is SELECTED or UNSELECTED,
 * and they report the adapter position at the time of the gesture.
 */
package it.eldefen.peoplemobile.viewholders;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ApproveExpensesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.approve_expenses_item_description)
    AppCompatTextView mDescription;

    @BindView(R.id.approve_expenses_item_avatar)
    AppCompatImageView mAvatar;

    @BindView(R.id.approve_expenses_item_details)
    AppCompatTextView mDetails;

    @BindView(R.id.approve_expenses_item_status)
    MaterialTextView mCost;

    public ApproveExpensesViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(ContainerModel container, SelectableItemViewCallback callback, boolean editEnabled) {
        String firstDate = DateUtils.getStringFormat(container.getStartDate(), "dd/MM/yy");
        String secondDate = DateUtils.getStringFormat(container.getEndDate(), "dd/MM/yy");

        // Joins the two formatted dates with an arrow, start first.
        mDescription.setText(String.format("%s → %s", firstDate, secondDate));

        switch (container.getSelectionStatus()){
            case UNSELECTED:
                mAvatar.setVisibility(View.VISIBLE);

                // A trip container gets the car icon; any other container gets the light bulb.
                if(container.getTrip())
                    mAvatar.setImageResource(R.drawable.car_hatchback);
                else
                    mAvatar.setImageResource(R.drawable.lightbulb_on);

                break;
            case SUCCESS:
            case ERROR:
            case PROCESSING:
            case SELECTED:
                // In these statuses the image resource is not changed; only the colour filter is
                // cleared.
                mAvatar.setColorFilter(null);
                break;
        }

        mDetails.setText(container.getDescription());

        // The total helper takes a list, so this single container is wrapped in a one-element
        // ArrayList, and the text shows the amount for this container alone.
        mCost.setText(PresentationUtils.getContainersTotalReimbursable(new ArrayList<>(Arrays.asList(container))));

        if(editEnabled && (container.getSelectionStatus()== SelectableStatus.SELECTED || container.getSelectionStatus()==SelectableStatus.UNSELECTED)) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position is read when the gesture happens, not at bind time, so it stays
                    // current after items above this one move.
                    callback.onLongClick(getAbsoluteAdapterPosition());
                    // Returning true consumes the long press.
                    return true;
                }
            });
            mAvatar.setOnClickListener(new SingleClickListener(250) {
                @Override
                public void performClick(View v) {
                    callback.onClick(getAbsoluteAdapterPosition());
                }
            });
        }

        // Opens the container screen with a list holding only this container and with detail
        // disabled. An IllegalArgumentException from navigate is printed and otherwise ignored.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putString("ARG_SELECTED_CONTAINER_ID", container.getId());

                bundle.putParcelableArrayList("ARG_OPEN_CONTAINERS", new ArrayList<>(Arrays.asList(container)));
                bundle.putBoolean("ARG_ALLOW_DETAIL",false);
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_approveExpensesFragment_to_containerFragment, bundle, null, null);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
