/*
 * DiffUtil callback over PendingRequestModel lists. An item keeps its identity only while both its
 * id and its type match. A kept item is rebound when its selection status, status or description
 * changes. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.PendingRequestModel;

import java.util.List;
import java.util.Objects;

public class ApproveRequestsPendingRequestsDiffUtil extends DiffUtil.Callback {

    private final List<PendingRequestModel> mNewList;
    private final List<PendingRequestModel> mOldList;

    /**
     * The new list comes first in the arguments, then the old one.
     */
    public ApproveRequestsPendingRequestsDiffUtil(List<PendingRequestModel> newList, List<PendingRequestModel> oldList) {
        mNewList = newList;
        mOldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        PendingRequestModel oldItem = mOldList.get(oldItemPosition);
        PendingRequestModel newItem = mNewList.get(newItemPosition);
        // Ids may repeat across types. An item with id "7" of one type and one with id "7" of
        // another are different rows, which gives a removal plus an insertion.
        return Objects.equals(oldItem.getId(), newItem.getId()) && oldItem.getType() == newItem.getType();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PendingRequestModel oldItem = mOldList.get(oldItemPosition);
        PendingRequestModel newItem = mNewList.get(newItemPosition);
        // The selection status picks the row layout, so a change of it must rebind the row.
        return oldItem.getSelectionStatus() == newItem.getSelectionStatus()
                && oldItem.getStatus() == newItem.getStatus()
                && Objects.equals(oldItem.getDescription(), newItem.getDescription());
    }
}
