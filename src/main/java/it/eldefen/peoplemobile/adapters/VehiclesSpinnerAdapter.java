/*
 * Supplies a spinner with vehicles from a list given to setData, drawing both the closed view and
 * the dropdown rows from one layout that shows each vehicle's description. setCurrentSelection
 * stores one vehicle by list position, and getView shades the row holding that same object.
 * findPosition turns an id back into a list index, and setCurrentSelection treats any index
 * outside the list as no selection.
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
import it.eldefen.peoplemobile.models.VehicleModel;

import java.util.List;

public class VehiclesSpinnerAdapter extends ArrayAdapter<VehicleModel>{

    private LayoutInflater mInflater;
    /**
     * Held by reference and null until setData; getCount reports null as zero rows.
     */
    private List<VehicleModel> mVehicles;
    private VehicleModel mCurrentSelection;

    public VehiclesSpinnerAdapter(Context context, int resource, int textViewResourceId)
    {
        // The parent's own item list stays empty; every count and item comes from the overrides
        // that read mVehicles.
        super(context,resource,textViewResourceId);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount(){
        if (mVehicles != null) {
            return mVehicles.size();
        } else {
            return 0;
        }
    }

    @Override
    public VehicleModel getItem(int position){
        // -1 is the "no position" value and yields null; every other position goes straight to the
        // list.
        if (position != -1) {
            return mVehicles.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position){
        // The index doubles as the id, so ids shift whenever setData replaces the list.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position,convertView,parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // convertView is ignored and a fresh row is inflated each time, so a recycled row cannot
        // keep the highlight from another item.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout,parent,false);

        // Reference comparison: only the exact object stored by setCurrentSelection matches, so
        // after setData with new objects no row is shaded.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.app_surface_variant));
        }

        TextView t = view.findViewById(R.id.spinner_dropdown_text);
        t.setText(getItem(position).getDescription());

        return view;
    }

    public void setData(List<VehicleModel> vehicles) {
        mVehicles = vehicles;
        notifyDataSetChanged();
    }

    public int findPosition(String id) {
        int outInt = -1;

        // The first match wins; for ids [a, b, a] and "b" the result is 1, and -1 remains when
        // nothing matches.
        for (int docIdx=0; docIdx < mVehicles.size(); docIdx++) {
            if (mVehicles.get(docIdx).getId().equals(id)) {
                outInt = docIdx;
                break;
            }
        }

        return outInt;
    }

    public VehicleModel getCurrentSelection() {
        return mCurrentSelection;
    }
    public void setCurrentSelection(int selection) {
        // Out-of-range values, such as the -1 from findPosition, clear the selection instead of
        // throwing.
        if (selection >= 0 && selection < mVehicles.size()) {
            mCurrentSelection = mVehicles.get(selection);
        } else {
            mCurrentSelection = null;
        }
    }
}
