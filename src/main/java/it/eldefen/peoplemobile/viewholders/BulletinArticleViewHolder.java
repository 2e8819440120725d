/*
 * Fills one bulletin article row and makes it open that article's detail screen when tapped. bind
 * writes the title, category and formatted date, tints the avatar from the article's own hex color
 * or a default blue, and picks the avatar image. A pinned article gets the pin image. Otherwise,
 * an article dated on a day after the cutoff of five days before today gets the "new" image, and
 * older ones get the plain bulletin image.
 */
package it.eldefen.peoplemobile.viewholders;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.misc_objects.SingleClickListener;
import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class BulletinArticleViewHolder extends RecyclerView.ViewHolder {

    private static final String ATTACHMENT_TAG = "attachment";

    @BindView(R.id.article_title)
    AppCompatTextView mTitle;

    @BindView(R.id.article_category)
    AppCompatTextView mOwner;

    @BindView(R.id.article_date)
    AppCompatTextView mDate;

    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;

    @BindView(R.id.avatar)
    ShapeableImageView mAvatar;


    public BulletinArticleViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView, so bind can only run after this constructor.
        ButterKnife.bind(this,itemView);
    }

    public void bind (BulletinArticleModel article) {

        // A new listener replaces the old one on each bind, so a recycled row always navigates
        // with the article it shows now.
        itemView.setOnClickListener(new SingleClickListener(250) {
            @Override
            public void performClick(View v) {
                Bundle navArgs = new Bundle();
                navArgs.putParcelable("ARG_SELECTED_ARTICLE", article);
                // navigate throws IllegalArgumentException when the action can't be resolved from
                // the current destination; the stack trace is printed and the tap does nothing.
                try {
                    Navigation.findNavController(itemView)
                            .navigate(R.id.action_bulletinFragment_to_bulletinFragmentDetail, navArgs, null, null);
                }
                catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        mTitle.setText(article.getTitle());
        mDate.setText(DateUtils.getStringFormat(article.getTimeStamp(), "EEEE dd MMMM yyyy"));
        mOwner.setText(article.getCategory());
        // The stored color has no leading '#', so one is added: "1E88E5" becomes "#1E88E5". An
        // empty or null value falls back to the app blue, and a string Color.parseColor can't read
        // makes it throw.
        if(article.getColor()!=null && !article.getColor().isEmpty()) {
            mAvatar.setColorFilter(Color.parseColor("#" + article.getColor()));
        }
        else {
            mAvatar.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.new_eldefen_blue_500));
        }

        // Cuts the article time down to local midnight of its day. The added millisecond moves a
        // stamp of 23:59:59.999 onto the next day. HOUR and AM_PM are set last, so midnight comes
        // out the same whichever field group Calendar resolves from.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(article.getTimeStamp()+1);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);

        Calendar today = new GregorianCalendar();
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.HOUR, 0);
        today.set(Calendar.AM_PM, Calendar.AM);
        // The cutoff is midnight five days back. If today is day T, an article from T-4 has
        // midnight T-4, which is after T-5, so it is "new". One from T-5 equals the cutoff and is
        // not after it.
        today.add(Calendar.DATE, -5);

        // The pinned check comes first, so a pinned article never shows the "new" image, however
        // recent it is.
        if(article.getPinned()) {
            mAvatar.setImageResource(R.drawable.pin);
        }
        else if(calendar.after(today)) {
            mAvatar.setImageResource(R.drawable.new_box);
        }
        else {
            mAvatar.setImageResource(R.drawable.bulletin_board);
        }
    }

}
