/*
 * Feeds cost centres to a spinner-style view, ignoring the ArrayAdapter's own storage and reading
 * only the list given to setData. The closed view and the drop-down rows are both inflated from
 * one layout and show the description. The row holding the current selection is highlighted.
 * findPosition turns an id into a position, and setCurrentSelection turns a position back into the
 * selected model.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.CostCentreModel;

import java.util.List;

public class CostCentresSpinnerAdapter extends ArrayAdapter<CostCentreModel> {

    /**
     * Null until setData is called; getCount reports 0 meanwhile, but getItem, findPosition and
     * setCurrentSelection need it set.
     */
    private List<CostCentreModel> mCostCentres;
    private CostCentreModel mCurrentSelection;

    private LayoutInflater mInflater;

    public CostCentresSpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (mCostCentres != null)
            return mCostCentres.size();
        return 0;
    }

    @Nullable
    @Override
    public CostCentreModel getItem(int position) {
        // -1 is the AdapterView position for no selection, and it is answered with null instead of
        // an index lookup.
        if (position == -1)
            return null;
        return mCostCentres.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down rows and the closed spinner share the same rendering.
            return getView(position, convertView, parent);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so rows that are not
        // selected keep the layout's default background without a reset.
        View newView = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        // Reference comparison: a row is highlighted only if it is the very object chosen by
        // setCurrentSelection.
        if (getItem(position) == mCurrentSelection)
            newView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));

        TextView name = (TextView) newView.findViewById(R.id.spinner_dropdown_text);
        name.setText(getItem(position).getDescription());

        return newView;
    }

    public void setData(List<CostCentreModel> costCentres) {
        mCostCentres = costCentres;
        notifyDataSetChanged();
    }

    /**
     * Linear scan returning the first index whose id equals the argument, or -1; every element
     * must have a non-null id.
     */
    public int findPosition(String id) {
        for (int i = 0; i < mCostCentres.size(); i++)
            if (mCostCentres.get(i).getId().equals(id))
                return i;

        return -1;
    }

    public CostCentreModel getCurrentSelection() { return mCurrentSelection; }

    /**
     * Any out-of-range position, such as -1 from findPosition, clears the selection to null.
     */
    public void setCurrentSelection(int position) {
        if (position >= 0 && position < mCostCentres.size())
            mCurrentSelection = mCostCentres.get(position);
        else
            mCurrentSelection = null;
    }
}
