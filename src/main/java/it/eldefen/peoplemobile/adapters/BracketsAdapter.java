/*
 * Displays time card brackets in a RecyclerView, and the holder binds each row together with the
 * click callback given to the constructor. setData replaces the list and animates the change by
 * diffing the new list against the old one, with move detection on.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnTimeCardBracketClick;
import it.eldefen.peoplemobile.models.TimeCardBracket;
import it.eldefen.peoplemobile.utils.BracketsDiffUtil;
import it.eldefen.peoplemobile.viewholders.TimeCardBracketViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BracketsAdapter extends RecyclerView.Adapter<TimeCardBracketViewHolder> {

    private List<TimeCardBracket> mItems = new ArrayList<>();
    /**
     * Passed unchanged to every holder on bind, so all rows share one click listener.
     */
    OnTimeCardBracketClick mCallback;

    public BracketsAdapter(OnTimeCardBracketClick callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public TimeCardBracketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bracket, parent, false);
        return new TimeCardBracketViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeCardBracketViewHolder holder, int position) {
        holder.bind(mItems.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void setData(List<TimeCardBracket> items) {
        // The diff runs against the old list before the swap; dispatch follows the swap, so
        // rebinding reads the new items.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BracketsDiffUtil(items, mItems), true);

        mItems = items;

        result.dispatchUpdatesTo(this);
    }
}
