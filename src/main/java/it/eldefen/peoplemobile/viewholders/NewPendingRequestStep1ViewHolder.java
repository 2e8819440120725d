/*
 * Shows one request configuration as a list row and, on tap, opens the second step of the
 * new-request flow. The constructor binds the views and keeps the Bundle it was given. bind()
 * fills the color tint, icon, description and code name from a RequestConfigModel and installs a
 * click listener. That listener puts the chosen model into the held Bundle and passes it to the
 * navigation action.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.RequestConfigModel;

public class NewPendingRequestStep1ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.new_request_item_avatar) ShapeableImageView mAvatar;
    @BindView(R.id.new_request_item_description) MaterialTextView mDescription;
    @BindView(R.id.new_request_item_codename) MaterialTextView mCodeName;

    /**
     * Navigation arguments shared by every click on this holder. When the caller passes a Bundle,
     * that same object is written to, so the caller's Bundle also gains the selected-request key.
     * Later clicks overwrite that one key.
     */
    private Bundle mBundle;

    public NewPendingRequestStep1ViewHolder(@NonNull View itemView, Bundle bundle) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mBundle = bundle;
    }

    public void bind(RequestConfigModel request) {

        // The stored color has no leading '#', so "FF0000" becomes "#FF0000". Color.parseColor
        // throws IllegalArgumentException on a malformed value. A null or empty color clears any
        // earlier tint.
        if (request.getColor() != null && !request.getColor().isEmpty()) mAvatar.setColorFilter(Color.parseColor("#" + request.getColor()));
        else mAvatar.clearColorFilter();
        mDescription.setText(request.getDescription());
        // The tint set above stays on the ImageView after the image resource changes, so the color
        // applies to this icon.
        mAvatar.setImageResource(request.getType().getIcon());
        mCodeName.setText(request.getCodeName());

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {

                // A null Bundle from the constructor is replaced once with a new one and kept, so
                // later clicks reuse it.
                if(mBundle != null) {
                    mBundle.putParcelable("ARG_SELECTED_REQUEST_CONFIG", request);
                } else {
                    mBundle = new Bundle();
                    mBundle.putParcelable("ARG_SELECTED_REQUEST_CONFIG", request);
                }

                // navigate throws IllegalArgumentException when the action cannot be used from the
                // current destination. Here it is printed and the click is ignored.
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_newPendingRequestFragment_to_newPendingRequestFragmentStep2,
                            mBundle, null, null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
