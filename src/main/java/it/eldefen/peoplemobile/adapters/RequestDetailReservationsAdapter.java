/*
 * Adapts a fixed list of reservations to a RecyclerView. The list comes once through the
 * constructor and there is no setter, so the rows change only if the caller edits that same list
 * and notifies. Every row uses one layout and gets its reservation along with a 1-based index.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.RequestDetailReservationModel;
import it.eldefen.peoplemobile.viewholders.ReservationViewHolder;

import java.util.List;

/**
 * One row per reservation of a request detail, in the order given.
 */
public class RequestDetailReservationsAdapter extends RecyclerView.Adapter<ReservationViewHolder> {

    /**
     * Kept by reference; it must not be null, since getItemCount calls size on it.
     */
    private List<RequestDetailReservationModel> mReservations;

    public RequestDetailReservationsAdapter(List<RequestDetailReservationModel> reservations) {
        this.mReservations = reservations;
    }

    @NonNull
    @Override
    public ReservationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_reservation, parent, false);
        // There is a single view type, so every holder is built the same way.
        return new ReservationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReservationViewHolder holder, int position) {
        // Numbered from 1, like the workflow rows.
        holder.bind(mReservations.get(position), position + 1);
    }

    @Override
    public int getItemCount() {
        return mReservations.size();
    }
}
