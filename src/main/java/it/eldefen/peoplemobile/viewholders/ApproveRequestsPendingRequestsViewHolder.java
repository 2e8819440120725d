/*
 * Shows one pending request in the approval list. bind builds a bold description followed by the
 * code name in brackets, sets the type icon and colour for unselected rows, writes the date range
 * with the duration plus the status text, and colours the dot by whether the request is a
 * cancellation. As in the expense rows, long press and avatar tap reach the selection callback
 * only when editing is on and the row is SELECTED or UNSELECTED. A plain tap opens the request
 * detail screen.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.PendingRequestModel;

public class ApproveRequestsPendingRequestsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.approve_requests_item_description)
    AppCompatTextView mDescription;

    @BindView(R.id.approve_requests_item_avatar)
    AppCompatImageView mAvatar;

    @BindView(R.id.approve_requests_item_details)
    AppCompatTextView mDetails;

    @BindView(R.id.approve_requests_item_status)
    MaterialTextView mStatus;

    @BindView(R.id.approve_requests_item_dot)
    ShapeableImageView mDot;

    public ApproveRequestsPendingRequestsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(PendingRequestModel request, SelectableItemViewCallback callback, boolean editEnabled) {
        // The span covers exactly the description's characters and TextUtils.concat keeps each
        // piece's spans. For example, description 'Leave' and code 'X1' give 'Leave [X1]' with
        // only 'Leave' in bold.
        SpannableString ss = new SpannableString(request.getDescription());
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0,request.getDescription().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mDescription.setText(TextUtils.concat(ss, " [", request.getCodeName(), "]"));

        switch (request.getSelectionStatus()){
            case UNSELECTED:
                mAvatar.setImageResource(request.getType().getIcon());

                mAvatar.setVisibility(View.VISIBLE);

                // The code prepends '#', so the colour is expected as bare hex digits, e.g.
                // '3F51B5' becomes '#3F51B5'; a null or empty value keeps the current tint.
                if(request.getColor()!=null && !request.getColor().isEmpty())
                    mAvatar.setColorFilter(Color.parseColor("#"+request.getColor()));
                break;
            case SUCCESS:
            case ERROR:
            case PROCESSING:
            case SELECTED:
                mAvatar.setColorFilter(null);
                break;
        }

        // Both dates lose their first four characters. When start equals end a single trimmed date
        // is shown, otherwise 'start > end'; the duration is added after ' - '.
        String date;
        if(request.getStart().equals(request.getEnd()))
            date = request.getStart().substring(4);
        else
            date = String.format("%s > %s",request.getStart().substring(4),request.getEnd().substring(4));

        mDetails.setText(String.format("%s - %s",date, request.getDuration()));

        mStatus.setText(request.getStringStatus());

        // Cancellation requests colour the dot with the canceling colour; any other request gets
        // the approving colour.
        if(request.getCancel())
            mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_canceling));
        else
            mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_request_approving));


        // Selection gestures are wired only for rows whose selection can still change; this bind
        // gives SUCCESS, ERROR and PROCESSING rows no long-press or avatar listener.
        if(editEnabled && (request.getSelectionStatus()==SelectableStatus.SELECTED || request.getSelectionStatus()==SelectableStatus.UNSELECTED)) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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

        // Passes the whole request as a Parcelable to the detail screen. An
        // IllegalArgumentException from navigate is printed and the tap has no other effect.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_SELECTED_REQUEST",request);

                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_PendingRequestsFragment_to_PendingRequestsDetailFragment, bundle, null, null);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
        });
    }
}
