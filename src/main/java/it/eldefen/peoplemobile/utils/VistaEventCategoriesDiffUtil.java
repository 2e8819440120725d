/*
 * Gives DiffUtil the rules for updating a list of event categories in which header rows and item
 * rows share one model type. DiffUtil first pairs rows by identity, then compares each pair's
 * contents to decide whether a row is left as drawn or rebound.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.VistaEventCategoryModel;

import java.util.List;
import java.util.Objects;

/**
 * A header row copies the category id of the first item of its group, so rows are matched on the
 * header flag as well as the category and group codes.
 */
public class VistaEventCategoriesDiffUtil extends DiffUtil.Callback {

    private final List<VistaEventCategoryModel> mNewList;
    private final List<VistaEventCategoryModel> mOldList;

    /**
     * The new list is the first argument and the old list the second, so a caller passing them the
     * other way round gets the inverse update.
     */
    public VistaEventCategoriesDiffUtil(List<VistaEventCategoryModel> newList, List<VistaEventCategoryModel> oldList) {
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
        VistaEventCategoryModel oldItem = mOldList.get(oldItemPosition);
        VistaEventCategoryModel newItem = mNewList.get(newItemPosition);
        // Without the header flag, a header and the first item of its group would carry equal
        // category ids and could be paired, turning a header into an item row in place.
        return oldItem.isHeader() == newItem.isHeader()
                && Objects.equals(oldItem.getCategoryId(), newItem.getCategoryId())
                && Objects.equals(oldItem.getCategoryGroupCode(), newItem.getCategoryGroupCode());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VistaEventCategoryModel oldItem = mOldList.get(oldItemPosition);
        VistaEventCategoryModel newItem = mNewList.get(newItemPosition);
        // Only the two descriptions and the expired and expiring counters are compared. A change
        // in a counter alone, say expired events going from 2 to 3, rebinds the row, while a
        // change in any field not named here leaves the row as drawn.
        return Objects.equals(oldItem.getCategoryDescription(), newItem.getCategoryDescription())
                && Objects.equals(oldItem.getCategoryGroupDescription(), newItem.getCategoryGroupDescription())
                && oldItem.getExpiredEvents() == newItem.getExpiredEvents()
                && oldItem.getExpiringEvents() == newItem.getExpiringEvents();
    }
}
