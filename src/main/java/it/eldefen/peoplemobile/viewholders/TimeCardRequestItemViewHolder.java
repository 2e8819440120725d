/*
 * Shows a pending request inside a timecard day: its code name, an icon tinted by the request's
 * color, a status dot colored by its status, and a chip that opens the request detail screen. bind
 * casts the item to PendingRequestModel, sets the text and chip listener, and then applies the
 * tint and dot color. Unlike the record row, there is no editable flag, and the chip listener is
 * attached on every bind. On a tap the callback runs first; then the request, plus a flag marking
 * the timecard as origin, is passed in a Bundle for navigation.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnTimeCardElementClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.TimeCardItem;

public class TimeCardRequestItemViewHolder extends TimeCardItemViewHolder {

    OnTimeCardElementClick mCallback;

    @BindView(R.id.request_code) MaterialTextView mCode;
    @BindView(R.id.request_icon) ShapeableImageView mIcon;
    @BindView(R.id.request_dot) ShapeableImageView mDot;
    @BindView(R.id.chip) Chip mChip;

    public TimeCardRequestItemViewHolder(View v, OnTimeCardElementClick callback) {
        super(v);
        ButterKnife.bind(this, itemView);
        mCallback = callback;
    }

    @Override
    public void bind(TimeCardItem item, @Nullable String dayId) {
        // Throws ClassCastException if any other TimeCardItem subtype is routed here.
        PendingRequestModel pendingRequest = (PendingRequestModel) item;

        mCode.setText(pendingRequest.getCodeName());

        mChip.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mCallback.onClick();
                Bundle b = new Bundle();
                b.putParcelable("ARG_SELECTED_REQUEST", pendingRequest);
                b.putBoolean("ARG_CAME_FROM_TIMECARD", true);
                Navigation.findNavController(itemView).navigate(R.id.action_timeCardFragment_to_MyPendingRequestDetailFragment, b, null, null);
            }
        });

        // A null or empty color clears the tint, which also removes a filter left by a previously
        // bound request. A value such as "3366CC" becomes "#3366CC". A malformed value makes
        // parseColor throw IllegalArgumentException.
        if(pendingRequest.getColor() != null && !pendingRequest.getColor().isEmpty()) {
            mIcon.setColorFilter(Color.parseColor("#" + pendingRequest.getColor()));
        } else {
            mIcon.clearColorFilter();
        }

        // Switching on a null status throws NullPointerException. APPROVED and REFUSED_CANCELING
        // share the approved color. Any status not listed falls to the error color.
        switch (pendingRequest.getStatus()){
            case CANCELING:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_canceling));
                break;
            case APPROVING:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_approving));
                break;
            case APPROVED:
            case REFUSED_CANCELING:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_expense_approved));
                break;
            case REFUSED:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_refused));
                break;
            case CANCELED:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_canceled));
                break;
            case TO_RESEND:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_to_resend));
                break;
            default:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_error));
                break;
        }
    }
}
