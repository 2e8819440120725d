/*
 * Fills one row of a document list: a file-type icon, three status dots, the title, the formatted
 * creation date and the tags. The dots come from the document's expiration date plus its day
 * offsets, compared with the current clock at bind time. bind must run each time the holder is
 * reused, because it resets every view and both listeners.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnDocksDocumentClick;
import it.eldefen.peoplemobile.models.DocksDocument;
import it.eldefen.peoplemobile.utils.DateUtils;

public class DocksDocumentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.document_creation_date)
    MaterialTextView mCreationDate;

    @BindView(R.id.avatar)
    ShapeableImageView mIcon;

    @BindView(R.id.document_dot_expired)
    ShapeableImageView mDotExpired;

    @BindView(R.id.document_dot_expiring)
    ShapeableImageView mDotExpiring;

    @BindView(R.id.document_dot_archived)
    ShapeableImageView mDotArchived;

    @BindView(R.id.document_title)
    MaterialTextView mDescription;

    @BindView(R.id.document_tags)
    MaterialTextView mTags;


    public DocksDocumentsViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields through the generated binding class; bind would fail on null
        // views if this did not run.
        ButterKnife.bind(this, itemView);

    }

    /**
     * The icon comes from the extension, and each dot is set to visible or GONE. The click passes
     * category, id and file name to callback, and a long click toggles title scrolling.
     */
    public void bind(final DocksDocument document, final OnDocksDocumentClick callback) {

        int daysToExpiration = document.getDaysToExpiration();
        int daysPastExpiration = document.getDaysPastExpiration();

        // Status dots are driven by day offsets around the expiration date
        long daysToExpirationMillis = daysToExpiration * 86400000L;
        long daysPastExpirationMillis = daysPastExpiration * 86400000L;
        long expirationDateMillis = DateUtils.getMillis(document.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss");
        long expirationDateDaysToExpirationMillis = expirationDateMillis - daysToExpirationMillis;
        long expirationDateDaysPastExpirationMillis = expirationDateMillis + daysPastExpirationMillis;
        // Worked example: with expiration E set 10 days ago, daysToExpiration 30 and
        // daysPastExpiration 20, expired and expiring are both true because now is past E and past
        // E minus 30 days. Archived stays false until 10 more days pass. A negative E disables
        // each of the three dots.
        boolean isExpired = !(expirationDateMillis < 0) && System.currentTimeMillis() > expirationDateMillis;
        boolean isExpiring = !(expirationDateDaysToExpirationMillis < 0) && System.currentTimeMillis() > expirationDateDaysToExpirationMillis;
        boolean isArchived = !(expirationDateDaysPastExpirationMillis < daysPastExpirationMillis) && System.currentTimeMillis() > expirationDateDaysPastExpirationMillis;

        // Uppercasing makes the match case-insensitive. The cases expect a leading dot, so "pdf"
        // without one falls to the default icon.
        String extension = document.getFileExtension().toUpperCase();

        switch (extension) {
            case ".PDF":
                mIcon.setImageResource(R.drawable.file_pdf_box);
                break;
            case ".PPT":
            case ".PPTX":
            case ".GSLIDES":
            case ".ODP":
                mIcon.setImageResource(R.drawable.file_powerpoint_box);
                break;
            case ".GDOC":
            case ".DOC":
            case ".DOCX":
            case ".ODM":
                mIcon.setImageResource(R.drawable.file_word_box);
                break;
            case ".GSHEET":
            case ".XLS":
            case ".XLSX":
            case ".ODS":
                mIcon.setImageResource(R.drawable.file_excel_box);
                break;
            case ".ZIP":
            case ".7Z":
            case ".RAR":
                mIcon.setImageResource(R.drawable.zip_box);
                break;
            case ".TXT":
            case ".RTF":
                mIcon.setImageResource(R.drawable.text_box);
                break;
            case ".JPG":
            case ".PNG":
            case ".BMP":
            case ".WEBP":
            case ".GIF":
                mIcon.setImageResource(R.drawable.image);
                break;
            case ".CSV":
            case ".HTM":
            case ".HTML":
            case ".XML":
                mIcon.setImageResource(R.drawable.file_xml);
                break;
            case ".AAC":
            case ".WAV":
            case ".OGG":
            case ".MP3":
                mIcon.setImageResource(R.drawable.file_music_note);
                break;
            // Any unlisted extension gets the information icon.
            default:
                mIcon.setImageResource(R.drawable.information_outline);
                break;
        }

        // The listener is replaced on every bind, so a recycled row always reports the document it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(document.getCategory(), document.getId(), document.getFileName());
            }
        });

        // Each dot is set on every bind, so a reused row never keeps a stale dot. GONE also frees
        // the space of a hidden dot.
        mDotExpiring.setVisibility(isExpiring ? View.VISIBLE : View.GONE);
        mDotExpired.setVisibility(isExpired ? View.VISIBLE : View.GONE);
        mDotArchived.setVisibility(isArchived ? View.VISIBLE : View.GONE);

        mDescription.setText(document.getFileName());

        // The input pattern expects seven fractional-second digits. The output gives the full
        // weekday name, a two-digit day, the full month name and the year.
        mCreationDate.setText(DateUtils.getStringDate(document.getCreationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", "EEEE dd MMMM yyyy"));

        // Null or empty tags show the localized no_tags text instead of a blank line.
        String tags = document.getTags() != null && !document.getTags().isEmpty() ? document.getTags(): itemView.getContext().getResources().getString(R.string.no_tags);

        mTags.setText(tags);

        // Returning true consumes the long press, so the normal click does not also fire.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                invertMarquee();
                return true;
            }
        });

    }
    /**
     * A TextView with marquee ellipsizing scrolls only while it is selected, so flipping the
     * selection starts or stops the scrolling of the title.
     */
    private void invertMarquee() {
        mDescription.setSelected(!mDescription.isSelected());
    }

}
