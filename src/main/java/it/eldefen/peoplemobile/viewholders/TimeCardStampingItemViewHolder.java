/*
 * Shows one timecard stamping: an entrance or exit label, its clock time, an icon for the
 * stamping's source tinted by direction, and a status dot colored by status. bind casts the item
 * to TimeCardStamping, formats the texts, attaches the chip listener, and then sets the icon, tint
 * and dot. A chip tap calls the callback and opens the same pending request detail screen used by
 * request rows. It passes a new PendingRequestModel built from the stamping's id and the STAMPING
 * type, not the stamping itself.
 */
package it.eldefen.peoplemobile.viewholders;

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
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.interfaces.OnTimeCardElementClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.TimeCardItem;
import it.eldefen.peoplemobile.models.TimeCardStamping;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.Locale;

public class TimeCardStampingItemViewHolder extends TimeCardItemViewHolder {

    OnTimeCardElementClick mCallback;

    @BindView(R.id.stamping_code) MaterialTextView mCode;
    @BindView(R.id.stamping_icon) ShapeableImageView mIcon;
    @BindView(R.id.stamping_dot) ShapeableImageView mDot;
    @BindView(R.id.stamping_duration) MaterialTextView mDuration;
    @BindView(R.id.chip) Chip mChip;

    public TimeCardStampingItemViewHolder(View v, OnTimeCardElementClick callback) {
        super(v);
        ButterKnife.bind(this, itemView);
        this.mCallback = callback;
    }

    @Override
    public void bind(TimeCardItem item, @Nullable String dayId) {
        // Throws ClassCastException if any other TimeCardItem subtype is routed here.
        TimeCardStamping stamping = (TimeCardStamping) item;
        // Keeps only hour and minute of the stored timestamp: a value whose time part is 08:30:00
        // shows as "08:30". That clock time is placed in the duration view.
        String time = DateUtils.getStringDate(stamping.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "HH:mm");
        // The direction is lowercased before the test, so "E" and "e" both give the entrance text,
        // and every other value, "U" included, gives the exit text. A null direction throws
        // NullPointerException here.
        mCode.setText(stamping.getDirection().toLowerCase(Locale.ROOT).equals("e") ? itemView.getContext().getResources().getString(R.string.entrance) : itemView.getContext().getResources().getString(R.string.exiting));
        mDuration.setText(time);


        mChip.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                mCallback.onClick();
                Bundle b = new Bundle();
                // Only the id and type travel to the detail screen, which works from a
                // PendingRequestModel, not from the stamping's own fields.
                b.putParcelable("ARG_SELECTED_REQUEST",new PendingRequestModel(stamping.getId(),
                        PendingRequestType.STAMPING));
                b.putBoolean("ARG_CAME_FROM_TIMECARD", true);
                Navigation.findNavController(itemView).navigate(R.id.action_timeCardFragment_to_MyPendingRequestDetailFragment, b, null, null);
            }
        });

        // The flags are checked in a fixed order and the first true one wins. A stamping with both
        // geoloc and smartphone set shows the satellite icon; with none set, the card icon is
        // used.
        if(stamping.getGeoloc()){
            mIcon.setImageResource(R.drawable.satellite_variant);
        }
        else if(stamping.getSmartphone()){
            mIcon.setImageResource(R.drawable.cellphone);
        }
        else if(stamping.getIp()){
            mIcon.setImageResource(R.drawable.desktop_classic);
        }
        else if(stamping.isRequest()){
            mIcon.setImageResource(R.drawable.puzzle);
        }
        else{
            mIcon.setImageResource(R.drawable.credit_card);
        }


        // This comparison is case-sensitive, unlike the label: "E" gets the in color, "U" gets the
        // out color, and anything else, lowercase "e" included, gets the dining color.
        if(stamping.getDirection().equals("E")){
            mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_stampings_in));
        }
        else if(stamping.getDirection().equals("U")){
            mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_stampings_out));
        }
        else{
            mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_stampings_dining));
        }

        // Uses the same status-to-color mapping as request rows: APPROVED and REFUSED_CANCELING
        // share a color, and any unlisted status gets the error color.
        switch (stamping.getStatus()){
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
            case CANCELED:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_canceled));
                break;
            case REFUSED:
                mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_refused));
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
