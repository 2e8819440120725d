/*
 * Shows one reservation of a request detail as a list row with no click handling. bind() picks an
 * avatar drawable from the row position and fills the time span, category, status and place texts.
 * It shows each of the two note fields only when that note has text.
 */
package it.eldefen.peoplemobile.viewholders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.RequestDetailReservationModel;

public class ReservationViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.reservation_item_when) MaterialTextView mWhen;
    @BindView(R.id.reservation_item_status) MaterialTextView mStatus;
    @BindView(R.id.reservation_item_what) MaterialTextView mWhat;
    @BindView(R.id.reservation_item_where) MaterialTextView mWhere;
    @BindView(R.id.reservation_item_employee_notes) MaterialTextView mEmployeeNotes;
    @BindView(R.id.reservation_item_boss_notes) MaterialTextView mBossNotes;
    @BindView(R.id.reservation_item_avatar) ShapeableImageView mAvatar;

    public ReservationViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * position is used only to choose the avatar drawable by name.
     */
    public void bind(RequestDetailReservationModel reservation, int position) {

        // The drawable is looked up by name at runtime, for example position 3 gives "alpha_3" in
        // the app's package. getIdentifier returns 0 when no drawable has that name.
        mAvatar.setImageResource(itemView.getContext().getResources().getIdentifier(
                "alpha_" +
                        String.valueOf(position),
                "drawable",
                itemView.getContext().getPackageName()
        ));

        // Start and end are shown as "start > end".
        mWhen.setText(String.format("%s > %s", reservation.getInizioText(), reservation.getFineText()));
        mWhat.setText(reservation.getCategoriaText());
        mStatus.setText(reservation.getStatoText());
        mWhere.setText(reservation.getSedeText());

        // Notes that are null or empty are hidden with GONE. A recycled row could still be visible
        // from an earlier item, so the else branch must set the visibility.
        if(reservation.getInformazioni() != null && !reservation.getInformazioni().isEmpty()) {
            mBossNotes.setText(reservation.getInformazioni());
            mBossNotes.setVisibility(View.VISIBLE);
        } else {
            mBossNotes.setVisibility(View.GONE);
        }

        // The employee note follows the same rule as the note above. The old text stays in the
        // view while it is hidden.
        if(reservation.getNotaDipendenteText() != null && !reservation.getNotaDipendenteText().isEmpty()) {
            mEmployeeNotes.setText(reservation.getNotaDipendenteText());
            mEmployeeNotes.setVisibility(View.VISIBLE);
        } else {
            mEmployeeNotes.setVisibility(View.GONE);
        }
    }
}
