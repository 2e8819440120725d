/*
 * Shows a list of ContainerModel rows in a RecyclerView. It keeps the list it was given apart from
 * a derived list, which is filtered by description and sorted by the current SortMode. setData,
 * setSortMode and setDescriptionFilter each store their input, rebuild the derived list through
 * cookList and then ask for a full redraw. Item count and binding read only the derived list, so
 * position n is the n-th container after filtering and sorting, not in the caller's order.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SortMode;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.viewholders.ContainerViewHolder;
import it.eldefen.peoplemobile.viewholders.GroupableContainerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ContainersAdapter extends RecyclerView.Adapter<GroupableContainerViewHolder> {

    /**
     * Reference to the list passed to setData; it is never modified here, because cookList copies
     * it before filtering or sorting.
     */
    private List<ContainerModel> mContainers;
    /**
     * Filtered and sorted copy that every adapter position refers to; each rebuild replaces it
     * rather than editing it in place.
     */
    private List<ContainerModel> mCookedList;

    private SortMode mSortMode;
    private String mDescriptionFilter;

    /**
     * Oldest start date first.
     */
    private Comparator mDateAcendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel o1, ContainerModel o2) {
            return Long.compare(o1.getStartDate(), o2.getStartDate());
        }
    };

    private Comparator mDateDescendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel o1, ContainerModel o2) {
            return Long.compare((long)o2.getStartDate(), (long)o1.getStartDate());
        }
    };

    /**
     * When one description is null, Boolean.compare(o2 null, o1 null) gives -1 if only o1's is
     * null, so entries without a description sort first here as in the ascending comparator.
     * Otherwise the order is case-insensitive and reversed.
     */
    private Comparator mNameDescendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel o1, ContainerModel o2) {
            if (o1.getDescription() == null || o2.getDescription() == null)
                return Boolean.compare(o2.getDescription() == null, o1.getDescription() == null);

            return o2.getDescription().toLowerCase().compareTo(o1.getDescription().toLowerCase());
        }
    };

    private Comparator mNameAscendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel o1, ContainerModel o2) {
            if (o1.getDescription() == null || o2.getDescription() == null)
                return Boolean.compare(o2.getDescription() == null, o1.getDescription() == null);

            return o1.getDescription().toLowerCase().compareTo(o2.getDescription().toLowerCase());
        }
    };

    /**
     * Cost sums are compared as doubles, largest first.
     */
    private Comparator mCostDescendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel o1, ContainerModel o2) {
            return Double.compare((double)o2.getCostSum(), (double)o1.getCostSum());
        }
    };

    private Comparator mCostAscendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel o1, ContainerModel o2) {
            return Double.compare((double)o1.getCostSum(), (double)o2.getCostSum());
        }
    };

    public ContainersAdapter() {
        mContainers = new ArrayList<ContainerModel>();
        mCookedList = new ArrayList<ContainerModel>();
        // Default order is newest start date first, and the empty filter keeps every item.
        mSortMode = SortMode.DATE_DESCENDING;
        mDescriptionFilter = "";
    }

    public void setData(List<ContainerModel> data) {
        mContainers = data;
        cookList();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds mCookedList from mContainers; it must run before any notify, since counts and binds
     * read only the rebuilt list.
     */
    private void cookList() {
        mCookedList = new ArrayList<ContainerModel>();

        // prima cosa: copio la mia lista
        mCookedList.addAll(mContainers);

        // seconda cosa: filtro
        // rimuovo tutti gli elementi la cui descrizione non contiene la stringa
        if (mDescriptionFilter != null && !mDescriptionFilter.isEmpty()) {
            // Case-insensitive substring match: filter "box" keeps "Big BOX" and drops "Crate".
            // Items with a null description are dropped whenever a non-empty filter is set.
            Iterator<ContainerModel> iterator = mCookedList.iterator();
            while (iterator.hasNext()) {
                String description = iterator.next().getDescription();
                if (description == null || !description.toLowerCase().contains(mDescriptionFilter.toLowerCase()))
                    iterator.remove();
            }
        }

        // terza cosa: ordinamento
        switch (mSortMode) {
            case DATE_ASCENDING:   Collections.sort(mCookedList, mDateAcendingComparator); break;
            case DATE_DESCENDING:  Collections.sort(mCookedList, mDateDescendingComparator); break;
            case NAME_ASCENDING:   Collections.sort(mCookedList, mNameAscendingComparator); break;
            case NAME_DESCENDING:  Collections.sort(mCookedList, mNameDescendingComparator); break;
            case COST_ASCENDING:   Collections.sort(mCookedList, mCostAscendingComparator); break;
            case COST_DESCENDING:  Collections.sort(mCookedList, mCostDescendingComparator); break;
            default: break;
        }
    }

    @NonNull
    @Override
    public GroupableContainerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.viewholder_expense_container, parent, false);

        // Always this holder type, which the cast in onBindViewHolder depends on.
        return new ContainerViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupableContainerViewHolder holder, int position) {
        ((ContainerViewHolder) holder).bind(mCookedList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCookedList.size();
    }

    /**
     * Every change of order or filter recomputes from mContainers, so applying filter "a" and then
     * "ab" filters the full list, not the already narrowed one.
     */
    public void setSortMode(SortMode mode) {
        mSortMode = mode;
        cookList();
        notifyDataSetChanged();
    }

    public SortMode getSortMode() {
        return mSortMode;
    }

    public void setDescriptionFilter(String filter) {
        mDescriptionFilter = filter;
        cookList();
        notifyDataSetChanged();
    }

}
