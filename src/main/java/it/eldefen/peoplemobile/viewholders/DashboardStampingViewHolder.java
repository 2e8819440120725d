/*
 * Draws one of today's time stampings on the dashboard as a ring or disc with an icon and a
 * "direction HH:mm" label. A stamping awaiting approval gets stroked circles with colored icons.
 * Any other stamping gets solid circles with icons tinted in the on-surface color. Exit ("U") and
 * entry ("E") choose red or green, and any of the three dining types then overrides both with
 * yellow and a food icon. The profile passed at construction decides whether tapping the circle
 * opens the time card or the stamping history, or whether it gets no listener at all.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.enums.PendingRequestStatus;
import it.eldefen.peoplemobile.enums.StampingType;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.ArrayList;

public class DashboardStampingViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.today_stamping_shape)
    ShapeableImageView mShape;

    @BindView(R.id.today_stamping_icon)
    ImageView mIcon;

    @BindView(R.id.today_stamping_label)
    TextView mLabel;

    /**
     * Profile from the constructor, read on every bind to decide whether the circle is clickable
     * and where it leads.
     */
    ProfileModel mProfile;


    public DashboardStampingViewHolder(View itemView, ProfileModel mProfile) {
        super(itemView);
        this.mProfile = mProfile;
        ButterKnife.bind(this,itemView);
    }

    public void bind(StampingModel stamping) {

        //Tipi di timbratura per cui bisogna cambiare l'icona
        ArrayList<Object> foodType = new ArrayList<>();
        // The list holds enum constants, so contains compares them by equals against the
        // stamping's type.
        foodType.add(StampingType.DINING);
        foodType.add(StampingType.DINING_ITEM);
        foodType.add(StampingType.DINING_RESERVATION);


        // The timestamp is parsed with the ISO-like pattern and printed as hours and minutes. An
        // entry at 08:30:00 gives the label "E 08:30".
        mLabel.setText(String.format("%s %s", stamping.getDirection(), DateUtils.getStringDate(stamping.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss" ,"HH:mm")));
        // Only APPROVING gets the stroked look; every other status falls to the solid branch.
        if (stamping.getStatus() == PendingRequestStatus.APPROVING) {
            // Direction is compared as a string. A value other than "U" or "E" sets nothing here,
            // so the shape and icon keep what the view already had.
            if (stamping.getDirection().equals("U")) {
                mShape.setImageResource(R.drawable.circle_red_stroke);
                mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.app_stampings_out),
                        PorterDuff.Mode.SRC_IN);
                mIcon.setImageResource(R.drawable.location_exit);
            } else if (stamping.getDirection().equals("E")) {
                mShape.setImageResource(R.drawable.circle_green_stroke);
                mIcon.setImageResource(R.drawable.location_enter);
                mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.app_stampings_in),
                        PorterDuff.Mode.SRC_IN);
            }
            // Runs after the direction check, so a dining stamping shows the yellow food look
            // whatever its direction.
            if(foodType.contains(stamping.getType())) {
                mShape.setImageResource(R.drawable.circle_yellow_stroke);
                mIcon.setImageResource(R.drawable.food_fork_drink);
                mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.app_stampings_dining),
                        PorterDuff.Mode.SRC_IN);
            }
        }
        else {
            if (stamping.getDirection().equals("U")) {
                mShape.setImageResource(R.drawable.circle_red_solid);
                mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.app_on_surface),
                        PorterDuff.Mode.SRC_IN);
                mIcon.setImageResource(R.drawable.location_exit);
                
            } else if (stamping.getDirection().equals("E")) {
                mShape.setImageResource(R.drawable.circle_green_solid);
                mIcon.setImageResource(R.drawable.location_enter);
                mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.app_on_surface),
                        PorterDuff.Mode.SRC_IN);
            }
            if(foodType.contains(stamping.getType())) {
                mShape.setImageResource(R.drawable.circle_yellow_solid);
                mIcon.setImageResource(R.drawable.food_fork_drink);
                mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(),R.color.app_on_surface),
                        PorterDuff.Mode.SRC_IN);
            }
        }

        ModuleStatus timecardModuleStatus = mProfile.getUserModulesModel().getTimeConfig().getMyTimeCard();
        ModuleStatus stampings = mProfile.getUserModulesModel().getTimeConfig().getStampings();

        // Both modules must be present and not DISABLED, or no listener is set on the shape.
        if(timecardModuleStatus != null && timecardModuleStatus != ModuleStatus.DISABLED && stampings != null && stampings != ModuleStatus.DISABLED) {
            mShape.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    // READ or WRITE access to the time card opens it. Any other enabled status
                    // opens the stamping history instead.
                    if(timecardModuleStatus == ModuleStatus.WRITE || timecardModuleStatus == ModuleStatus.READ) {
                        Navigation.findNavController(itemView)
                                .navigate(R.id.action_dashboardFragment_to_timeCardFragment, null, null, null);
                    }
                    else {
                        Navigation.findNavController(itemView)
                                .navigate(R.id.action_dashboardFragment_to_stampingHistoryFragment, null, null, null);
                    }
                }
            });
        }
    }
}
