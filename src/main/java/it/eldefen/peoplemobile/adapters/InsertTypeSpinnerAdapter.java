/*
 * Spinner adapter over a list of insert types supplied through setData, served from its own field
 * rather than the ArrayAdapter storage. Closed and dropdown rows share one layout, labelled
 * through PresentationUtils. A row is shaded when its item matches the selection recorded by
 * setCurrentSelection. findPosition maps an insert code to its index, so a caller can select by
 * code.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.PendingRequestInsertType;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.List;

public class InsertTypeSpinnerAdapter extends ArrayAdapter<PendingRequestInsertType> {

    private List<PendingRequestInsertType> mType;
    private LayoutInflater mInflater;
    private PendingRequestInsertType mCurrentSelection;

    public InsertTypeSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reports zero rows until setData has supplied a list.
     */
    @Override
    public int getCount() {
        if(mType != null)
            return mType.size();
        else
            return 0;
    }

    @Override
    public PendingRequestInsertType getItem(int position) {
        // Position -1 yields null instead of an index error. Other positions go straight to the
        // list.
        if(position != -1){
            return mType.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows reuse getView, so they get the same layout, label and highlight.
        return getView(position,convertView,parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // convertView is ignored, so a new row is inflated on every call.
        View view= mInflater.inflate(R.layout.spinner_dropdown_layout,parent,false);

        // Compares by reference against the recorded selection; with no selection, only a null
        // item would be shaded.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        }

        TextView nametv = view.findViewById(R.id.spinner_dropdown_text);
        nametv.setText(PresentationUtils.getInsertTypeString(getItem(position), getContext()));

        return view;
    }

    public void setData(List<PendingRequestInsertType> types){
        mType = types;
        notifyDataSetChanged();
    }

    public PendingRequestInsertType getCurrentSelection() {
        return mCurrentSelection;
    }

    /**
     * Any index outside the list clears the selection. This needs setData to have run, because
     * mType is read directly.
     */
    public void setCurrentSelection(int position) {
        if (position < 0 || position >= mType.size()) mCurrentSelection = null;
        else mCurrentSelection = mType.get(position);
    }

    /**
     * Linear search returning the first index whose code matches. It returns -1 when there is
     * none, which getItem turns into null.
     */
    public int findPosition(int codiceInsert) {
        for(int i = 0; i < mType.size(); i++) {
            if(mType.get(i).getCode() == codiceInsert) {
                return i;
            }
        }
        return -1;
    }
}
