/*
 * Builds the list of the user's pending requests shown in a RecyclerView, with header rows placed
 * between groups. setData, setDescriptionFilter and setSortMode each store their input, rebuild
 * the displayed list through cookList, then refresh the whole view with notifyDataSetChanged.
 * cookList copies the source list, drops requests whose description lacks the filter text, sorts
 * by the comparator for the chosen mode, and walks the sorted list inserting a header model
 * wherever the grouping key changes. The RecyclerView overrides read only the rebuilt list, where
 * header rows get view type 1 and requests type 0.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SortMode;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.utils.DateUtils;
import it.eldefen.peoplemobile.viewholders.MyPendingRequestViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyPendingRequestsAdapter extends RecyclerView.Adapter<MyPendingRequestViewHolder> {
    /**
     * Source list as handed to setData, kept by reference and only read, since cookList works on a
     * copy.
     */
    private List<PendingRequestModel> mMyRequests = new ArrayList<>();
    /**
     * Rows actually displayed, headers and requests in order. Every position the RecyclerView
     * passes in indexes this list, so it must be rebuilt before each notify call.
     */
    private List<PendingRequestModel> mCookedList = new ArrayList<>();
    /**
     * Empty text disables the description filter, and so does null.
     */
    private String mDescriptionFilter = "";
    /**
     * Default grouping is by start day until setSortMode is called.
     */
    private SortMode mSortMode = SortMode.DAY;

    public MyPendingRequestsAdapter() {
        mMyRequests = new ArrayList<>();
    }

    /**
     * Replaces the source and rebuilds before notifying, so the view never reads rows that are out
     * of step with the new data.
     */
    public void setData(List<PendingRequestModel> data) {
        mMyRequests = data;
        cookList();
        notifyDataSetChanged();
    }

    // UTIL

    private void cookList() {

        // Filter by description

        List<PendingRequestModel> filteredList = new ArrayList<>();
        // Filtering and sorting happen on this copy, so the caller's list keeps its order and
        // contents.
        filteredList.addAll(mMyRequests);
        if(mDescriptionFilter != null && !mDescriptionFilter.isEmpty()) {
            // Case-insensitive substring match: filter "LEA" keeps a request described "Leave" and
            // drops one described "Overtime".
            filteredList.removeIf(model -> !model.getDescription().toLowerCase().contains(mDescriptionFilter.toLowerCase()));
        }

        // Sort by the current mode and insert a header before each group
        List<PendingRequestModel> tempList = new ArrayList<>();
        // If no request is left after filtering, no header is added either and the view shows
        // nothing.
        if(filteredList.size() >= 1) {
            switch (mSortMode) {
                case DAY:
                    Collections.sort(filteredList, mDateDescendingComparator);
                    // A request that started more than 259200000 ms (72 hours) ago gets a full
                    // weekday-and-date header. A more recent one gets a relative-day label
                    // followed by the date.
                    if((System.currentTimeMillis() - DateUtils.getMillisAutoPattern(filteredList.get(0).getIsoStart())) > 259200000L) {
                        tempList.add(new PendingRequestModel(DateUtils.getStringDate(filteredList.get(0).getIsoStart(), "yyyy-MM-dd", "EEEE dd MMMM yyyy")));
                    } else {
                        String str = DateUtils.getRelativeTimeDays(DateUtils.getMillis(filteredList.get(0).getIsoStart(), "yyyy-MM-dd'T'HH:mm:ss"));
                        tempList.add(new PendingRequestModel(String.format("%s %s", str, DateUtils.getStringDate(filteredList.get(0).getIsoStart(), "yyyy-MM-dd", "dd MMMM yyyy"))));
                    }
                    // The first request always follows the first header. The loop below handles
                    // only the second item onward, each time as data2.
                    tempList.add(filteredList.get(0));
                    // Adjacent pairs are walked, and a header is added only where the key changes.
                    // Since the list is sorted by that same key, each group gets exactly one
                    // header. Here the key is the calendar day of isoStart, so requests starting on
                    // the same day share a header.
                    for(int i = 0; i < filteredList.size()-1; i++) {
                        PendingRequestModel data1 = filteredList.get(i);
                        PendingRequestModel data2 = filteredList.get(i+1);
                        String day1 = DateUtils.getStringDate(data1.getIsoStart(), "yyyy-MM-dd", "yyyy-MM-dd");
                        String day2 = DateUtils.getStringDate(data2.getIsoStart(), "yyyy-MM-dd", "yyyy-MM-dd");
                        // Example: start days A, A, B give header A, r1, r2, header B, r3, because
                        // only the pair (r2, r3) differs.
                        if(!day1.equals(day2)) {
                            // Applies the same 72-hour choice as for the first header, here to the
                            // first request of each new day.
                            if((System.currentTimeMillis() - DateUtils.getMillisAutoPattern(data2.getIsoStart())) > 259200000L) {
                                tempList.add(new PendingRequestModel(DateUtils.getStringDate(data2.getIsoStart(), "yyyy-MM-dd", "EEEE dd MMMM yyyy")));
                            } else {
                                String str = DateUtils.getRelativeTimeDays(DateUtils.getMillis(data2.getIsoStart(), "yyyy-MM-dd'T'HH:mm:ss"));
                                tempList.add(new PendingRequestModel(String.format("%s %s", str, DateUtils.getStringDate(data2.getIsoStart(), "yyyy-MM-dd", "dd MMMM yyyy"))));
                            }
                        }
                        // Every request after the first is appended exactly once, after any header
                        // its day change caused.
                        tempList.add(data2);
                    }
                    break;
                case MONTH:
                    // Uses the same descending start order as DAY. Because ISO strings sort by
                    // year and then month, requests of one month end up adjacent.
                    Collections.sort(filteredList, mDateDescendingComparator);
                    tempList.add(new PendingRequestModel(DateUtils.getStringDate(filteredList.get(0).getIsoStart(), "yyyy-MM-dd", "MMMM yyyy")));
                    tempList.add(filteredList.get(0));
                    for(int i = 0; i < filteredList.size()-1; i++) {
                        PendingRequestModel data1 = filteredList.get(i);
                        PendingRequestModel data2 = filteredList.get(i+1);
                        String monthAndYear1 = DateUtils.getStringDate(data1.getIsoStart(), "yyyy-MM-dd", "MMMM yyyy");
                        String monthAndYear2 = DateUtils.getStringDate(data2.getIsoStart(), "yyyy-MM-dd", "MMMM yyyy");
                        // The month-and-year text is both the grouping key and the header label.
                        if(!monthAndYear1.equals(monthAndYear2))
                            tempList.add(new PendingRequestModel(monthAndYear2));
                        tempList.add(data2);
                    }
                    break;
                case STATUS:
                    // Sorts ascending by status code, so equal codes sit together and the code
                    // comparison below splits the groups. The header text comes from
                    // getStringStatus.
                    Collections.sort(filteredList, mStatusComparator);
                    tempList.add(new PendingRequestModel(filteredList.get(0).getStringStatus()));
                    tempList.add(filteredList.get(0));
                    for(int i = 0; i < filteredList.size()-1; i++) {
                        PendingRequestModel data1 = filteredList.get(i);
                        PendingRequestModel data2 = filteredList.get(i+1);
                        if(data1.getStatus().getCode() != data2.getStatus().getCode())
                            tempList.add(new PendingRequestModel(data2.getStringStatus()));
                        tempList.add(data2);
                    }
                    break;
                case CODE:
                    // Sorts descending by code name and splits groups on getCodeName. Each header,
                    // however, shows the description of its group's first request.
                    Collections.sort(filteredList, mCodeComparator);
                    tempList.add(new PendingRequestModel(filteredList.get(0).getDescription()));
                    tempList.add(filteredList.get(0));
                    for(int i = 0; i < filteredList.size()-1; i++) {
                        PendingRequestModel data1 = filteredList.get(i);
                        PendingRequestModel data2 = filteredList.get(i+1);
                        if(!data1.getCodeName().equals(data2.getCodeName()))
                            tempList.add(new PendingRequestModel(data2.getDescription()));
                        tempList.add(data2);
                    }
                    break;
            }
        }

        // Replace the cooked list
        mCookedList.clear();
        // The view reads only mCookedList, so swapping in the new list here is what the following
        // notifyDataSetChanged exposes.
        mCookedList = tempList;
    }

    // INFO

    private Comparator<PendingRequestModel> mDateDescendingComparator = new Comparator<PendingRequestModel>() {
        @Override
        public int compare(PendingRequestModel o1, PendingRequestModel o2) {
            // Compares the raw isoStart strings in reverse, newest first. This matches time order
            // only while all values share the same ISO layout.
            return o2.getIsoStart().compareTo(o1.getIsoStart());
        }
    };

    private Comparator<PendingRequestModel> mStatusComparator = new Comparator<PendingRequestModel>() {
        @Override
        public int compare(PendingRequestModel o1, PendingRequestModel o2) {
            // Ascending by numeric status code.
            return Long.compare(o1.getStatus().getCode(), o2.getStatus().getCode());
        }
    };

    private Comparator<PendingRequestModel> mCodeComparator = new Comparator<PendingRequestModel>() {
        @Override
        public int compare(PendingRequestModel o1, PendingRequestModel o2) {
            // Reverse lexical order of code names.
            return o2.getCodeName().compareTo(o1.getCodeName());
        }
    };

    // OVERRIDDEN

    @Override
    public int getItemViewType(int position) {
        // A row whose getHeader() is null is a request (type 0), and any other row is a header
        // (type 1). onCreateViewHolder picks the layout from this value.
        if(mCookedList.get(position).getHeader() == null) return 0;
        else return 1;
    }

    @Override
    public MyPendingRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // Both view types use the same view holder class; only the inflated layout
                // differs.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_my_pending_request, parent, false);
                return new MyPendingRequestViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_my_pending_request_header, parent, false);
                return new MyPendingRequestViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(MyPendingRequestViewHolder holder, int position) {
        holder.bind(mCookedList.get(position));
    }

    @Override
    public int getItemCount() {
        return mCookedList.size();
    }

    // PUBLICS

    public void setDescriptionFilter(String filter) {
        // A null or empty filter shows every request, and the list is rebuilt at once.
        mDescriptionFilter = filter;
        cookList();
        notifyDataSetChanged();
    }

    public void setSortMode(SortMode mode) {
        // Changing the mode regroups and re-sorts the filtered requests from scratch.
        mSortMode = mode;
        cookList();
        notifyDataSetChanged();
    }

    public SortMode getSortMode() {
        return mSortMode;
    }
}
