/*
 * Feeds currencies to a spinner, reading only the list given to setData. Each closed or drop-down
 * row is inflated fresh from one layout and shows the model's string form. The row holding the
 * current selection gets a highlight. findPosition maps a codename to an index, and
 * setCurrentSelection maps that index back to the selected currency.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.CurrencyModel;

import java.util.List;

public class CurrencySpinnerAdapter extends ArrayAdapter<CurrencyModel> {

    /**
     * Null until setData; getCount treats that as an empty list.
     */
    private List<CurrencyModel> mCurrencies;
    private CurrencyModel mCurrentSelection;

    private LayoutInflater mInflater;

    public CurrencySpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (mCurrencies != null)
            return mCurrencies.size();

        return 0;
    }

    @Nullable
    @Override /**
     * override del metodo che sarà usato dallo spinner per sapere quale oggetto sta fornendo
     */
    public CurrencyModel getItem(int position) {
        // -1 stands for no selection and yields null rather than a list lookup.
        if (position == -1)
            return null;

        return mCurrencies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down list uses the same rendering as the closed spinner.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view per call means non-selected rows need no background reset.
        View view = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        // Highlight only when this exact object is the one stored by setCurrentSelection.
        if (getItem(position) == mCurrentSelection)
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));

        TextView name = (TextView) view.findViewById(R.id.spinner_dropdown_text);
        AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.spinner_dropdown_icon);
        // The text is the model's toString, so what the row shows depends on CurrencyModel.
        name.setText(getItem(position).toString());
        return view;
    }

    public void setData(List<CurrencyModel> currencies) {
        mCurrencies = currencies;
        notifyDataSetChanged();
    }

    /**
     * Scans for the first currency whose codename equals the argument, returning -1 when none
     * does; each codename must be non-null.
     */
    public int findPosition(String codename) {
        for (int i = 0; i < mCurrencies.size(); i++)
            if (mCurrencies.get(i).getCodename().equals(codename)) {
                return i;
            }

        return -1;
    }

    public CurrencyModel getCurrentSelection() { return mCurrentSelection; }

    /**
     * Out-of-range positions, such as -1 from findPosition, set the selection to null.
     */
    public void setCurrentSelection(int position) {
        if (position >= 0 && position < mCurrencies.size())
            mCurrentSelection = mCurrencies.get(position);
        else
            mCurrentSelection = null;
    }

}
