/*
 * Fills one row of the user's pending-request list from a PendingRequestModel. Two row kinds share
 * this holder. A model with a header fills only the description with the header text. Any other
 * model fills the description with its code, a date range, the duration, a tinted type icon and a
 * status label with a coloured dot, and gets a click listener. Clicking opens the request detail
 * screen with the model in a Bundle.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.PendingRequestModel;

public class MyPendingRequestViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.my_requests_item_description)
    MaterialTextView mDescription;

    @BindView(R.id.my_requests_item_dates)
    MaterialTextView mDates;

    @BindView(R.id.my_requests_item_status)
    MaterialTextView mStatus;

    @BindView(R.id.my_requests_item_avatar)
    ShapeableImageView mAvatar;

    @BindView(R.id.my_requests_item_dot)
    ShapeableImageView mDot;

    @BindView(R.id.my_requests_item_details)
    MaterialTextView mDetails;

    public MyPendingRequestViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(final PendingRequestModel request) {

        // Header rows set only mDescription. The other views and the click listener are left as
        // the last bind set them.
        if(request.getHeader() == null) {
            SpannableString ss1=  new SpannableString(request.getDescription());
            // Appends the code in brackets, as "description [code]".
            mDescription.setText(TextUtils.concat(ss1, " [", request.getCodeName(), "]"));


            String datesString;
            // Start and end are compared in full before trimming. Each display string drops its
            // first four characters, so substring(4) throws if a date string is shorter than four.
            if (request.getStart().equals(request.getEnd())) {
                datesString = request.getStart().substring(4);
            } else {
                datesString = String.format("%s > %s", request.getStart().substring(4), request.getEnd().substring(4));
            }

            mDates.setText(String.format("%s", datesString));
            mDetails.setText(request.getDuration());

            mAvatar.setImageResource(request.getType().getIcon());

            // Same rule as the expense rows: a non-empty hex value without "#" tints the icon, and
            // anything else clears the tint left by a recycled row.
            if (request.getColor() != null && !request.getColor().isEmpty()) {
                mAvatar.setColorFilter(Color.parseColor("#" + request.getColor()));
            } else {
                mAvatar.clearColorFilter();
            }

            mStatus.setText(request.getStatus().getLabel());
            // getColor on the status is used as a colour resource id, so the dot colour comes from
            // resources rather than raw ARGB.
            mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), request.getStatus().getColor()));
            itemView.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ARG_SELECTED_REQUEST", request);

                    try {
                        // An IllegalArgumentException from navigation is caught and printed, so
                        // the click then has no other effect.
                        Navigation.findNavController(itemView).navigate(R.id.action_myPendingRequestsFragment_to_myPendingRequestsDetailFragment, bundle, null, null);
                    } catch (IllegalArgumentException ignored) {
                        ignored.printStackTrace();
                    }


                }
            });
        } else  {
            mDescription.setText(request.getHeader());
        }

    }

}
