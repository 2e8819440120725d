/*
 * Shows PendingRequestModel entries in a RecyclerView with a distinct row layout for each
 * SelectableStatus. getItemViewType maps the status to view types 0–4 and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder passes the view holder the request, a listener
 * and the edit flag. Both tap and long tap report the tapped request to the same selection
 * callback. setData diffs the new list against the shown one and pushes the resulting change
 * notifications.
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
import it.eldefen.peoplemobile.interfaces.ChangeSelectionCallbackApproveRequests;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.utils.ApproveRequestsPendingRequestsDiffUtil;
import it.eldefen.peoplemobile.viewholders.ApproveRequestsPendingRequestsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApproveRequestsPendingRequestsAdapter extends RecyclerView.Adapter<ApproveRequestsPendingRequestsViewHolder> {

    /**
     * Rows currently shown; only setData replaces this reference and nothing here edits the list
     * in place.
     */
    private List<PendingRequestModel> mPendingRequests = new ArrayList<>();

    private ChangeSelectionCallbackApproveRequests mCallback;

    /**
     * Passed to each view holder on bind; no setter changes it after construction.
     */
    private boolean mEditEnabled;

    public ApproveRequestsPendingRequestsAdapter(ChangeSelectionCallbackApproveRequests callback, boolean editEnabled) {
        this.mCallback = callback;
        this.mEditEnabled = editEnabled;
    }

    @NonNull
    @Override
    public ApproveRequestsPendingRequestsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Case numbers must stay in step with getItemViewType: 0 unselected, 1 selected, 2
        // processing, 3 error, 4 success.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_requests_pending_requests_unselected, parent, false);
                break;
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_requests_pending_requests_selected, parent, false);
                break;
            }
            case 2: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_requests_pending_requests_processing, parent, false);
                break;
            }
            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_requests_pending_requests_error, parent, false);
                break;
            }
            case 4: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_approve_requests_pending_requests_success, parent, false);
                break;
            }
        }
        return new ApproveRequestsPendingRequestsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApproveRequestsPendingRequestsViewHolder holder, int position) {
        // The listener indexes the list with the position the holder passes at tap time rather
        // than the bound one, so it picks from the list that is current when the tap happens.
        holder.bind(mPendingRequests.get(position), new SelectableItemViewCallback() {
            @Override
            public void onClick(int position) {
                mCallback.selectionChanged(mPendingRequests.get(position));
            }

            @Override
            public void onLongClick(int position) {
                mCallback.selectionChanged(mPendingRequests.get(position));
            }
        }, mEditEnabled);
    }

    @Override
    public int getItemViewType(int position) {
        SelectableStatus status = mPendingRequests.get(position).getSelectionStatus();
        // A request without a status is treated as unselected.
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
        return mPendingRequests.size();
    }

    public void setData(List<PendingRequestModel> pendingRequestModels) {
        // The diff runs against the old list before the field is replaced; moves are not detected,
        // so a reordered request shows as a removal and an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ApproveRequestsPendingRequestsDiffUtil(pendingRequestModels, this.mPendingRequests), false);
        this.mPendingRequests = pendingRequestModels;

        // Notifying after the swap lets the counts and binds that follow see the new list.
        diffResult.dispatchUpdatesTo(this);
    }
}
