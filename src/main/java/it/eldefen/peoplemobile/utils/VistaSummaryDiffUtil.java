/*
 * Lets DiffUtil update a list of summary items. Rows are paired by their guid, and a paired row is
 * rebound only when its title or its HTML body has changed.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.VistaSummaryItemModel;

import java.util.List;
import java.util.Objects;

public class VistaSummaryDiffUtil extends DiffUtil.Callback {

    private final List<VistaSummaryItemModel> mNewList;
    private final List<VistaSummaryItemModel> mOldList;

    /**
     * Argument order is new then old; the size methods and comparisons depend on it.
     */
    public VistaSummaryDiffUtil(List<VistaSummaryItemModel> newList, List<VistaSummaryItemModel> oldList) {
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
        // Objects.equals treats two items that both have a null guid as the same item.
        return Objects.equals(mOldList.get(oldItemPosition).getGuid(), mNewList.get(newItemPosition).getGuid());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        VistaSummaryItemModel oldItem = mOldList.get(oldItemPosition);
        VistaSummaryItemModel newItem = mNewList.get(newItemPosition);
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.getHtml(), newItem.getHtml());
    }
}
