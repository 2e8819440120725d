/*
 * Backs a spinner of request configurations. setData stores the list by reference, and getCount
 * and getItem read from it. getView inflates a fresh row on every call and tints the row holding
 * the current selection. setCurrentSelection and findPosition both need setData to have run, since
 * they read the list's size directly. findPosition turns an id into a position that
 * setCurrentSelection accepts.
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
import it.eldefen.peoplemobile.models.RequestConfigModel;

import java.util.List;

public class StampingRequestSpinnerAdapter extends ArrayAdapter<RequestConfigModel> {

    /**
     * Null until setData; getCount treats that as zero rows.
     */
    private List<RequestConfigModel> mRequests;
    private LayoutInflater mInflater;
    private RequestConfigModel mCurrentSelection;

    public StampingRequestSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mRequests != null ? mRequests.size() : 0;
    }

    @Override
    public RequestConfigModel getItem(int position) {
        // Position -1 stands for no selection and gives null; any other position must be in range.
        return position != -1 ? mRequests.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The open dropdown and the closed spinner share the same row layout and highlighting.
        return getView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);
        // This is reference equality. The selection is an object taken from mRequests, so after
        // setData with new but equal objects no row matches it until setCurrentSelection runs
        // again.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        }
        TextView name = view.findViewById(R.id.spinner_dropdown_text);
        // The row text is whatever RequestConfigModel.toString returns.
        name.setText(getItem(position).toString());
        return view;
    }

    public void setData(List<RequestConfigModel> requests) {
        mRequests = requests;
        notifyDataSetChanged();
    }

    public RequestConfigModel getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(int position) {
        // Any out-of-range position clears the selection, including -1 from findPosition. With 3
        // requests, position 3 clears it and 2 picks the last one.
        if (position < 0 || position >= mRequests.size()) mCurrentSelection = null;
        else mCurrentSelection = mRequests.get(position);
    }

    /**
     * A linear search that returns the first position whose id equals the given one, or -1. Each
     * stored request needs a non-null id, since equals is called on it.
     */
    public int findPosition(String id) {
        for (int i = 0; i < mRequests.size(); i++) {
            if (mRequests.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
