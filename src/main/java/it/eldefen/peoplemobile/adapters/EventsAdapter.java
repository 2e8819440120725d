/*
 * Feeds a RecyclerView with event rows grouped under generated header rows. setData and
 * setQueryFilter each store their input and call cookList. cookList filters a copy of the source
 * list by the query and sorts it by group code, then start. It then inserts a header model
 * wherever the group code changes and diffs the result against the displayed list to send granular
 * updates. getItemViewType reports headers as 1 and events as 0, and onCreateViewHolder uses that
 * to pick the layout and holder.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.VistaEventModel;
import it.eldefen.peoplemobile.utils.VistaEventsDiffUtil;
import it.eldefen.peoplemobile.viewholders.EventHeaderViewHolder;
import it.eldefen.peoplemobile.viewholders.EventViewHolder;
import it.eldefen.peoplemobile.viewholders.GroupableEventViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<GroupableEventViewHolder> {

    /**
     * Displayed list, header rows included; every adapter position indexes into this list, not the
     * source list.
     */
    private List<VistaEventModel> mFilteredModels = new ArrayList<>();
    private String mQueryFilter = "";
    /**
     * Source list from the last setData call, kept so a new query can refilter without fresh data.
     */
    private List<VistaEventModel> mModels = new ArrayList<>();

    @Override
    public GroupableEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // Cases must match the values returned by getItemViewType; any other view type falls
        // through to null.
        switch(viewType){
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_event, parent, false);
                return new EventViewHolder(v);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_event_header, parent, false);
                return new EventHeaderViewHolder(v);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(GroupableEventViewHolder holder, int position) {
        holder.bind(mFilteredModels.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        VistaEventModel model = mFilteredModels.get(position);

        if(model.isHeader()){
            return 1;
        }else{
            return 0;
        }
    }

    public void setData(List<VistaEventModel> data){
        mModels = data;
        cookList();
    }

    private void cookList(){
        List<VistaEventModel> filteredList;
        List<VistaEventModel> unifiedList;

        filteredList = new ArrayList<VistaEventModel>(mModels);
        // A null or empty query keeps every row.
        if( mQueryFilter != null && !mQueryFilter.isEmpty()){
            for(Iterator<VistaEventModel> iterator = filteredList.iterator(); iterator.hasNext();){
                VistaEventModel event = iterator.next();

                // With a query active, a row without a category description is always dropped,
                // headers included. Otherwise headers stay, and an event survives if its category
                // or group description contains the query, ignoring case. For example, query "fer"
                // keeps category "Ferie".
                if(event.getCategoriaDescrizione() != null) {
                    if(!event.isHeader() && !event.getCategoriaDescrizione().toLowerCase().contains(mQueryFilter.toLowerCase()) && !event.getGruppoDescrizione().toLowerCase().contains(mQueryFilter.toLowerCase())){
                        iterator.remove();
                    }
                }else{
                    iterator.remove();
                }
            }
        }

        unifiedList = new ArrayList<VistaEventModel>();


        // Guards the get(0) calls below; an empty filtered list leaves unifiedList empty.
        if(filteredList.size() >= 1) {
            filteredList.sort(
                    Comparator
                            .comparing(VistaEventModel::getGruppoCodice)
                            .thenComparing(VistaEventModel::getEventoInizio)
            );

            // Insert a header row before each new group
            unifiedList.add(new VistaEventModel(filteredList.get(0).getGruppoCodice(), filteredList.get(0).getGruppoDescrizione(), true));
            unifiedList.add(filteredList.get(0));
            // Walks adjacent pairs of the sorted list, so equal group codes are contiguous and a
            // header is added only at a boundary. Codes A, A, B give: header A, A row, A row,
            // header B, B row.
            for (int i = 0; i < filteredList.size() - 1; i++) {

                VistaEventModel item1 = filteredList.get(i);
                VistaEventModel item2 = filteredList.get(i + 1);

                if (!item1.getGruppoCodice().equals(item2.getGruppoCodice())) {
                    unifiedList.add(new VistaEventModel(item2.getGruppoCodice(), item2.getGruppoDescrizione(), true));
                }
                unifiedList.add(item2);
            }
        }

        // The diff is computed while mFilteredModels still holds the old list. Updates are
        // dispatched only after the swap, so the adapter already reports the new rows when
        // RecyclerView reacts. The true flag turns on move detection.
        DiffUtil.DiffResult diffutil = DiffUtil.calculateDiff(new VistaEventsDiffUtil(unifiedList, mFilteredModels), true);
        mFilteredModels = unifiedList;
        diffutil.dispatchUpdatesTo(this);
    }

    public void setQueryFilter(String query){
        mQueryFilter = query;
        cookList();
    }
}
