/*
 * Shows attendance units as a selectable list in which each row's layout depends on its selection
 * status, and reports selection changes through the callback. Every change (tap, long press,
 * select all, deselect all, unselect by id) copies each model, edits the copies, then passes the
 * new list to setData. setData diffs the new list against the current one and dispatches the row
 * updates. The selection status held in mModels is the only selection state, and getSelectedItems
 * and getSelectedItemsIds read it back.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SelectableStatus;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.interfaces.SelectionChangedCallback;
import it.eldefen.peoplemobile.models.UnitModel;
import it.eldefen.peoplemobile.utils.AttendanceUnitsDiffUtil;
import it.eldefen.peoplemobile.viewholders.AttendanceUnitViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AttendanceUnitsAdapter extends RecyclerView.Adapter<AttendanceUnitViewHolder> {

    private List<UnitModel> mModels = new ArrayList<>();
    private SelectionChangedCallback mCallback;

    public AttendanceUnitsAdapter(SelectionChangedCallback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public AttendanceUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type comes from getItemViewType: 0 inflates the unselected layout and 1 the
        // selected one, so the two methods must keep the same numbering.
        View v = null;
        switch (viewType) {
            case 0 : //UNSELECTED_VIEW_TYPE
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_attendance_unit_item_unselected, parent, false);
                break;
            case 1 : //SELECTED_VIEW_TYPE
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_attendance_unit_item_selected, parent, false);
                break;
            default :
        }
        return new AttendanceUnitViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceUnitViewHolder holder, int position) {
        // Both a tap and a long press toggle the row, and the position the holder passes back
        // indexes into mModels.
        holder.bind(mModels.get(position), new SelectableItemViewCallback() {
            @Override
            public void onClick(int position) {
                AttendanceUnitsAdapter.this.onClick(position);
            }

            @Override
            public void onLongClick(int position) {
                AttendanceUnitsAdapter.this.onClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type follows the status, toggling a unit changes its type and the row
        // is rebuilt with the other layout; a null status counts as unselected, as it does in
        // onClick and selectAll.
        SelectableStatus status = mModels.get(position).getSelectionStatus();
        if (status == null)
            return 0; //UNSELECTED_VIEW_TYPE
        switch (status) {
            case UNSELECTED :
                return 0; //UNSELECTED_VIEW_TYPE
            case SELECTED :
                return 1; //SELECTED_VIEW_TYPE
            default :
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    public void setData(List<UnitModel> requests) {
        // The diff is computed while mModels still holds the old list; updates are dispatched only
        // after mModels points to the new list, so rebinding reads the new data. Moves are not
        // detected.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new AttendanceUnitsDiffUtil(requests, mModels), false);

        mModels = requests;

        result.dispatchUpdatesTo(this);
    }

    private void onClick(int position) {
        // Copying each model leaves the objects in the current list unchanged, so the diff still
        // sees their old status; editing them directly would make old and new entries the same
        // objects.
        ArrayList<UnitModel> newList = new ArrayList<>();

        for (UnitModel requestModel : mModels) {
            newList.add(new UnitModel(requestModel));
        }

        UnitModel clickedRequest = newList.get(position);
        // Null and UNSELECTED both become SELECTED; any other status becomes UNSELECTED.
        if (clickedRequest.getSelectionStatus() == SelectableStatus.UNSELECTED || clickedRequest.getSelectionStatus() == null) {
            clickedRequest.setSelectionStatus(SelectableStatus.SELECTED);
        } else {
            clickedRequest.setSelectionStatus(SelectableStatus.UNSELECTED);
        }

        // The callback runs after setData, so a listener that calls getSelectedItems already sees
        // the toggled state.
        setData(newList);

        //notify the activity that the selection changed;
        mCallback.selectionChanged();
    }

    /**
     * Unselects every current unit whose id equals the id of any unit in the argument, duplicates
     * included, by comparing each pair. Unlike the other mutators it does not call the selection
     * callback.
     */
    public void setUnselected(List<UnitModel> requestsToChange) {

        ArrayList<UnitModel> newList = new ArrayList<>();

        for (UnitModel requestModel : mModels) {
            newList.add(new UnitModel(requestModel));
        }

        for (UnitModel requestModelToChange : requestsToChange) {
            for (UnitModel requestModel : newList) {
                if (requestModelToChange.getId().equals(requestModel.getId())) {
                    requestModel.setSelectionStatus(SelectableStatus.UNSELECTED);
                }
            }
        }

        setData(newList);
    }

    /**
     * Returns copies, so callers can change them without touching the adapter's list; only
     * SELECTED counts, and null does not.
     */
    public List<UnitModel> getSelectedItems() {
        List<UnitModel> selectedRequests = new ArrayList<>();

        for (UnitModel request : mModels) {
            if (request.getSelectionStatus() == SelectableStatus.SELECTED)
                selectedRequests.add(new UnitModel(request));
        }
        return selectedRequests;
    }

    public ArrayList<String> getSelectedItemsIds() {
        ArrayList<String> selectedRequests = new ArrayList<>();

        for (UnitModel request : mModels) {
            if (request.getSelectionStatus() == SelectableStatus.SELECTED)
                selectedRequests.add(request.getId());
        }
        return selectedRequests;
    }

    public void selectAll() {

        ArrayList<UnitModel> newList = new ArrayList<>();

        for (UnitModel requestModel : mModels) {
            newList.add(new UnitModel(requestModel));
        }

        for (UnitModel request : newList) {
            // Only units flagged as direct or child are selected; the others keep their status,
            // and units that are already selected are left alone.
            if ((request.getDirect() || request.getChild()) && (request.getSelectionStatus() == SelectableStatus.UNSELECTED || request.getSelectionStatus() == null)) {
                request.setSelectionStatus(SelectableStatus.SELECTED);
            }
        }

        setData(newList);

        //notify the activity that the selection changed;
        mCallback.selectionChanged();
    }

    public void deselectAll() {

        ArrayList<UnitModel> newList = new ArrayList<>();

        for (UnitModel requestModel : mModels) {
            newList.add(new UnitModel(requestModel));
        }

        for (UnitModel request : newList) {
            // Null statuses stay null, which every method here already reads as unselected.
            if (request.getSelectionStatus() == SelectableStatus.SELECTED) {
                request.setSelectionStatus(SelectableStatus.UNSELECTED);
            }
        }

        setData(newList);

        //notify the activity that the selection changed;
        mCallback.selectionChanged();
    }
}
