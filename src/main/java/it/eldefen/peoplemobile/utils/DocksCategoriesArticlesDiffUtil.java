/*
 * DiffUtil callback over DocksCategory lists in which entries with no type are headers. Headers
 * pair by label and typed entries pair by id. Paired entries are rebound when their label,
 * description, or expiring or expired value differs. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.DocksCategory;

import java.util.List;
import java.util.Objects;

public class DocksCategoriesArticlesDiffUtil extends DiffUtil.Callback {

    private final List<DocksCategory> mNewList;
    private final List<DocksCategory> mOldList;

    /**
     * The new list comes first in the arguments, the old one second.
     */
    public DocksCategoriesArticlesDiffUtil(List<DocksCategory> newList, List<DocksCategory> oldList) {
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
        DocksCategory oldItem = mOldList.get(oldItemPosition);
        DocksCategory newItem = mNewList.get(newItemPosition);
        // Headers (no type) get a random id each time, so they are matched by their label.
        if (oldItem.getType() == null || newItem.getType() == null) {
            // getType is compared with ==, so a header pairs only with another header where both
            // types are null; a header beside a typed entry gives false.
            return oldItem.getType() == newItem.getType() && Objects.equals(oldItem.getLabel(), newItem.getLabel());
        }
        // Typed entries pair by id alone, even when their types differ.
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DocksCategory oldItem = mOldList.get(oldItemPosition);
        DocksCategory newItem = mNewList.get(newItemPosition);
        // A change in the expiring or expired value alone, compared with ==, is enough to rebind
        // the row.
        return Objects.equals(oldItem.getLabel(), newItem.getLabel())
                && Objects.equals(oldItem.getDescrioption(), newItem.getDescrioption())
                && oldItem.getExpiring() == newItem.getExpiring()
                && oldItem.getExpired() == newItem.getExpired();
    }
}
