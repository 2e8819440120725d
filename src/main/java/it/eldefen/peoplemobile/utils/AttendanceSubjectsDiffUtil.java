/*
 * DiffUtil callback over AttendanceModel lists that mix unit header rows with subject rows.
 * Headers pair with headers by unit description, and other rows pair by subject plus unit id.
 * Paired rows are rebound when the complete name, unit description, attendance or stampings
 * differ. Null lists count as empty.
 */
package it.eldefen.peoplemobile.utils;

import androidx.recyclerview.widget.DiffUtil;

import it.eldefen.peoplemobile.models.AttendanceModel;

import java.util.List;
import java.util.Objects;

public class AttendanceSubjectsDiffUtil extends DiffUtil.Callback {

    private final List<AttendanceModel> mNewList;
    private final List<AttendanceModel> mOldList;

    /**
     * The new list comes first in the arguments, the old one second.
     */
    public AttendanceSubjectsDiffUtil(List<AttendanceModel> newList, List<AttendanceModel> oldList) {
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
        AttendanceModel oldItem = mOldList.get(oldItemPosition);
        AttendanceModel newItem = mNewList.get(newItemPosition);
        // Headers get a random unit id each time, so they are matched by their description.
        if (oldItem.isHeader() || newItem.isHeader()) {
            // A header never pairs with a non-header row, because the two header flags must match.
            return oldItem.isHeader() == newItem.isHeader()
                    && Objects.equals(oldItem.getUnitDescription(), newItem.getUnitDescription());
        }
        // The same subject under two units gives two distinct rows, so moving it between units is
        // a removal plus an insertion.
        return Objects.equals(oldItem.getSubject(), newItem.getSubject())
                && Objects.equals(oldItem.getUnitId(), newItem.getUnitId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AttendanceModel oldItem = mOldList.get(oldItemPosition);
        AttendanceModel newItem = mNewList.get(newItemPosition);
        // Attendance and stampings go through Objects.equals, so their own equals decides whether
        // the row is rebound.
        return Objects.equals(oldItem.getCompleteName(), newItem.getCompleteName())
                && Objects.equals(oldItem.getUnitDescription(), newItem.getUnitDescription())
                && Objects.equals(oldItem.getAttendance(), newItem.getAttendance())
                && Objects.equals(oldItem.getStampings(), newItem.getStampings());
    }
}
