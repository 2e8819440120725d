/*
 * DiffUtil callback over TimeCardBracket lists that reads the brackets' fields directly. A bracket
 * is identified by its code, reference day and start. It is rebound when its description, end,
 * duration or justifiable value differs. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.TimeCardBracket;

import java.util.List;
import java.util.Objects;

public class BracketsDiffUtil extends DiffUtil.Callback {

    private final List<TimeCardBracket> mNewList;
    private final List<TimeCardBracket> mOldList;

    /**
     * The new list comes first in the arguments, the old one second.
     */
    public BracketsDiffUtil(List<TimeCardBracket> newList, List<TimeCardBracket> oldList) {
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
        TimeCardBracket oldItem = mOldList.get(oldItemPosition);
        TimeCardBracket newItem = mNewList.get(newItemPosition);
        // Start is part of identity, so a bracket whose start moves is removed and inserted. A
        // bracket whose end moves from 10:00 to 11:00 keeps its row and is only rebound.
        return Objects.equals(oldItem.mCode, newItem.mCode)
                && Objects.equals(oldItem.mRefDay, newItem.mRefDay)
                && Objects.equals(oldItem.mStart, newItem.mStart);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        TimeCardBracket oldItem = mOldList.get(oldItemPosition);
        TimeCardBracket newItem = mNewList.get(newItemPosition);
        // Every field is compared with Objects.equals, so null on both sides counts as equal.
        return Objects.equals(oldItem.mDescr, newItem.mDescr)
                && Objects.equals(oldItem.mEnd, newItem.mEnd)
                && Objects.equals(oldItem.mDuration, newItem.mDuration)
                && Objects.equals(oldItem.mIsJustifiable, newItem.mIsJustifiable);
    }
}
