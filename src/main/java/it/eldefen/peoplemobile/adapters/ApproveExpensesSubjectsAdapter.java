/*
 * Builds a searchable list of subjects grouped under unit headings for a RecyclerView. setData
 * stores the raw list and setQueryFilter stores the search text; both then run cookList. cookList
 * filters a copy, sorts it by unit id and name, inserts a heading row at each change of unit and
 * diffs the result against the shown list. Heading rows and subject rows use different view
 * holders, chosen by isHeader, and both get the edit flag and the presenter on bind.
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
import it.eldefen.peoplemobile.presenters.ApproveExpensesSubjectsFragmentPresenter;
import it.eldefen.peoplemobile.utils.ApproveRequestsSubjectsDiffUtil;
import it.eldefen.peoplemobile.viewholders.ApproveExpensesSubjectsHeaderViewHolder;
import it.eldefen.peoplemobile.viewholders.ApproveExpensesSubjectsItemViewHolder;
import it.eldefen.peoplemobile.viewholders.ApproveExpensesSubjectsViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ApproveExpensesSubjectsAdapter extends RecyclerView.Adapter<ApproveExpensesSubjectsViewHolder> {

    /**
     * A null or empty query means no filtering; the query is kept across setData calls, so new
     * data is filtered with the last query.
     */
    private String mQueryFilter = "";

    private boolean mEditEnabled;

    private ApproveExpensesSubjectsFragmentPresenter mPresenter;

    /**
     * mSubjects holds the unfiltered input as given; mFilteredSubjects holds what the RecyclerView
     * shows, headings included.
     */
    private List<SubjectModel> mSubjects = new ArrayList<>();
    private List<SubjectModel> mFilteredSubjects = new ArrayList<>();

    public ApproveExpensesSubjectsAdapter(boolean editEnabled,
                                        ApproveExpensesSubjectsFragmentPresenter presenter) {
        this.mEditEnabled = editEnabled;
        this.mPresenter = presenter;
    }

    @NonNull
    @Override
    public ApproveExpensesSubjectsViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                int viewType) {
        View view = null;
        // Type 1 is a heading row and type 0 a subject row, matching getItemViewType.
        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_approve_expenses_subject_item, parent, false);
                return new ApproveExpensesSubjectsItemViewHolder(view);
            }
            case 1: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_approve_expenses_subject_header, parent, false);
                return new ApproveExpensesSubjectsHeaderViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ApproveExpensesSubjectsViewHolder holder, int position) {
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
        // Filtering a copy leaves mSubjects intact, so clearing the query brings every subject
        // back.
        List<SubjectModel> subjectModels = new ArrayList<>(this.mSubjects);

        if (!(mQueryFilter == null || mQueryFilter.isEmpty())) {
            Iterator<SubjectModel> iterator = subjectModels.iterator();
            while (iterator.hasNext()) {
                SubjectModel item = iterator.next();
                // A row that is not a heading stays if its unit name or its name contains the
                // query, ignoring case; with the query "adm", a subject in unit "Administration"
                // stays whatever its name is.
                if (!item.isHeader() && !item.getUnitName().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                    if (!item.getName().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                        iterator.remove();
                    }
                }
            }
        }

        List<SubjectModel> newData = new ArrayList<>();
        if (subjectModels.size() >= 1) {
            // Sorting by unit id, then name, puts each unit's subjects next to each other, and the
            // heading insertion below depends on that.
            Collections.sort(subjectModels, Comparator.comparing(SubjectModel::getUnitId).thenComparing(SubjectModel::getName));
            int index = 0;

            // The first row always gets a heading built from its id and unit name. After that, a
            // heading is added only where the unit id differs from the row before. Example: Bob
            // (unit 2), Ann (unit 1) and Al (unit 2) sort to Ann, Al, Bob and become heading 1,
            // Ann, heading 2, Al, Bob.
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

        // Moves are detected, so a subject that changes position after a new query is dispatched
        // as a move rather than a removal plus an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ApproveRequestsSubjectsDiffUtil(newData, this.mFilteredSubjects), true);

        this.mFilteredSubjects = newData;
        // Dispatched after the swap, so rebinds triggered by the notifications read the new list.
        diffResult.dispatchUpdatesTo(this);
    }

    public void setQueryFilter(String queryText) {
        this.mQueryFilter = queryText;
        cookList();
    }
}
