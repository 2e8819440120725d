/*
 * Shows workflow strings in a RecyclerView, one row per string, in the order given.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.viewholders.WorkflowViewHolder;

import java.util.List;

public class RequestDetailWorkflowAdapter extends RecyclerView.Adapter<WorkflowViewHolder> {

    private List<String> mStrings;

    public RequestDetailWorkflowAdapter(List<String> strings) {
        this.mStrings = strings;
    }

    @Override
    public WorkflowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_workflow_item, parent, false);
        return new WorkflowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkflowViewHolder holder, int position) {
        // Each row also gets a 1-based step number, so the first string is shown with 1.
        holder.bind(mStrings.get(position), position+1);
    }

    @Override
    public int getItemCount() {
        return mStrings.size();
    }
}
