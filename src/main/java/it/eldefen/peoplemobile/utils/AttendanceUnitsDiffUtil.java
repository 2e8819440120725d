/*
 * DiffUtil callback over UnitModel lists. Units pair by id and are rebound when their selection
 * status or description changes. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.UnitModel;

import java.util.List;
import java.util.Objects;

public class AttendanceUnitsDiffUtil extends DiffUtil.Callback {

    private final List<UnitModel> mNewList;
    private final List<UnitModel> mOldList;

    /**
     * The new list comes first in the arguments, the old one second.
     */
    public AttendanceUnitsDiffUtil(List<UnitModel> newList, List<UnitModel> oldList) {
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
        UnitModel oldItem = mOldList.get(oldItemPosition);
        UnitModel newItem = mNewList.get(newItemPosition);
        // Objects.equals pairs two units that both have null ids.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        UnitModel oldItem = mOldList.get(oldItemPosition);
        UnitModel newItem = mNewList.get(newItemPosition);
        // The selection status picks the row layout, so a change of it must rebind the row.
        return oldItem.getSelectionStatus() == newItem.getSelectionStatus()
                && Objects.equals(oldItem.getDescription(), newItem.getDescription());
    }
}
