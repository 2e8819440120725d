/*
 * Fills one row of a temporary-document list with a file-type icon, the title and the formatted
 * creation date, and reports clicks to a callback. Unlike the regular document row, it has no
 * status dots or tags. bind resets every view and both listeners, so it must run on each reuse of
 * the holder.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnDocksTemporaryDocumentClick;
import it.eldefen.peoplemobile.models.DocksTemporaryDocument;
import it.eldefen.peoplemobile.utils.DateUtils;

public class DocksTemporaryDocumentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.document_creation_date)
    MaterialTextView mCreationDate;

    @BindView(R.id.avatar)
    ShapeableImageView mIcon;

    @BindView(R.id.document_title)
    MaterialTextView mDescription;

    public DocksTemporaryDocumentsViewHolder(View itemView) {
        super(itemView);

        // Fills the three @BindView fields; bind would dereference null views without this step.
        ButterKnife.bind(this, itemView);

    }

    /**
     * Sets the views from document and replaces the click and long-click listeners, so a recycled
     * row acts on its current document only.
     */
    public void bind(final DocksTemporaryDocument document, final OnDocksTemporaryDocumentClick callback) {

        // Uppercasing makes the match case-insensitive. The cases below expect a leading dot on
        // the extension.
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
            // An unlisted extension, or one without its dot, gets the information icon.
            default:
                mIcon.setImageResource(R.drawable.information_outline);
                break;
        }

        // The callback receives null in place of a category, then the id, then the raw creation
        // date string in the third position, where the regular document row passes the file name.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(null, document.getId(), document.getCreationDate());
            }
        });

        mDescription.setText(document.getFileName());

        // The input pattern needs seven fractional-second digits. The output spells out the
        // weekday and month names.
        mCreationDate.setText(DateUtils.getStringDate(document.getCreationDate(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS", "EEEE dd MMMM yyyy"));

        // Returning true consumes the long press, so the click callback does not also fire.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                invertMarquee();
                return true;
            }
        });

    }

    /**
     * A marquee TextView scrolls only while selected, so toggling the selection starts or stops
     * scrolling of a long title.
     */
    private void invertMarquee() {
        mDescription.setSelected(!mDescription.isSelected());
    }

}
