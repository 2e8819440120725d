/*
 * Feeds a Spinner with request duration types. The closed view and the drop-down rows are drawn
 * from one layout showing each type's label, with the current selection on a highlighted
 * background. Items come from mDurationTypes, which setData sets. findPosition maps a type code to
 * its position, and setCurrentSelection records which entry to highlight.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.PendingRequestDurationType;

import java.util.List;

public class RequestDurationTypeSpinnerAdapter extends ArrayAdapter<PendingRequestDurationType> {

    /**
     * Null until setData runs, and getCount returns 0 meanwhile. setData stores whatever list it
     * gets, null included.
     */
    private List<PendingRequestDurationType> mDurationTypes;
    private LayoutInflater mInflater;
    private PendingRequestDurationType mCurrentSelection;

    public RequestDurationTypeSpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(mDurationTypes != null)
            return mDurationTypes.size();
        else
            return 0;
    }

    @Override
    public PendingRequestDurationType getItem(int position) {
        // Position -1 returns null instead of indexing the list.
        if (position != -1) {
            return mDurationTypes.get(position);
        } else return null;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);
        // Identity comparison marks the selected enum constant.
        if(getItem(position) == mCurrentSelection)
            v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        TextView spinnerText = (TextView) v.findViewById(R.id.spinner_dropdown_text);
        spinnerText.setText(getItem(position).getLabel());
        return v;
    }

    // PUBLIC

    public void setData(List<PendingRequestDurationType> items) {
        mDurationTypes = items;
        notifyDataSetChanged();
    }

    public int findPosition(int id) {
            // Matches on getCode, not on the ordinal. The first entry with that code wins, and -1
            // means none. setData must have supplied a list first.
            for (int i = 0; i < mDurationTypes.size(); i++) {
                if (mDurationTypes.get(i).getCode() == id)
                    return i;
            }
        return -1;
    }

    public PendingRequestDurationType getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(int position) {
        // An out-of-range position, -1 included, clears the selection.
        if (position >= 0 && position < mDurationTypes.size()) {
            mCurrentSelection = mDurationTypes.get(position);
        } else
            mCurrentSelection = null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions.
        return position;
    }
}
