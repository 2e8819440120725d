/*
 * DiffUtil callback over SubjectModel lists that hold both header rows and subject rows. Identity
 * needs the header flag, id and unit id to match. Contents compare name, unit name, requests and
 * expense count. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.SubjectModel;

import java.util.List;
import java.util.Objects;

public class ApproveRequestsSubjectsDiffUtil extends DiffUtil.Callback {

    private final List<SubjectModel> mNewList;
    private final List<SubjectModel> mOldList;

    /**
     * The new list comes first in the arguments, the old one second.
     */
    public ApproveRequestsSubjectsDiffUtil(List<SubjectModel> newList, List<SubjectModel> oldList) {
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
        SubjectModel oldItem = mOldList.get(oldItemPosition);
        SubjectModel newItem = mNewList.get(newItemPosition);
        // Headers have no id and are told apart by their unit.
        return oldItem.isHeader() == newItem.isHeader()
                && Objects.equals(oldItem.getId(), newItem.getId())
                && Objects.equals(oldItem.getUnitId(), newItem.getUnitId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        SubjectModel oldItem = mOldList.get(oldItemPosition);
        SubjectModel newItem = mNewList.get(newItemPosition);
        // Because the unit id is part of identity, a subject with id "5" that moves to another
        // unit is removed and inserted rather than rebound. Here getRequests goes through
        // Objects.equals, so its own equals decides, and two nulls count as equal.
        return Objects.equals(oldItem.getName(), newItem.getName())
                && Objects.equals(oldItem.getUnitName(), newItem.getUnitName())
                && Objects.equals(oldItem.getRequests(), newItem.getRequests())
                && oldItem.getNumberOfExpenses() == newItem.getNumberOfExpenses();
    }
}
