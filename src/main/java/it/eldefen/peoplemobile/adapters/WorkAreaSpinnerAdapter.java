/*
 * Supplies a spinner with work areas from a list given to setData, drawing closed and dropdown
 * rows from one layout that shows each area's getBusinessNameAlt text. setCurrentSelection stores
 * one area by position, and getView shades the row holding that same object. findPosition maps an
 * id back to an index and returns -1 when the list is missing or has no match, which
 * setCurrentSelection turns into no selection.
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
import it.eldefen.peoplemobile.models.WorkAreaModel;

import java.util.List;

public class WorkAreaSpinnerAdapter extends ArrayAdapter<WorkAreaModel> {
    private LayoutInflater mInflater;
    /**
     * Held by reference and null until setData; getCount and findPosition both treat null as
     * empty.
     */
    private List<WorkAreaModel> mWorkArea;
    private WorkAreaModel mCurrentSelection;

    public WorkAreaSpinnerAdapter(Context context, int resource, int textViewResourceId) {
        // The parent's list stays empty; the overrides read mWorkArea instead.
        super(context,resource,textViewResourceId);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount(){
        if (mWorkArea != null) {
            return mWorkArea.size();
        } else {
            return 0;
        }
    }

    @Override
    public WorkAreaModel getItem(int position){
        // -1 means no position and yields null; other positions index the list directly.
        if (position != -1) {
            return mWorkArea.get(position);
        } else {
            return null;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position,convertView,parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // A new row is inflated on every call and convertView is ignored, so no reused row carries
        // an old highlight.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout,parent,false);

        // Identity check: an equal but different object from a newer list is not shaded.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.app_surface_variant));
        }

        TextView t = view.findViewById(R.id.spinner_dropdown_text);
        t.setText(getItem(position).getBusinessNameAlt());

        return view;
    }

    public int findPosition(String id) {
        // Returns on the first match, so for ids [x, y, y] and "y" the result is 1.
        if (mWorkArea != null) {
            for (int docIdx = 0; docIdx < mWorkArea.size(); docIdx++) {
                if (mWorkArea.get(docIdx).getId().equals(id)) {
                    return docIdx;
                }
            }
        }

        return -1;
    }

    public void setData(List<WorkAreaModel> workarea) {
        mWorkArea = workarea;
        notifyDataSetChanged();
    }

    public WorkAreaModel getCurrentSelection() {
        return mCurrentSelection;
    }
    public void setCurrentSelection(int selection) {
        // Any index outside the list, including -1, clears the selection.
        if (selection >= 0 && selection < mWorkArea.size()) {
            mCurrentSelection = mWorkArea.get(selection);
        } else {
            mCurrentSelection = null;
        }
    }

    @Override
    public long getItemId(int position){
        // The position serves as the id, so ids change when the list is replaced.
        return position;
    }
}
