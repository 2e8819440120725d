/*
 * Shows one news item as a list row and, on tap, opens its detail screen. bind() fills the HTML
 * message, origin label, status-tinted origin icon and a relative timestamp. It then installs a
 * click listener that sends the NewsModel as a Parcelable argument.
 */
package it.eldefen.peoplemobile.viewholders;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.utils.DateUtils;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.notification_text) MaterialTextView mText;
    @BindView(R.id.notification_date) MaterialTextView mTimestamp;
    @BindView(R.id.avatar) ShapeableImageView mAvatar;
    @BindView(R.id.notification_category) MaterialTextView mTitle;

    public NewsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(NewsModel news) {

        // The message is parsed as HTML, so markup in it is shown as formatting and not as literal
        // tags.
        mText.setText(Html.fromHtml(news.getMessage()));
        mTitle.setText(news.getOrigin().getLabel());
        // getStatus().getColor() is a color resource id, and ContextCompat turns it into an ARGB
        // value for the current context.
        mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), news.getStatus().getColor()));

        // The timestamp string is first converted to milliseconds by DateUtils. That number is
        // then passed to getRelativeTime for display.
        long timeStamp = DateUtils.getMillisAutoPattern(news.getTimestamp());
        mTimestamp.setText(DateUtils.getRelativeTime(timeStamp));

        mAvatar.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), news.getOrigin().getIcon()));

        itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {

                // A new Bundle is built on every click, so no arguments carry over between taps or
                // between recycled rows.
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_SELECTED_NEWS", news);

                // An action that is not valid from the current destination throws
                // IllegalArgumentException. It is printed, and the tap does nothing.
                try {
                    Navigation.findNavController(itemView).navigate(R.id.action_newsFragment_to_newsFragmentDetail,
                            bundle, null, null);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
