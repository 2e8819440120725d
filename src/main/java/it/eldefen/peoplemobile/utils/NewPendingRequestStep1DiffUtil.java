/*
 * Tells RecyclerView's DiffUtil how a list of request configurations changed. Rows are paired by
 * id, and a paired row is rebound only when its description or its colour differs; DiffUtil
 * compares contents only for rows it has already paired.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.RequestConfigModel;

import java.util.List;
import java.util.Objects;

public class NewPendingRequestStep1DiffUtil extends DiffUtil.Callback {

    private final List<RequestConfigModel> mNewList;
    private final List<RequestConfigModel> mOldList;

    /**
     * The new list comes first, the reverse of DiffUtil's old-then-new naming, so swapped
     * arguments would report added rows as removed ones.
     */
    public NewPendingRequestStep1DiffUtil(List<RequestConfigModel> newList, List<RequestConfigModel> oldList) {
        mNewList = newList;
        mOldList = oldList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so DiffUtil never asks for one of its items.
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        RequestConfigModel oldItem = mOldList.get(oldItemPosition);
        RequestConfigModel newItem = mNewList.get(newItemPosition);
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        RequestConfigModel oldItem = mOldList.get(oldItemPosition);
        RequestConfigModel newItem = mNewList.get(newItemPosition);
        return Objects.equals(oldItem.getDescription(), newItem.getDescription())
                && Objects.equals(oldItem.getColor(), newItem.getColor());
    }
}
