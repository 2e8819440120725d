/*
 * Renders one clocking record from a StampingModel. The row shows a bold direction and time line
 * with an optional motive, the terminal, and a source icon tinted by direction or dining type. It
 * also shows a status label with a coloured dot. Tapping the row navigates to the request detail
 * screen, passing the stamping id as a STAMPING PendingRequestModel. The constructor has
 * ButterKnife find the views, and each bind rewrites all of them because holders are reused.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.enums.StampingType;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;

public class StampingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.stamping_item_description)
    MaterialTextView mDescription;
    @BindView(R.id.stamping_item_terminal)
    MaterialTextView mTerminal;
    @BindView(R.id.stamping_item_avatar)
    ShapeableImageView mAvatar;
    @BindView(R.id.stamping_item_status)
    MaterialTextView mStatus;
    @BindView(R.id.stamping_item_dot)
    ShapeableImageView mDot;

    public StampingViewHolder(@NonNull View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public void bind(final StampingModel stamping) {
       // These types give the icon the dining tint, which overrides the direction tint set further
       // down.
       ArrayList<StampingType> stampingDinings = new ArrayList<>();
        stampingDinings.add(StampingType.DINING);
        stampingDinings.add(StampingType.DINING_ITEM);
        stampingDinings.add(StampingType.DINING_RESERVATION);
        // Direction is matched case-insensitively here; any value other than e or u shows a
        // question mark.
        String dir = "?";
        if (stamping.getDirection().toLowerCase().equals("e"))
            dir = itemView.getResources().getString(R.string.entrance);
        else if (stamping.getDirection().toLowerCase().equals("u"))
            dir = itemView.getResources().getString(R.string.exiting);

        String motiveNumber = "";
        if (stamping.getMotiveNumber() != null)
            motiveNumber = stamping.getMotiveNumber() > 1 ? String.format("(%s)", stamping.getMotiveNumber()) : "";

        String motiveDescr = "";
        if (stamping.getMotive() != null)
            motiveDescr = stamping.getMotive().isEmpty() ? "" : stamping.getMotive();

        // The timestamp is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to HH:mm, and the bold
        // span covers the whole direction and time text.
        Spannable visDirection = new SpannableString(String.format("%s %s", dir, DateUtils.getStringDate(stamping.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss", "HH:mm")));
        visDirection.setSpan(new StyleSpan(Typeface.BOLD), 0, visDirection.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String descr = String.format("%s %s", motiveDescr, motiveNumber);
        // The format always yields at least the separating space, so a length above one means a
        // motive or a count is present. With both empty, descr is a single space and only the
        // direction line is shown.
        if(descr.length() > 1) {
            mDescription.setText(TextUtils.concat(visDirection, " - ", descr));
        } else {
            mDescription.setText(visDirection);
        }

        mTerminal.setText(stamping.getTerminal());
        // LOCAL status takes precedence over every source flag.
        if (stamping.getStatus() == PendingRequestStatus.LOCAL)
            mAvatar.setImageResource(R.drawable.lock);

        // Otherwise the first matching flag picks the source icon, in the order geo, smartphone,
        // IP, request. With none set, the credit card icon is used.
        else if (stamping.isGeo())
            mAvatar.setImageResource(R.drawable.satellite_variant);
        else if (stamping.isSmartphone())
            mAvatar.setImageResource(R.drawable.cellphone);
        else if (stamping.isIp())
            mAvatar.setImageResource(R.drawable.desktop_classic);
        else if(stamping.isRequest())
            mAvatar.setImageResource(R.drawable.puzzle);
        else
            mAvatar.setImageResource(R.drawable.credit_card);

        // This check compares the exact uppercase letters, and the final branch clears any tint
        // left over from a reused holder.
        if (stamping.getDirection().equals("U"))
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_stampings_out));
        else if (stamping.getDirection().equals("E"))
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_stampings_in));
        else
            mAvatar.clearColorFilter();

        // Dining types replace whichever tint was just applied.
        if(stampingDinings.contains(stamping.getType()))
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.app_stampings_dining));

        mStatus.setText(stamping.getStatus().getLabel());
        // The status supplies a colour resource id, which is resolved against the row's context.
        mDot.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), stamping.getStatus().getColor()));

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives the id wrapped as a STAMPING request, plus a flag
                // marking that it was opened from the stampings list.
                bundle.putParcelable("ARG_SELECTED_REQUEST", new PendingRequestModel(stamping.getId(), PendingRequestType.STAMPING));
                bundle.putBoolean("ARG_CAME_FROM_STAMPINGS", true);
                Navigation.findNavController(itemView).navigate(R.id.action_stampingHistoryFragment_to_MyPendingRequestDetailFragment,
                        bundle, null, null);
            }
        });
    }
}
