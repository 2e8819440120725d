/*
 * Lists containers in a RecyclerView, newest start date first. The order is fixed once in the
 * constructor, and each row is bound to one ContainerModel.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.viewholders.RecentContainerViewHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentContainersAdapter extends RecyclerView.Adapter<RecentContainerViewHolder> {
    private List<ContainerModel> mContainers;

    public RecentContainersAdapter(List<ContainerModel> containers) {
        // Sorts the caller's list in place, so its order also changes outside the adapter. The
        // comparator is a field initializer, which runs before this constructor body, so it is
        // already set here.
        Collections.sort(containers, mDateDescendingComparator);
        this.mContainers = containers;
    }

    @Override
    public RecentContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_widget_expense_container, parent, false);
        return new RecentContainerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentContainerViewHolder holder, int position) {
        holder.bind(mContainers.get(position));
    }

    @Override
    public int getItemCount() {
        return mContainers.size();
    }

    // INFO

    private Comparator<ContainerModel> mDateDescendingComparator = new Comparator<ContainerModel>() {
        @Override
        public int compare(ContainerModel c1, ContainerModel c2) {
            // Compares start dates as longs in reverse, putting the latest first. Long.compare
            // avoids the overflow that a subtraction could cause.
            return Long.compare(c2.getStartDate(), c1.getStartDate());
        }
    };
}
