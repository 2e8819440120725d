/*
 * Shows attendance entries grouped under unit headings in a RecyclerView, with a search filter.
 * setData stores the raw list and setQueryFilter stores the search text; both call cookList.
 * cookList filters a copy, sorts it by unit id and complete name, inserts a heading row wherever
 * the unit changes and diffs the result against the shown list. isHeader picks between the heading
 * holder and the subject holder, and both are bound with the presenter.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.AttendanceModel;
import it.eldefen.peoplemobile.presenters.AttendanceSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.utils.AttendanceSubjectsDiffUtil;
import it.eldefen.peoplemobile.viewholders.AttendanceSubjectsHeaderViewHolder;
import it.eldefen.peoplemobile.viewholders.AttendanceSubjectsViewHolder;
import it.eldefen.peoplemobile.viewholders.AttendanceViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AttendanceSubjectsAdapter extends RecyclerView.Adapter<AttendanceViewHolder> {

    /**
     * A null or empty query means no filtering; the query is kept across setData calls, so new
     * data is filtered with the last query.
     */
    private String mQueryFilter = "";

    private AttendanceSubjectsFragmentPresenter mPresenter;

    /**
     * mModels is the input as given; mFilteredModels is what the RecyclerView shows, headings
     * included.
     */
    private List<AttendanceModel> mModels = new ArrayList<>();
    private List<AttendanceModel> mFilteredModels = new ArrayList<>();

    public AttendanceSubjectsAdapter(AttendanceSubjectsFragmentPresenter presenter) {
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public AttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // 0 is a subject row and 1 a heading row, matching getItemViewType.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_attendance_subject_item, parent, false);
                return new AttendanceSubjectsViewHolder(view);
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_attendance_subject_header, parent, false);
                return new AttendanceSubjectsHeaderViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceViewHolder holder, int position) {
        holder.bind(mFilteredModels.get(position), mPresenter);
    }

    @Override
    public int getItemCount() {
        return mFilteredModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.mFilteredModels.get(position).isHeader() ?  1 : 0;
    }

    public void setData(List<AttendanceModel> newData) {
        this.mModels = newData;
        cookList();
    }

    private void cookList() {
        // Filtering a copy leaves mModels untouched, so clearing the query brings every entry
        // back.
        List<AttendanceModel> subjectModels = new ArrayList<>(this.mModels);

        if (!(mQueryFilter == null || mQueryFilter.isEmpty())) {
            Iterator<AttendanceModel> iterator = subjectModels.iterator();
            while (iterator.hasNext()) {
                AttendanceModel item = iterator.next();
                // An entry that is not a heading stays if its complete name or its unit
                // description contains the query, ignoring case; with the query "ross", both a
                // person named "Rossi" and anyone in a unit described as "Rossano" stay.
                if (!item.isHeader() && !item.getCompleteName().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                    if (!item.getUnitDescription().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                        iterator.remove();
                    }
                }
            }
        }

        List<AttendanceModel> newData = new ArrayList<>();
        if (subjectModels.size() >= 1) {
            // Sorting by unit id, then complete name, puts each unit's entries side by side, which
            // the heading insertion below depends on.
            Collections.sort(subjectModels, Comparator.comparing(AttendanceModel::getUnitId).thenComparing(AttendanceModel::getCompleteName));
            int index = 0;

            // A heading built from the first entry's unit description always leads; after that,
            // one is added only where the unit id differs from the previous entry. Example:
            // entries with unit ids 5, 2, 5 sort to 2, 5, 5 and become heading, entry, heading,
            // entry, entry.
            newData.add(new AttendanceModel(subjectModels.get(0).getUnitDescription()));
            newData.add(subjectModels.get(0));

            while (index < subjectModels.size() - 1) {

                if (!subjectModels.get(index).getUnitId().equals(subjectModels.get(index + 1).getUnitId())) {
                    newData.add(new AttendanceModel(subjectModels.get(index+1).getUnitDescription()));
                }
                newData.add(subjectModels.get(index + 1));

                index++;
            }
        }

        // Moves are not detected here, so an entry that shifts position is dispatched as a removal
        // plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AttendanceSubjectsDiffUtil(newData, this.mFilteredModels), false);

        this.mFilteredModels = newData;
        // Notifying after the swap lets binds caused by the notifications read the new list.
        diffResult.dispatchUpdatesTo(this);
    }

    public void setQueryFilter(String queryText) {
        this.mQueryFilter = queryText;
        cookList();
    }
}
