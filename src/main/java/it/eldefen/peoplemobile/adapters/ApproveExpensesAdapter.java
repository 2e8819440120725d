/*
 * Shows ContainerModel entries in a RecyclerView and picks one of five row layouts from each
 * entry's SelectableStatus. getItemViewType turns the status into a view type 0–4,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder gives the view holder the
 * entry, a click listener and the edit flag. A tap and a long tap both send the tapped entry to
 * the same selection callback. The owner can then hand a new list to setData, which diffs it
 * against the current one and dispatches the changes to the adapter.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.interfaces.ChangeSelectionCallbackApproveExpenses;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.utils.ApproveExpensesDiffUtil;
import it.eldefen.peoplemobile.viewholders.ApproveExpensesViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApproveExpensesAdapter extends RecyclerView.Adapter<ApproveExpensesViewHolder> {

    /**
     * Current rows, read by every other method; setData replaces the reference and nothing here
     * changes the list in place.
     */
    private List<ContainerModel> mContainers = new ArrayList<>();

    private ChangeSelectionCallbackApproveExpenses mCallback;

    /**
     * Passed to each view holder on bind; no setter exists, so it stays as given to the
     * constructor.
     */
    private boolean mEditEnabled;

    public ApproveExpensesAdapter(ChangeSelectionCallbackApproveExpenses callback, boolean editEnabled) {
        this.mCallback = callback;
        this.mEditEnabled = editEnabled;
    }

    @NonNull
    @Override
    public ApproveExpensesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // View type numbers match getItemViewType: 0 unselected, 1 selected, 2 processing, 3
        // error, 4 success.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_expenses_unselected, parent, false);
                break;
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_expenses_selected, parent, false);
                break;
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_expenses_processing, parent, false);
                break;
            }
            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_expenses_error, parent, false);
                break;
            }
            case 4: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_expenses_success, parent, false);
                break;
            }
        }
        return new ApproveExpensesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApproveExpensesViewHolder holder, int position) {
        // The listener looks the entry up by the position the holder reports at tap time instead
        // of capturing the bound entry, so it reads whatever list is current when the tap happens.
        holder.bind(mContainers.get(position), new SelectableItemViewCallback() {
            @Override
            public void onClick(int position) {
                mCallback.selectionChanged(mContainers.get(position));
            }

            @Override
            public void onLongClick(int position) {
                mCallback.selectionChanged(mContainers.get(position));
            }
        }, mEditEnabled);
    }

    @Override
    public int getItemViewType(int position) {
        SelectableStatus status = mContainers.get(position).getSelectionStatus();
        // An entry with no status yet is drawn with the unselected layout.
        if (status == null) {
            return 0;
        }

        switch (status) {
            case UNSELECTED: {
                return 0;
            }
            case SELECTED: {
                return 1;
            }
            case PROCESSING: {
                return 2;
            }
            case ERROR: {
                return 3;
            }
            case SUCCESS: {
                return 4;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return mContainers.size();
    }

    public void setData(List<ContainerModel> containerModels) {
        // The diff is computed before the field is swapped, so the old list is still reachable;
        // moves are not detected, so a reordered entry is reported as a removal plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ApproveExpensesDiffUtil(containerModels, this.mContainers), false);
        this.mContainers = containerModels;

        // Dispatching after the swap means counts and binds triggered by the notifications already
        // see the new list.
        diffResult.dispatchUpdatesTo(this);
    }
}
