/*
 * A time card row for an anomaly, showing its code and description joined by a dash, with the icon
 * tinted a fixed purple.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.TimeCardAnomaly;
import it.eldefen.peoplemobile.models.TimeCardItem;

import java.text.MessageFormat;

public class TimeCardAnomalyItemViewHolder extends TimeCardItemViewHolder {

    @BindView(R.id.anomaly_code)
    MaterialTextView mCode;
    @BindView(R.id.anomaly_icon)
    ShapeableImageView mIcon;

    public TimeCardAnomalyItemViewHolder(@NonNull View v) {
        super(v);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(TimeCardItem item, final String dayId) {
        // The adapter must pass a TimeCardAnomaly here; any other TimeCardItem fails with a
        // ClassCastException.
        final TimeCardAnomaly anomaly = (TimeCardAnomaly) item;

        // MessageFormat fills the placeholders in order, so code A1 with description Late reads A1
        // - Late.
        mCode.setText(MessageFormat.format("{0} - {1}", anomaly.getCode(), anomaly.getDescription()));
        mIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.md_deep_purple_400));
    }
}
