/*
 * Feeds a spinner with stamping causals: setData installs the list and refreshes,
 * setCurrentSelection records one model by position, and getView draws every row, closed or
 * dropped down, from spinner_dropdown_layout with the causal text. The row whose model is the
 * recorded selection is tinted. The list and selection live in this class rather than in the
 * ArrayAdapter's own storage, so getCount and getItem read mCausals directly.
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
import it.eldefen.peoplemobile.models.StampingCausalModel;

import java.util.List;

/**
 * Spinner over the stamping causals given through setData; each row shows the causal text.
 */
public class StampingCausalSpinnerAdapter extends ArrayAdapter<StampingCausalModel> {

    private List<StampingCausalModel> mCausals;
    private LayoutInflater mInflater;
    private StampingCausalModel mCurrentSelection;

    public StampingCausalSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Zero rows until setData supplies a list; passing a null list also counts as empty.
        if(mCausals != null)
            return mCausals.size();
        else
            return 0;
    }

    @Override
    public StampingCausalModel getItem(int position) {
        // Position -1 means no selection and yields null.
        if(position != -1){
            return mCausals.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reusing getView makes the dropped-down rows look like the closed spinner, highlight
        // included.
        return getView(position,convertView,parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so a highlight set on
        // one position never carries over to another.
        View view= mInflater.inflate(R.layout.spinner_dropdown_layout,parent,false);

        // The same model instances are kept, so reference equality finds the selection.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        }

        TextView nametv = view.findViewById(R.id.spinner_dropdown_text);
        nametv.setText(getItem(position).getCausal());

        return view;
    }

    public void setData(List<StampingCausalModel> causals){
        mCausals = causals;
        notifyDataSetChanged();
    }

    public StampingCausalModel getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(int position) {
        // Must follow setData, since mCausals.size() is read. An out-of-range position clears the
        // selection: for example, 3 with three causals gives null, and no row is tinted.
        if (position < 0 || position >= mCausals.size()) mCurrentSelection = null;
        else mCurrentSelection = mCausals.get(position);
    }
}
