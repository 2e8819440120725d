/*
 * DiffUtil callback over BulletinArticleModel lists. Articles pair by id and are rebound when
 * their title, preview text or category changes. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.BulletinArticleModel;

import java.util.List;
import java.util.Objects;

public class BulletinArticlesDiffUtil extends DiffUtil.Callback {

    private final List<BulletinArticleModel> mNewList;
    private final List<BulletinArticleModel> mOldList;

    /**
     * The new list comes first in the arguments, the old one second.
     */
    public BulletinArticlesDiffUtil(List<BulletinArticleModel> newList, List<BulletinArticleModel> oldList) {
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
        return Objects.equals(mOldList.get(oldItemPosition).getId(), mNewList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        BulletinArticleModel oldItem = mOldList.get(oldItemPosition);
        BulletinArticleModel newItem = mNewList.get(newItemPosition);
        // Only these three fields are compared, so a change to any other field of an article
        // leaves its row as it is.
        return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                && Objects.equals(oldItem.getPreviewText(), newItem.getPreviewText())
                && Objects.equals(oldItem.getCategory(), newItem.getCategory());
    }
}
