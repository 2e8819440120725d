/*
 * Turns a flat subject list into a searchable list grouped by unit for a RecyclerView. The raw
 * list comes in through setData and the search text through setQueryFilter, and each call rebuilds
 * the shown list through cookList. cookList filters a copy, sorts it by unit id and name, adds a
 * heading row wherever the unit changes and dispatches a diff against the previous shown list.
 * Heading rows and subject rows get separate view holders, chosen by isHeader, and both are bound
 * with the edit flag and the presenter.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.presenters.PendingRequestsSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.utils.ApproveRequestsSubjectsDiffUtil;
import it.eldefen.peoplemobile.viewholders.ApproveRequestsSubjectsHeaderViewHolder;
import it.eldefen.peoplemobile.viewholders.ApproveRequestsSubjectsItemViewHolder;
import it.eldefen.peoplemobile.viewholders.ApproveRequestsSubjectsViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ApproveRequestsSubjectsAdapter extends RecyclerView.Adapter<ApproveRequestsSubjectsViewHolder> {

    /**
     * A null or empty query disables filtering; the query outlives setData, so fresh data is
     * filtered with the last query.
     */
    private String mQueryFilter = "";

    private boolean mEditEnabled;

    private PendingRequestsSubjectsFragmentPresenter mPresenter;

    /**
     * mSubjects is the input as received; mFilteredSubjects is the displayed list, heading rows
     * included.
     */
    private List<SubjectModel> mSubjects = new ArrayList<>();
    private List<SubjectModel> mFilteredSubjects = new ArrayList<>();

    public ApproveRequestsSubjectsAdapter(boolean editEnabled,
                                          PendingRequestsSubjectsFragmentPresenter presenter) {
        this.mEditEnabled = editEnabled;
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public ApproveRequestsSubjectsViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType) {
        View view = null;
        // 0 inflates a subject row and 1 a heading row, as returned by getItemViewType.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_approve_requests_subject_item, parent, false);
                return new ApproveRequestsSubjectsItemViewHolder(view);
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_approve_requests_subject_header, parent, false);
                return new ApproveRequestsSubjectsHeaderViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ApproveRequestsSubjectsViewHolder holder, int position) {
        holder.bind(mFilteredSubjects.get(position), this.mEditEnabled, this.mPresenter);
    }

    @Override
    public int getItemCount() {
        return mFilteredSubjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.mFilteredSubjects.get(position).isHeader()) {
            return 1;
        }

        return 0;
    }

    public void setData(@NonNull List<SubjectModel> subjectModels) {
        this.mSubjects = subjectModels;
        cookList();
    }

    private void cookList() {
        // Working on a copy keeps mSubjects whole, so an empty query shows every subject again.
        List<SubjectModel> subjectModels = new ArrayList<>(this.mSubjects);

        if (!(mQueryFilter == null || mQueryFilter.isEmpty())) {
            Iterator<SubjectModel> iterator = subjectModels.iterator();
            while (iterator.hasNext()) {
                SubjectModel item = iterator.next();
                // Rows that are not headings survive if either the unit name or the name contains
                // the query, ignoring case; with the query "sal", a subject named "Salvi" stays
                // even if its unit name does not match.
                if (!item.isHeader() && !item.getUnitName().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                    if (!item.getName().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                        iterator.remove();
                    }
                }
            }
        }

        List<SubjectModel> newData = new ArrayList<>();
        if (subjectModels.size() >= 1) {
            // Ordering by unit id, then name, groups each unit's subjects together, which the
            // heading insertion below relies on.
            Collections.sort(subjectModels, Comparator.comparing(SubjectModel::getUnitId).thenComparing(SubjectModel::getName));
            int index = 0;

            // The first row always opens with a heading carrying its id and unit name; later
            // headings appear only where the unit id changes. Example: rows with unit ids 3, 1, 3
            // named C, A, B sort to A(1), B(3), C(3) and become heading 1, A, heading 3, B, C.
            newData.add(new SubjectModel(subjectModels.get(0).getId(), subjectModels.get(0).getUnitName()));
            newData.add(subjectModels.get(0));

            while (index < subjectModels.size() - 1) {

                if (!subjectModels.get(index).getUnitId().equals(subjectModels.get(index + 1).getUnitId())) {
                    newData.add(new SubjectModel(subjectModels.get(index+1).getId(), subjectModels.get(index+1).getUnitName()));
                }
                newData.add(subjectModels.get(index + 1));

                index++;
            }
        }

        // Move detection is on, so a subject that changes place under a new query is dispatched as
        // a move.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ApproveRequestsSubjectsDiffUtil(newData, this.mFilteredSubjects), true);

        this.mFilteredSubjects = newData;
        // Dispatched after the field is replaced, so rebinds caused by the notifications read the
        // new list.
        diffResult.dispatchUpdatesTo(this);
    }

    public void setQueryFilter(String queryText) {
        this.mQueryFilter = queryText;
        cookList();
    }
}
