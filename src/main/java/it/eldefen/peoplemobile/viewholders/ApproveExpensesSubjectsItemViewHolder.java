/*
 * Shows one subject in the approve-expenses subject list: its name, an expense counter and an
 * avatar, with a tap that navigates to that subject's expenses. When the subject has an avatar
 * hash but no cached Bitmap, bind asks the presenter for a LiveData of the avatar and observes it
 * forever. The observer hides the image while loading, then shows the decoded or default image and
 * removes itself. The fetched Bitmap is stored back on the subject, so a later bind of the same
 * subject hands it straight to Glide without a new request.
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
import it.eldefen.peoplemobile.presenters.ApproveExpensesSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.utils.BitmapUtil;

public class ApproveExpensesSubjectsItemViewHolder extends ApproveExpensesSubjectsViewHolder {
    @BindView(R.id.approve_expenses_subject_item_avatar)
    ShapeableImageView mAvatar;

    @BindView(R.id.approve_expenses_subject_item_name)
    MaterialTextView mText;

    @BindView(R.id.approve_expenses_subject_item_counter)
    MaterialTextView mNumberOfContainers;

    /**
     * The current avatar subscription is kept so releaseAvatarObserver can remove it; both fields
     * are null whenever nothing is being observed.
     */
    private LiveData<Payload<AvatarModel>> mAvatarLiveData;
    private Observer<Payload<AvatarModel>> mAvatarObserver;

    public ApproveExpensesSubjectsItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SubjectModel subject, boolean editEnabled, ApproveExpensesSubjectsFragmentPresenter presenter) {
        super.bind(subject,editEnabled,presenter);

        // Sends the subject as a Parcelable plus the edit flag to the expenses screen.
        // NavController throws IllegalArgumentException when the action can't be run from the
        // current destination; that exception is printed and the tap has no other effect.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Bundle bundle = new Bundle();

                bundle.putParcelable("ARG_APPROVE_EXPENSES_SUBJECT", subject);
                bundle.putBoolean("ARG_APPROVE_EXPENSES_EDIT_ENABLED",editEnabled);
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_approveExpensesSubjectsFragment_to_approveExpensesFragment, bundle, null, null);
                }catch (IllegalArgumentException e){
                    e.printStackTrace();
                }
            }
        });

        mText.setText(subject.getName());

        // With zero expenses the counter text is cleared. A count of 1 uses the singular string
        // and any other count the plural, e.g. 3 followed by the plural string.
        if(subject.getNumberOfExpenses()!=0) {
            mNumberOfContainers.setText(String.format("%d %s", subject.getNumberOfExpenses(), subject.getNumberOfExpenses() == 1 ? itemView.getContext().getResources().getString(R.string.container) : itemView.getContext().getResources().getString(R.string.containers)));
        }else{
            mNumberOfContainers.setText("");
        }

        // Drops any subscription left from an earlier bind of this recycled holder before a new
        // one starts, so an older request can no longer draw into this row's avatar.
        releaseAvatarObserver();
        // A fetch starts only when there is a hash and no cached Bitmap. Otherwise the else branch
        // gives Glide the cached Bitmap, and if that is null the fallback shows the account
        // drawable.
        if(!subject.getAvatarSha().isEmpty() && subject.getAvatar()==null){
            //carico l'avatar
            mAvatarLiveData = presenter.getAvatar(subject.getAvatarSha());
            mAvatarObserver = new Observer<Payload<AvatarModel>>() {
                @Override
                public void onChanged(Payload<AvatarModel> avatarModelPayload) {
                    // A null payload is ignored and the avatar stays as it is.
                    if(avatarModelPayload!=null) {
                        switch (avatarModelPayload.getStatus()) {
                            case IN_PROGRESS:
                                // The image is hidden while the request runs, so the previous
                                // row's avatar doesn't show in the meantime.
                                mAvatar.setVisibility(View.GONE);
                                break;
                            case SUCCESS:
                                Bitmap bitmap = BitmapUtil.stringToBitmap(avatarModelPayload.getContent().getBase64());

                                Glide.with(StaticContext.getContext())
                                        .load(bitmap)
                                        .fallback(R.drawable.account)
                                        .placeholder(R.drawable.account)
                                        .into(mAvatar);
                                mAvatar.setVisibility(View.VISIBLE);

                                // Caches the Bitmap on the subject so a rebind skips the request;
                                // the observer is then removed because the result is final.
                                subject.setAvatar(bitmap);
                                releaseAvatarObserver();

                                break;
                            case FAILED:
                                Glide.with(StaticContext.getContext())
                                        .load(R.drawable.account)
                                        .fallback(R.drawable.account)
                                        .placeholder(R.drawable.account)
                                        .into(mAvatar);
                                mAvatar.setVisibility(View.VISIBLE);
                                // A failure shows the default drawable and also stops observing,
                                // so a later emission can't replace it.
                                releaseAvatarObserver();
                                break;
                        }
                    }
                }
            };
            // observeForever is not tied to a lifecycle, so the observer stays registered until
            // releaseAvatarObserver runs on SUCCESS, on FAILED or at the next bind.
            mAvatarLiveData.observeForever(mAvatarObserver);
        }else{
            Glide.with(StaticContext.getContext())
                    .load(subject.getAvatar())
                    .fallback(R.drawable.account)
                    .placeholder(R.drawable.account)
                    .into(mAvatar);
            mAvatar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the current observer and forgets both references; with nothing registered it does
     * nothing, so calling it from inside onChanged or twice in a row is harmless.
     */
    private void releaseAvatarObserver() {
        if(mAvatarLiveData!=null){
            mAvatarLiveData.removeObserver(mAvatarObserver);
            mAvatarLiveData=null;
            mAvatarObserver=null;
        }
    }
}
