/*
 * Shows one timecard record row: its code and duration, an icon picked by the record's kind and
 * tinted by its stored color, and a chip that opens the justification screen. The chip appears
 * only when the holder is editable and isAsng is true. The adapter builds the holder once with a
 * callback and the editable flag, then calls bind for each record the row is reused for. On a chip
 * tap the callback runs first; then the record and day id go into a Bundle, and the nav controller
 * found from the row navigates to the justification destination.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnTimeCardElementClick;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.TimeCardItem;
import it.eldefen.peoplemobile.models.TimeCardRecord;

public class TimeCardRecordItemViewHolder extends TimeCardItemViewHolder {

    /**
     * Set once in the constructor and invoked before navigation on every chip tap.
     */
    OnTimeCardElementClick mCallback;
    /**
     * Fixed for the holder's lifetime. When false, the chip stays hidden and bind attaches no chip
     * listener.
     */
    boolean mEditable;


    @BindView(R.id.record_code) MaterialTextView mCode;
    @BindView(R.id.record_duration) MaterialTextView mDuration;
    @BindView(R.id.record_icon) ShapeableImageView mIcon;
    @BindView(R.id.chip) Chip mChip;

    public TimeCardRecordItemViewHolder(View v, OnTimeCardElementClick callback, boolean editable) {
        super(v);
        ButterKnife.bind(this, itemView);
        mCallback = callback;
        mEditable = editable;
    }

    @Override
    public void bind(TimeCardItem item, @Nullable String dayId) {
        // The cast throws ClassCastException if the adapter routes any other TimeCardItem subtype
        // to this holder.
        TimeCardRecord record = (TimeCardRecord) item;
        mCode.setText(record.getCode());
        mDuration.setText(record.getDuration());
        // Only an unjustified absence on an editable timecard can be justified
        mChip.setVisibility(record.isAsng() && mEditable ? View.VISIBLE : View.GONE);
        if(record.isAsng()){
            mIcon.setImageResource(R.drawable.comment_alert);

            if(mEditable){
                // record and dayId are captured from this bind call, so rebinding the row replaces
                // the listener with one for the new record.
                mChip.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void performClick(View v) {
                        mCallback.onClick();
                        Bundle b = new Bundle();
                        b.putParcelable("ARG_TIMECARD_JUSTIFIABLE", record);
                        // dayId is nullable, so the destination can receive a null day id.
                        b.putString("ARG_TIMECARD_DAY_ID_FOR_JUSTIFIABLE", dayId);
                        Navigation.findNavController(itemView).navigate(R.id.action_timeCardFragment_to_timeCardJustifiable, b, null, null);
                    }
                });
            }

        }
        else if(record.isExtra()){
            mIcon.setImageResource(R.drawable.comment_check);
            // Extra and plain records clear any row-level click listener, so a tap on the row does
            // nothing.
            itemView.setOnClickListener(null);
        }
        else{
            mIcon.setImageResource(R.drawable.comment);
            itemView.setOnClickListener(null);
        }

        // The stored color has no leading '#', so "FF8800" is parsed as "#FF8800".
        // Color.parseColor throws IllegalArgumentException on a malformed value. A null color
        // clears any filter left from an earlier bind.
        if(record.getColor() != null) {
            mIcon.setColorFilter(Color.parseColor("#" + record.getColor()));
        } else {
            mIcon.clearColorFilter();
        }

    }
}
