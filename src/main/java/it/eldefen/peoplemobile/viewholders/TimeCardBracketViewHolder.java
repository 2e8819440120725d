/*
 * Shows one time card bracket as a description line and a duration line with start and end, styled
 * by whether the bracket can be justified. Justifiable brackets use the normal surface and text
 * colours and report taps to OnTimeCardBracketClick, while others are greyed out and ignore taps.
 */
package it.eldefen.peoplemobile.viewholders;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnTimeCardBracketClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.TimeCardBracket;

public class TimeCardBracketViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.bracket_line_1)
    MaterialTextView mLine1;
    @BindView(R.id.bracket_line_2)
    MaterialTextView mLine2;
    @BindView(R.id.timecard_item_background)
    ShapeableImageView mShape;

    private final ColorStateList mLine1DefaultColors;
    private final ColorStateList mLine2DefaultColors;


    public TimeCardBracketViewHolder(@NonNull View v) {
        super(v);


        ButterKnife.bind(this, itemView);
        // The layout's original text colours are saved once the views are found, so that a reused
        // holder that was greyed can restore them.
        mLine1DefaultColors = mLine1.getTextColors();
        mLine2DefaultColors = mLine2.getTextColors();
    }

    public void bind(final TimeCardBracket timeCardBracket, final OnTimeCardBracketClick callback) {
        if(!timeCardBracket.mIsJustifiable) {
            mShape.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_surface_another_variant));
            mLine1.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_on_surface_variant));
            mLine2.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.app_on_surface_variant));
            // Clearing the listener stops a reused holder from still reporting taps for a
            // justifiable bracket it showed earlier.
            mShape.setOnClickListener(null);
        } else {
            mShape.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.app_surface));
            mLine1.setTextColor(mLine1DefaultColors);
            mLine2.setTextColor(mLine2DefaultColors);
            mShape.setOnClickListener(new SingleClickListener() {
                @Override
                public void performClick(View v) {
                    callback.onClick(timeCardBracket);
                }
            });
        }
        mLine1.setText(timeCardBracket.mDescr);
        // Values are inserted as given: a duration of 01:30 running from 08:00 to 09:30 reads
        // 01:30 (08:00 - 09:30).
        mLine2.setText(String.format("%s (%s - %s)", timeCardBracket.mDuration, timeCardBracket.mStart, timeCardBracket.mEnd));
    }
}
