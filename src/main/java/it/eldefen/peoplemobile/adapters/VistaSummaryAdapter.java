/*
 * Feeds a RecyclerView with summary items, each bound through its own view holder inflated from
 * one row layout. setData compares the new list with the current one using VistaSummaryDiffUtil
 * and sends only the resulting inserts, removals and changes, instead of redrawing everything.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.VistaSummaryItemModel;
import it.eldefen.peoplemobile.utils.VistaSummaryDiffUtil;
import it.eldefen.peoplemobile.viewholders.VistaSummaryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VistaSummaryAdapter extends RecyclerView.Adapter<VistaSummaryViewHolder> {

    /**
     * Starts empty so the count is 0 and the first setData reports every item as inserted.
     */
    private List<VistaSummaryItemModel> mItems = new ArrayList<>();

    @NonNull
    @Override
    public VistaSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_vista_summary_item, parent,false);
        return new VistaSummaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VistaSummaryViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public void setData(List<VistaSummaryItemModel> items) {
        // Computed before mItems is replaced, because the diff needs both lists; false turns off
        // move detection.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VistaSummaryDiffUtil(items,mItems),false);
        mItems = items;
        // Dispatched after the swap so that rebinding reads positions from the new list.
        diffResult.dispatchUpdatesTo(this);
    }
}
