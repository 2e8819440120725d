/*
 * Shows smart-lock rows filtered by a text query. setData and setQueryFilter each store their
 * input and call cookList. cookList rebuilds the filtered list from mLocks and redraws every row.
 * Holders bind from the filtered list, so adapter positions refer to it and not to mLocks. The
 * module status, the average-signal flag and the callbacks are fixed at construction and passed to
 * every bind.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ModuleStatus;
import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.viewholders.SofiaViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per lock. mLocks holds the last list set, mFilteredDataSet the rows whose lock name
 * contains the query.
 */
public class SofiaAdapter extends RecyclerView.Adapter<SofiaViewHolder> {

    private SofiaCallbacks mCallbacks;
    private ModuleStatus mModuleStatus;
    private boolean mUseAverageSignal;
    /**
     * Compared case-insensitively against each lock name in cookList; it must not be null.
     */
    private String mQueryFilter = "";
    /**
     * Kept by reference as given; cookList rereads it every time the query changes.
     */
    private List<SofiaLockModel> mLocks = new ArrayList<>();
    private List<SofiaLockModel> mFilteredDataSet = new ArrayList<>();

    public SofiaAdapter(SofiaCallbacks callbacks, ModuleStatus moduleStatus, boolean useAverageSignal) {
        mCallbacks = callbacks;
        mModuleStatus = moduleStatus;
        mUseAverageSignal = useAverageSignal;
    }

    @NonNull
    @Override
    public SofiaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_sofia_lock, parent, false);
        return new SofiaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SofiaViewHolder holder, int position) {
        holder.bind(mFilteredDataSet.get(position), mCallbacks, mModuleStatus, mUseAverageSignal);
    }

    @Override
    public int getItemCount() {
        return mFilteredDataSet.size();
    }

    public void setData(List<SofiaLockModel> locks) {
        mLocks = locks;
        cookList();
    }

    public void setQueryFilter(String queryFilter) {
        mQueryFilter = queryFilter;
        cookList();
    }

    private void cookList() {
        List<SofiaLockModel> newList = new ArrayList<>();
        for (SofiaLockModel lock : mLocks) {
            // Lowercasing both sides makes the match case-insensitive: the query "door" keeps a
            // lock named "Main Door". Every lock needs a credential with a named smart lock, or
            // this line throws.
            if (lock.getCredential().smartLock.getName().toLowerCase().contains(mQueryFilter.toLowerCase()))
                newList.add(lock);
        }
        // The whole list is replaced and every row redrawn; no per-item change is computed.
        mFilteredDataSet = newList;
        notifyDataSetChanged();
    }
}
