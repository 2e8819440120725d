/*
 * Shows the request types a user can pick when starting a new pending request, narrowed by
 * optional bundle arguments and by a search query. setData and setQueryFilter store their input
 * and call cookList. cookList copies the full list, applies the bundle filters and then the query,
 * and pushes the differences to the RecyclerView through DiffUtil rather than a full refresh. Each
 * view holder receives the same bundle that was passed to the constructor.
 */
package it.eldefen.peoplemobile.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.models.TimeCardBracket;
import it.eldefen.peoplemobile.utils.NewPendingRequestStep1DiffUtil;
import it.eldefen.peoplemobile.viewholders.NewPendingRequestStep1ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewPendingRequestStep1Adapter extends RecyclerView.Adapter<NewPendingRequestStep1ViewHolder> {
    private List<RequestConfigModel> mRequests = new ArrayList<>();
    private List<RequestConfigModel> mFilteredRequests = new ArrayList<>();
    private String mQueryFilter = "";
    /**
     * May be null, in which case only the query filter applies.
     */
    private Bundle mBundle;

    public NewPendingRequestStep1Adapter(Bundle bundle) {
        mBundle = bundle;
    }

    @Override
    public NewPendingRequestStep1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_new_pending_request_step1, parent, false);
        return new NewPendingRequestStep1ViewHolder(view, mBundle);
    }

    @Override
    public void onBindViewHolder(NewPendingRequestStep1ViewHolder holder, int position) {
        holder.bind(mFilteredRequests.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredRequests.size();
    }

    // PUBLICS

    public void setData(List<RequestConfigModel> data) {
        // No explicit notify here, because cookList dispatches the computed changes itself.
        this.mRequests = data;
        cookList();
    }

    // UTILS

    private void cookList() {

        // Create a new list from unfiltered one

        List<RequestConfigModel> temp = new ArrayList<>(mRequests);

        // If there is any bundle, filter the list with parameters

        if(mBundle != null) {

            // Filter by insert type for this pending request

            PendingRequestInsertType justification =
                    (PendingRequestInsertType) mBundle.getSerializable("ARG_TIMECARD_BRACKET_JUSTIFICATION_FILTER");
            // Without a justification type in the bundle, both the insert-type filter and the
            // duration filter are skipped.
            if(justification != null) {
                Iterator<RequestConfigModel> it = temp.iterator();
                while (it.hasNext()) {
                    RequestConfigModel model = it.next();
                    // A type is kept only if its allowed insert types include the requested one.
                    if(!model.getInsertTypes().contains(justification)) {
                        it.remove();
                        continue;
                    }

                    // If duration type is not ALL_DAY, filter by duration in minutes

                    if(justification != PendingRequestInsertType.ALL_DAY) {
                        TimeCardBracket bracket = mBundle.getParcelable("ARG_TIMECARD_BRACKET_TO_JUSTIFY");
                        // For non-ALL_DAY justifications, a type whose minimum unit exceeds the
                        // bracket's duration is dropped. For example, unit 60 with a 30-minute
                        // bracket is removed, while a null on either side keeps the item.
                        if (model.getUnitMin() != null && bracket.mDurationMin != null
                                && model.getUnitMin() > bracket.mDurationMin)
                            it.remove();
                    }
                }
            }
        }

        // After that, filter by query

        if(mQueryFilter != null && !mQueryFilter.isEmpty()) {
            Iterator<RequestConfigModel> it = temp.iterator();
            while (it.hasNext()) {
                RequestConfigModel model = it.next();
                // Case-insensitive substring match on the description. A null or empty query keeps
                // every item.
                if(!model.getDescription().toLowerCase().contains(mQueryFilter.toLowerCase()) &&
                        !model.getDescription().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                    it.remove();
                }
            }
        }

        // Dispatch update to the recycler

        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NewPendingRequestStep1DiffUtil(temp, mFilteredRequests), true);
        // The field must hold the new list before dispatching, because the resulting insert and
        // change callbacks make the view read positions from mFilteredRequests.
        mFilteredRequests = temp;
        diffResult.dispatchUpdatesTo(this);
    }

    // Public

    public void setQueryFilter(String query) {
        // Rebuilds immediately. The bundle filters are reapplied too, since cookList starts again
        // from mRequests.
        this.mQueryFilter = query;
        cookList();
    }
}
