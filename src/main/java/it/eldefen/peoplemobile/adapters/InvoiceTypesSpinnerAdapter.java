/*
 * Spinner adapter listing every InvoiceType constant except NULL. Each row shows the constant's
 * toString text and the drawable from getIcon. The closed view and the dropdown share one freshly
 * inflated layout. The row matching the selection stored by setCurrentSelection gets a
 * surface-variant background.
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
import it.eldefen.peoplemobile.enums.InvoiceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvoiceTypesSpinnerAdapter extends ArrayAdapter<InvoiceType> {

    /**
     * Wrapped in an ArrayList because the fixed-size list from Arrays.asList rejects remove. Order
     * follows the enum declaration.
     */
    private List<InvoiceType> mInvoiceTypes = new ArrayList<>(Arrays.asList(InvoiceType.values()));
    private LayoutInflater mInflater;
    private InvoiceType mCurrentSelection;

    public InvoiceTypesSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);

        // NULL is taken out before any row is requested, so positions count only selectable types.
        mInvoiceTypes.remove(InvoiceType.NULL);

        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mInvoiceTypes.size();
    }

    @Override
    public InvoiceType getItem(int position) {
        // -1 maps to null; any other position indexes the list.
        if(position != -1){
            return mInvoiceTypes.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows are built exactly like the closed view.
        return getView(position,convertView,parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // No view recycling: every call inflates a new row.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout,parent,false);

        // Reference comparison with the stored selection decides the highlight.
        if (getItem(position) == mCurrentSelection) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        }

        TextView nametv = (TextView) view.findViewById(R.id.spinner_dropdown_text);
        AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.spinner_dropdown_icon);

        nametv.setText(getItem(position).toString());
        // getIcon is used as a drawable resource id.
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), getItem(position).getIcon()));

        return view;
    }

    public InvoiceType getCurrentSelection() {
        return mCurrentSelection;
    }

    /**
     * Out-of-range positions, such as -1, clear the selection.
     */
    public void setCurrentSelection(int position) {
        if (position < 0 || position >= mInvoiceTypes.size()) mCurrentSelection = null;
        else mCurrentSelection = mInvoiceTypes.get(position);
    }
}
