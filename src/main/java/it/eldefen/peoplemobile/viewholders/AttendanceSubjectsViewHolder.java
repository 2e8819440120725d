/*
 * Renders one person in the attendance list with full name, a present or absent label with a
 * colored dot, the stampings joined into one line, and an avatar. bind runs on every reuse of the
 * holder, so each call resets all views and detaches the avatar observer of the previous item
 * before possibly attaching a new one. The avatar is taken from the bitmap stored on the
 * AttendanceModel when there is one. Otherwise it is requested from the presenter as LiveData, and
 * a successful result is cached back onto the model.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;
import it.eldefen.peoplemobile.models.AttendanceModel;
import it.eldefen.peoplemobile.models.AttendanceStampingModel;
import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.AttendanceSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.utils.BitmapUtil;

public class AttendanceSubjectsViewHolder extends AttendanceViewHolder {

    @BindView(R.id.attendance_subject_item_name)
    MaterialTextView mName;
    @BindView(R.id.attendance_subject_item_avatar)
    ShapeableImageView mAvatar;
    @BindView(R.id.attendance_subject_item_status)
    MaterialTextView mStatus;
    @BindView(R.id.attendance_subject_item_stampings)
    MaterialTextView mStampings;
    @BindView(R.id.attendance_subject_item_dot)
    ShapeableImageView mDot;

    /**
     * The LiveData observed for this row and its observer; mAvatarData is null when nothing is
     * attached.
     */
    private LiveData<Payload<AvatarModel>> mAvatarData;
    private Observer<Payload<AvatarModel>> mAvatarObserver;

    public AttendanceSubjectsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bind(AttendanceModel subject, AttendanceSubjectsFragmentPresenter presenter) {

        // Example: name N and surname S give "N S"; a null part prints as "null".
        mName.setText(String.format("%s %s", subject.getName(), subject.getSurname()));
        // Both branches set the text and the dot color, so a recycled row never keeps the previous
        // person's state.
        if (subject.getAttendance()) {
            mStatus.setText(itemView.getResources().getString(R.string.present));
            mDot.setBackgroundColor(ContextCompat.getColor(StaticContext.getContext(), R.color.app_attendance_yes));
        } else {
            mStatus.setText(itemView.getResources().getString(R.string.absent));
            mDot.setBackgroundColor(ContextCompat.getColor(StaticContext.getContext(), R.color.app_attendance_no));
        }

        // Each stamping adds its direction followed directly by its timestamp, and " - " separates
        // entries but is skipped after the last index. Example: stampings printing as IN, 08:00
        // and OUT, 12:00 give "IN08:00 - OUT12:00".
        StringBuilder stampings = new StringBuilder();
        for (int i = 0; i < subject.getStampings().size(); i++) {
            AttendanceStampingModel s = subject.getStampings().get(i);
            stampings.append(s.getDirection());
            stampings.append(s.getTimestamp());
            if (i != subject.getStampings().size() - 1) {
                stampings.append(" - ");
            }
        }
        // An empty list yields an empty string, so the line is hidden rather than shown blank.
        if (!stampings.toString().isEmpty()) {
            mStampings.setText(stampings.toString());
            mStampings.setVisibility(View.VISIBLE);
        } else {
            mStampings.setVisibility(View.GONE);
        }


        // Detach the observer of an earlier bind so it cannot fill this row
        if (mAvatarData != null) {
            // mAvatarObserver stays set here, but it is only used together with a non-null
            // mAvatarData.
            mAvatarData.removeObserver(mAvatarObserver);
            mAvatarData = null;
        }

        // Fetch the avatar only when it has a hash and is not cached on the model yet
        if (!subject.getAvatarSha().isEmpty() && subject.getAvatar() == null) {
            // observeForever takes no LifecycleOwner, so the observer is removed once the avatar
            // loads or fails, or when the row is bound again. getAvatarSha() must be non-null for
            // the check above.
            final LiveData<Payload<AvatarModel>> avatarData = presenter.getAvatar(subject.getAvatarSha());
            // Also held in a final local, so the observer removes itself from the exact LiveData
            // it was attached to, even after a later bind has replaced mAvatarData.
            mAvatarData = avatarData;
            // IN_PROGRESS only hides the avatar and keeps observing. SUCCESS and FAILED both show
            // an image and then detach the observer.
            mAvatarObserver = new Observer<Payload<AvatarModel>>() {
                @Override
                public void onChanged(Payload<AvatarModel> avatarModelPayload) {
                    if (avatarModelPayload != null) {
                        switch (avatarModelPayload.getStatus()) {
                            case SUCCESS:
                                Bitmap image = BitmapUtil.stringToBitmap(avatarModelPayload.getContent().getBase64());
                                Glide.with(StaticContext.getContext())
                                        .load(image)
                                        .fallback(R.drawable.account)
                                        .placeholder(R.drawable.account)
                                        .into(mAvatar);
                                mAvatar.setVisibility(View.VISIBLE);
                                // Caching the decoded bitmap on the model sends the next bind of
                                // this item to the else branch without a new request.
                                subject.setAvatar(image);
                                // The fields still point at this observer afterwards, and a later
                                // removeObserver for an observer that is no longer registered does
                                // nothing.
                                avatarData.removeObserver(this);
                                break;
                            case FAILED:
                                Glide.with(StaticContext.getContext())
                                        .load(R.drawable.account)
                                        .fallback(R.drawable.account)
                                        .placeholder(R.drawable.account)
                                        .into(mAvatar);
                                mAvatar.setVisibility(View.VISIBLE);
                                avatarData.removeObserver(this);
                                break;
                            case IN_PROGRESS:
                                mAvatar.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            };
            // observeForever delivers an existing value immediately, so a finished result can
            // complete and detach within this call.
            avatarData.observeForever(mAvatarObserver);
        } else {
            // Reached when the model already holds a bitmap or the hash is empty; a null bitmap
            // makes Glide show the fallback account drawable.
            Glide.with(StaticContext.getContext())
                    .load(subject.getAvatar())
                    .fallback(R.drawable.account)
                    .placeholder(R.drawable.account)
                    .into(mAvatar);
            mAvatar.setVisibility(View.VISIBLE);
        }
    }
}
