/*
 * Feeds a RecyclerView with event categories grouped under generated header rows, and routes row
 * clicks to a callback given at construction. setData and setQueryFilter store their input and
 * call cookList. cookList filters a copy of the source list and sorts it by group order, group
 * code, group description and category description. It then inserts a header whenever the group
 * code changes and diffs the result against the displayed list. Both holder types receive the same
 * callback, and the view type (1 header, 0 category) selects the layout.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnEventCategoryClick;
import it.eldefen.peoplemobile.models.VistaEventCategoryModel;
import it.eldefen.peoplemobile.utils.VistaEventCategoriesDiffUtil;
import it.eldefen.peoplemobile.viewholders.EventCategoryHeaderViewHolder;
import it.eldefen.peoplemobile.viewholders.EventCategoryViewHolder;
import it.eldefen.peoplemobile.viewholders.GroupableEventCategoryViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class EventsCategoriesAdapter extends RecyclerView.Adapter<GroupableEventCategoryViewHolder> {

    /**
     * Displayed list with header rows; adapter positions index into it.
     */
    private List<VistaEventCategoryModel> mFilteredModels = new ArrayList<>();
    private String mQueryFilter = "";
    /**
     * Unfiltered source list kept for refiltering when the query changes.
     */
    private List<VistaEventCategoryModel> mModels = new ArrayList<>();
    /**
     * Click callback shared by every holder this adapter creates.
     */
    private OnEventCategoryClick mCallbacks;

    public EventsCategoriesAdapter(OnEventCategoryClick callback){
        mCallbacks = callback;
    }

    @Override
    public GroupableEventCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // Values must match getItemViewType; an unknown type returns null.
        switch(viewType){
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_event_category, parent, false);
                return new EventCategoryViewHolder(v, mCallbacks);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_event_category_header, parent, false);
                return new EventCategoryHeaderViewHolder(v, mCallbacks);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(GroupableEventCategoryViewHolder holder, int position) {
        holder.bind(mFilteredModels.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        VistaEventCategoryModel model = mFilteredModels.get(position);

        if(model.isHeader()){
            return 1;
        }else{
            return 0;
        }
    }

    public void setData(List<VistaEventCategoryModel> data){
        mModels = data;
        cookList();
    }

    private void cookList(){
        List<VistaEventCategoryModel> filteredList;
        List<VistaEventCategoryModel> unifiedList;

        filteredList = new ArrayList<VistaEventCategoryModel>(mModels);
        // A null or empty query skips filtering and keeps every row.
        if( mQueryFilter != null && !mQueryFilter.isEmpty()){
            for(Iterator<VistaEventCategoryModel> iterator = filteredList.iterator(); iterator.hasNext();){
                VistaEventCategoryModel item = iterator.next();

                // While filtering, rows with no category description are removed even if they are
                // headers. Remaining non-header rows stay if the category or group description
                // contains the query, case-insensitively.
                if(item.getCategoryDescription() != null) {
                    if(!item.isHeader() && !item.getCategoryDescription().toLowerCase().contains(mQueryFilter.toLowerCase()) && !item.getCategoryGroupDescription().toLowerCase().contains(mQueryFilter.toLowerCase())){
                        iterator.remove();
                    }
                }else{
                    iterator.remove();
                }
            }
        }

        unifiedList = new ArrayList<VistaEventCategoryModel>();


        // Only a non-empty list is sorted and grouped. Each header is a new model that copies the
        // category id and code of its group's first row, plus the group id, code and description,
        // with the header flag set.
        if(filteredList.size() >= 1) {
            filteredList.sort(
                    Comparator
                            .comparing(VistaEventCategoryModel::getCategoryGroupOrder)
                            .thenComparing(VistaEventCategoryModel::getCategoryGroupCode)
                            .thenComparing(VistaEventCategoryModel::getCategoryGroupDescription)
                            .thenComparing(VistaEventCategoryModel::getCategoryDescription)
            );

            // Insert a header row before each new group
            unifiedList.add(new VistaEventCategoryModel(filteredList.get(0).getCategoryId(), filteredList.get(0).getCategoryCode(),filteredList.get(0).getCategoryGroupId(), filteredList.get(0).getCategoryGroupCode(), filteredList.get(0).getCategoryGroupDescription(), true));
            unifiedList.add(filteredList.get(0));
            // Compares each row with the next. A header goes in only where the group code differs,
            // so codes X, X, Y yield: header X, X row, X row, header Y, Y row.
            for (int i = 0; i < filteredList.size() - 1; i++) {

                VistaEventCategoryModel item1 = filteredList.get(i);
                VistaEventCategoryModel item2 = filteredList.get(i + 1);

                // Group boundaries depend on group code alone, even though the sort also orders by
                // group order and description first.
                if (!item1.getCategoryGroupCode().equals(item2.getCategoryGroupCode())) {
                    unifiedList.add(new VistaEventCategoryModel(item2.getCategoryId(), item2.getCategoryCode(), item2.getCategoryGroupId(), item2.getCategoryGroupCode(), item2.getCategoryGroupDescription(), true));
                }
                unifiedList.add(item2);
            }
        }

        // Diff against the old list before replacing it. Passing false disables move detection, so
        // reordered rows are reported as removals and insertions.
        DiffUtil.DiffResult diffutil = DiffUtil.calculateDiff(new VistaEventCategoriesDiffUtil(unifiedList, mFilteredModels), false);
        mFilteredModels = unifiedList;
        diffutil.dispatchUpdatesTo(this);

    }

    public void setQueryFilter(String query){
        mQueryFilter = query;
        cookList();
    }
}
