/*
 * Shows one account row in a RecyclerView list: the constructor binds the four views through
 * ButterKnife, and bind fills them from an AccountModel and wires the row tap. The avatar string
 * is turned into a Bitmap and handed to Glide, which shows the account drawable while loading and
 * also when that Bitmap is null. A tap passes the account's email and profile id to the
 * OnAccountClick callback.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.extensions.StaticContext;
import it.eldefen.peoplemobile.interfaces.OnAccountClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.AccountModel;
import it.eldefen.peoplemobile.utils.BitmapUtil;

public class AccountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.account_subject_item_name)
    MaterialTextView mFullname;

    @BindView(R.id.account_subject_item_email)
    MaterialTextView mEmail;

    @BindView(R.id.account_subject_item_avatar)
    ShapeableImageView mAvatar;

    @BindView(R.id.account_subject_item_workarea)
    MaterialTextView mWorkArea;

    public AccountViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the four @BindView fields from itemView; bind uses those fields, so this must have
        // run first.
        ButterKnife.bind(this, itemView);
    }

    public void bind(AccountModel account, OnAccountClick callback){
        Glide.with(StaticContext.getContext())
                .load(BitmapUtil.stringToBitmap(account.getAvatar()))
                .fallback(R.drawable.account)
                .placeholder(R.drawable.account)
                .into(mAvatar);
        mEmail.setText(account.getEmail());
        mFullname.setText(account.getFullName());
        mWorkArea.setText(account.getWorkArea());

        // The listener captures this account, and setOnClickListener replaces the old one, so a
        // recycled holder reports the row it was last bound to.
        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                callback.onClick(account.getEmail(),account.getProfileId());
            }
        });
    }
}
