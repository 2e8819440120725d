package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.StampingModel;
import it.eldefen.peoplemobile.viewholders.StampingViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stampings of the selected day in the stamping history, in the order given.
 */
public class StampingsAdapter extends RecyclerView.Adapter<StampingViewHolder> {

    private List<StampingModel> mStampings = new ArrayList<>();

    @NonNull
    @Override
    public StampingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_stamping, parent, false);
        return new StampingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StampingViewHolder holder, int position) {
        holder.bind(mStampings.get(position));
    }

    @Override
    public int getItemCount() {
        return mStampings.size();
    }

    public void setData(List<StampingModel> stampings) {
        // A copy, because the fragment keeps adding local stampings to the list it passed in.
        mStampings = new ArrayList<>(stampings);
        notifyDataSetChanged();
    }
}
