/*
 * Feeds stamping directions to a spinner, reading only the list given to setData. Each row is
 * inflated fresh and labelled through PresentationUtils with the adapter's context. The row
 * holding the current selection is highlighted. findPosition maps a numeric code to an index, and
 * setCurrentSelection maps that index back to the selected direction.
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
import it.eldefen.peoplemobile.enums.StampingDirection;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.List;

public class DirectionSpinnerAdapter extends ArrayAdapter<StampingDirection> {

    /**
     * Null until setData; getCount reports 0 meanwhile.
     */
    private List<StampingDirection> mDirection;
    private StampingDirection mCurrentSelection;

    private LayoutInflater mInflater;

    public DirectionSpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (mDirection != null)
            return mDirection.size();

        return 0;
    }

    @Nullable
    @Override /**
     * override del metodo che sarà usato dallo spinner per sapere quale oggetto sta fornendo
     */
    public StampingDirection getItem(int position) {
        // -1 means no selection and returns null.
        if (position == -1)
            return null;

        return mDirection.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view per call, so the default background needs no reset for other rows.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        // Reference equality against the direction stored by setCurrentSelection.
        if (getItem(position) == mCurrentSelection)
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));

        TextView name = (TextView) view.findViewById(R.id.spinner_dropdown_text);
        // The label comes from PresentationUtils with this adapter's context.
        name.setText(PresentationUtils.getDirectionString(getItem(position), getContext()));
        return view;
    }

    public void setData(List<StampingDirection> types) {
        mDirection = types;
        notifyDataSetChanged();
    }

    public StampingDirection getCurrentSelection() { return mCurrentSelection; }

    public void setCurrentSelection(int position) {
        if (position >= 0 && position < mDirection.size())
            mCurrentSelection = mDirection.get(position);
        else
            mCurrentSelection = null;
    }

    /**
     * Compares codes with ==, returning the first matching index or -1; setData must have run
     * first.
     */
    public int findPosition(int code) {
        for (int i = 0; i < mDirection.size(); i++)
            if (mDirection.get(i).getCode() == code)
                return i;

        return -1;
    }

}
