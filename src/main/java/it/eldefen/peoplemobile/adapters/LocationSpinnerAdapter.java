/*
 * Spinner adapter listing every LocationType constant except NULL, shown by its toString text. The
 * closed view and the dropdown share one layout, inflated anew for each row. A row is shaded when
 * its item is the selection recorded by setCurrentSelection.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.LocationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationSpinnerAdapter extends ArrayAdapter<LocationType> {

    /**
     * Copied into an ArrayList so NULL can be removed; the fixed-size list from Arrays.asList does
     * not support remove. Order follows the enum declaration.
     */
    private List<LocationType> mLocationTypes = new ArrayList<>(Arrays.asList(LocationType.values()));
    private LayoutInflater mInflater;
    private LocationType mCurrentSelection;

    public LocationSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);

        // Removing NULL here means position 0 is the first real location type.
        mLocationTypes.remove(LocationType.NULL);

        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(mLocationTypes != null)
            return mLocationTypes.size();
        else
            return 0;
    }

    @Override
    public LocationType getItem(int position) {
        // -1 returns null; other positions index the list directly.
        if(position != -1){
            return mLocationTypes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows reuse getView and therefore the same highlight logic.
        return getView(position,convertView,parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // convertView is not reused; each call inflates a new row.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout,parent,false);

        // The stored selection is matched by reference to decide the shaded background.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        }

        TextView nametv = (TextView) view.findViewById(R.id.spinner_dropdown_text);
        AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.spinner_dropdown_icon);

        // The label is the enum constant's toString result.
        nametv.setText(getItem(position).toString());

        return view;
    }

    public LocationType getCurrentSelection() {
        return mCurrentSelection;
    }

    /**
     * Any position outside the list, such as -1, clears the selection.
     */
    public void setCurrentSelection(int position) {
        if (position < 0 || position >= mLocationTypes.size()) mCurrentSelection = null;
        else mCurrentSelection = mLocationTypes.get(position);
    }
}
