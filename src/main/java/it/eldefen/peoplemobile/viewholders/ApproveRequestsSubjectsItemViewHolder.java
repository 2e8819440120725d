/*
 * Displays one subject in the approve-requests list with its name, number of pending requests and
 * avatar, and opens the pending-requests screen for that subject on tap. bind runs each time
 * RecyclerView reuses the holder, so it first detaches any avatar observer left by a previous
 * subject before wiring the new one. The avatar comes either from the bitmap already stored on the
 * SubjectModel or from the LiveData returned by the presenter. A successful result is saved back
 * onto the model so later binds skip the fetch.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.AvatarModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.presenters.PendingRequestsSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.utils.BitmapUtil;

public class ApproveRequestsSubjectsItemViewHolder extends ApproveRequestsSubjectsViewHolder {

    @BindView(R.id.approve_requests_subject_item_name)
    MaterialTextView mText;
    @BindView(R.id.approve_requests_subject_item_avatar)
    ShapeableImageView mAvatar;
    @BindView(R.id.approve_requests_subject_item_counter)
    MaterialTextView mNumberOfRequests;

    /**
     * Source and listener of the avatar request attached for this row; both are null when no fetch
     * is pending.
     */
    private LiveData<Payload<AvatarModel>> mAvatarLiveData;
    private Observer<Payload<AvatarModel>> mAvatarObserver;


    public ApproveRequestsSubjectsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Detaches the current avatar observer, if any, and forgets both references, so calling it
     * twice or with nothing attached has no effect.
     */
    private void removeAvatarObserver() {
        if (mAvatarLiveData != null && mAvatarObserver != null)
            mAvatarLiveData.removeObserver(mAvatarObserver);
        mAvatarLiveData = null;
        mAvatarObserver = null;
    }

    @Override
    public void bind(SubjectModel subject, boolean editEnabled, PendingRequestsSubjectsFragmentPresenter presenter) {
        super.bind(subject, editEnabled, presenter);
        // Must run before a new observer is attached, so that a late result for the previously
        // shown subject cannot draw into this reused row.
        removeAvatarObserver();
        // The listener captures this bind's subject and flag, so each rebind replaces it with one
        // for the current item.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();
                // The destination reads the subject and the edit flag from these two argument
                // keys.
                bundle.putParcelable("ARG_PENDING_REQUESTS_SUBJECT", subject);
                bundle.putBoolean("ARG_PENDING_REQUESTS_EDIT_ENABLED", editEnabled);
                // navigate throws IllegalArgumentException when the action is not reachable from
                // the current destination; the tap is then only logged.
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_approveRequestsSubjectsFragment_to_approveRequestsPendingRequestsFragment, bundle);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        mText.setText(subject.getName());
        // Example: a list with one request gives "1 " plus the singular string, and three give "3
        // " plus the plural string.
        if (subject.getRequests() != null)
            mNumberOfRequests.setText(String.format("%d %s", subject.getRequests().size(), subject.getRequests().size() == 1 ? itemView.getContext().getResources().getString(R.string.request) : itemView.getContext().getResources().getString(R.string.requests)));
        // Fetch the avatar only when it has a hash and is not cached on the model yet
        if (!subject.getAvatarSha().isEmpty() && subject.getAvatar() == null) {
            // observeForever takes no LifecycleOwner, so the observer is removed once the avatar
            // loads or fails, or when the row is bound again. getAvatarSha() must be non-null for
            // the check above.
            mAvatarLiveData = presenter.getAvatar(subject.getAvatarSha());
            // IN_PROGRESS hides the avatar and keeps listening. SUCCESS decodes the base64 content
            // to a bitmap, shows it and caches it, and FAILED shows the default account drawable.
            // Only these two final states remove the observer.
            mAvatarObserver = new Observer<Payload<AvatarModel>>() {
                @Override
                public void onChanged(Payload<AvatarModel> avatarModelPayload) {
                    if(avatarModelPayload != null) {
                        switch (avatarModelPayload.getStatus()) {
                            case SUCCESS:
                                Bitmap image = BitmapUtil.stringToBitmap(avatarModelPayload.getContent().getBase64());
                                Glide.with(StaticContext.getContext())
                                        .load(image)
                                        .fallback(R.drawable.account)
                                        .placeholder(R.drawable.account)
                                        .into(mAvatar);
                                mAvatar.setVisibility(View.VISIBLE);
                                // With the bitmap on the model, the next bind of this subject
                                // takes the else branch and makes no request.
                                subject.setAvatar(image);
                                removeAvatarObserver();
                                break;
                            case FAILED:
                                Glide.with(StaticContext.getContext())
                                        .load(R.drawable.account)
                                        .fallback(R.drawable.account)
                                        .placeholder(R.drawable.account)
                                        .into(mAvatar);
                                mAvatar.setVisibility(View.VISIBLE);
                                removeAvatarObserver();
                                break;
                            case IN_PROGRESS:
                                mAvatar.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            };
            // observeForever delivers an existing value at once, so an already finished result can
            // complete and detach the observer inside this call.
            mAvatarLiveData.observeForever(mAvatarObserver);
        } else {
            // Reached when the model already holds a bitmap or has an empty hash; a null bitmap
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
