/*
 * Fills one list row for a smart lock from a SofiaLockModel and, when the row is tapped, opens a
 * bottom sheet whose actions go to SofiaCallbacks. bind writes the name, signal, device type and
 * favourite star. When the relay battery preference is on, it also sets a battery icon. It then
 * installs a click listener that builds the sheet again on each tap. The ModuleStatus given to
 * bind decides which sheet actions stay visible, and each action calls back and then dismisses the
 * sheet. The constructor has ButterKnife find the views, so bind relies on every field having been
 * found there.
 */
package it.eldefen.peoplemobile.viewholders;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.repositories.PreferencesRepository;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;

public class SofiaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.sofia_lock_name)
    MaterialTextView mName;
    @BindView(R.id.sofia_lock_model)
    MaterialTextView mModel;
    @BindView(R.id.sofia_lock_avatar)
    ShapeableImageView mAvatar;
    @BindView(R.id.sofia_lock_favicon)
    ShapeableImageView mFavIcon;
    @BindView(R.id.sofia_lock_signal_text)
    MaterialTextView mSignalText;

    public SofiaViewHolder(@NonNull View itemView) {
        super(itemView);

        // Fills the @BindView fields from itemView; every later use of mName, mModel, mAvatar,
        // mFavIcon and mSignalText depends on this having run.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rewrites every view on each call because RecyclerView reuses holders. useAverageSignal
     * chooses between the model's averaged value and the lock's current RSSI for the signal text.
     */
    public void bind(SofiaLockModel model, @NonNull SofiaCallbacks sofiaCallbacks, final ModuleStatus moduleStatus, boolean useAverageSignal) {
        mName.setText(model.getCredential().smartLock.getName().toUpperCase());
        // %d is formatted with the default locale, so the digits follow the device settings.
        if(useAverageSignal)
            mSignalText.setText(String.format("%d", model.getAverageSignal()));
        else
            mSignalText.setText(String.format("%d", model.getLock().getRssi()));

        mModel.setText(model.getLock().getDeviceType().toString());

        // The row shows a filled star for favourites and an outline otherwise; the sheet below
        // uses the opposite pair to preview the toggle.
        if(model.isFavorite())
            mFavIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.star));
        else
            mFavIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.star_outline));

        // The preference is read on every bind, so a change takes effect as rows are rebound. The
        // application context is cast to Application to reach the repository instance.
        PreferencesRepository preferencesRepository = PreferencesRepository.getInstance((Application) itemView.getContext().getApplicationContext());
        if (preferencesRepository.isRelayBatteryLevelOn()) {
            // Visibility is set back to VISIBLE explicitly because a reused holder may have been
            // hidden by the GONE branch below.
            mAvatar.setVisibility(View.VISIBLE);
            int batteryPercentage = model.getLock().getBatteryPercentage();
            IseoBatteryLevel batteryLevel = model.getLock().getBatteryLevel();
            // A permanently powered device always gets the charging icon, whatever its percentage
            // reads.
            if (batteryLevel == IseoBatteryLevel.PERMANENT_POWERED_DEVICE) {
                mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_charging_100));
            } else {
                // Buckets of ten pick the icon by their lower bound. 47 falls in 40 to 49 and
                // shows battery_40, 9 shows the empty outline, and only exactly 100 shows the full
                // battery.
                if (batteryPercentage < 10) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_outline));
                }

                if (batteryPercentage >= 10 && batteryPercentage < 20) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_10));
                }

                if (batteryPercentage >= 20 && batteryPercentage < 30) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_20));
                }

                if (batteryPercentage >= 30 && batteryPercentage < 40) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_30));
                }

                if (batteryPercentage >= 40 && batteryPercentage < 50) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_40));
                }

                if (batteryPercentage >= 50 && batteryPercentage < 60) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_50));
                }

                if (batteryPercentage >= 60 && batteryPercentage < 70) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_60));
                }

                if (batteryPercentage >= 70 && batteryPercentage < 80) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_70));
                }

                if (batteryPercentage >= 80 && batteryPercentage < 90) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_80));
                }

                if (batteryPercentage >= 90 && batteryPercentage < 100) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery_90));
                }

                if (batteryPercentage == 100) {
                    mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.battery));
                }
            }
        } else {
            mAvatar.setVisibility(View.GONE);
        }

        // A new listener is installed on each bind so that it captures the current model,
        // callbacks and moduleStatus rather than those of an item shown earlier in this holder.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                View view;
                BottomSheetDialog dialog = null;
                // The sheet layout is inflated with no parent because the dialog becomes its
                // container through setContentView at the end.
                LayoutInflater inflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.bottomsheet_sofia, null);
                dialog = new BottomSheetDialog(itemView.getContext());
                AppCompatTextView bottomTitle = view.findViewById(R.id.bottom_title);
                bottomTitle.setText(model.getCredential().smartLock.getName().toUpperCase());
                RelativeLayout openLay = view.findViewById(R.id.open);
                RelativeLayout openStampLay = view.findViewById(R.id.open_stamp);
                RelativeLayout stampLay = view.findViewById(R.id.stamp);
                RelativeLayout faviconLay = view.findViewById(R.id.favorite);
                AppCompatImageView faviconImg = view.findViewById(R.id.favorite_icon);
                AppCompatTextView faviconTitle = view.findViewById(R.id.favorite_title);

                // Only the listed statuses hide actions. SOFIA_LOCKS leaves open and favourite,
                // SOFIA_STAMPINGS leaves stamp and favourite, and DISABLED leaves favourite alone.
                // Any other status keeps all four.
                switch (moduleStatus) {
                    case SOFIA_LOCKS:
                        stampLay.setVisibility(View.GONE);
                        openStampLay.setVisibility(View.GONE);
                        break;
                    case SOFIA_STAMPINGS:
                        openStampLay.setVisibility(View.GONE);
                        openLay.setVisibility(View.GONE);
                        break;
                    case DISABLED:
                        openStampLay.setVisibility(View.GONE);
                        openLay.setVisibility(View.GONE);
                        stampLay.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                // The sheet offers the action that would flip the current state, so a lock that is
                // not a favourite shows the filled star with the add text.
                if (!model.isFavorite()) {
                    faviconImg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.star));

                    faviconTitle.setText(itemView.getContext().getResources().getString(R.string.sofia_favorite_add));
                } else {
                    faviconImg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.star_outline));

                    faviconTitle.setText(itemView.getContext().getResources().getString(R.string.sofia_favorite_remove));
                }

                // dialog is assigned twice and so is not effectively final; this copy is the one
                // the anonymous listeners capture.
                BottomSheetDialog finalDialog = dialog;
                openLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sofiaCallbacks.openLock(model);

                        finalDialog.dismiss();
                    }
                });
                // Open-and-stamp runs openLock first and then stamping with true; the plain stamp
                // action passes false and does not open the lock.
                openStampLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sofiaCallbacks.openLock(model);
                        sofiaCallbacks.stamping(model, true);

                        finalDialog.dismiss();
                    }
                });
                stampLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sofiaCallbacks.stamping(model, false);

                        finalDialog.dismiss();
                    }
                });
                // Each action calls back before dismissing, so the callback runs while the sheet
                // is still on screen.
                faviconLay.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        sofiaCallbacks.switchFavorite(model);

                        finalDialog.dismiss();
                    }
                });

                // Content is set and the sheet shown only after every listener has been attached
                // to views inside it.
                dialog.setContentView(view);
                dialog.show();
            }
        });
    }
}
