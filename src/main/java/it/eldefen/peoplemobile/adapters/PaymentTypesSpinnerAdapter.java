/*
 * Feeds a Spinner with payment types. Each row, whether in the closed view or the drop-down, is
 * drawn from one layout showing the type's text and icon, with a highlighted background for the
 * current selection. The adapter keeps its own list instead of the ArrayAdapter storage, so
 * getCount and getItem read mPaymentTypes, which setData fills. findPosition and
 * setCurrentSelection translate between ids, positions and the highlighted item.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.PaymentType;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentTypesSpinnerAdapter extends ArrayAdapter<PaymentType> {

    /**
     * Null until setData runs, and getCount reports 0 meanwhile.
     */
    private List<PaymentType> mPaymentTypes;
    private LayoutInflater mInflater;
    /**
     * getView compares rows to this by identity to decide which row is highlighted.
     */
    private PaymentType mCurrentSelection;

    public PaymentTypesSpinnerAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if(mPaymentTypes != null)
            return mPaymentTypes.size();
        else
            return 0;
    }

    @Override
    public PaymentType getItem(int position) {
        // Position -1 yields null instead of an index lookup.
        if (position != -1) {
            return mPaymentTypes.get(position);
        } else return null;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows use the same layout and highlight as the closed spinner.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);
        // Enum constants are singletons, so == matches the selected type.
        if(getItem(position) == mCurrentSelection)
            v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        TextView spinnerText = (TextView) v.findViewById(R.id.spinner_dropdown_text);
        AppCompatImageView icon = (AppCompatImageView) v.findViewById(R.id.spinner_dropdown_icon);
        spinnerText.setText(getItem(position).toString());
        icon.setImageDrawable(PresentationUtils.getPaymentTypeIcon(getItem(position), getContext()));
        return v;
    }

    // PUBLIC

    public int findPosition(int id) {
        if (mPaymentTypes != null) {
            for (int i = 0; i < mPaymentTypes.size(); i++) {
                // The id is matched against the enum ordinal, so it depends on the declaration
                // order of PaymentType. No match returns -1.
                if (mPaymentTypes.get(i).ordinal() == id)
                    return i;
            }
        }
        return -1;
    }

    public void setData(List<PaymentType> items) {
        // A null argument falls back to every PaymentType constant, in declaration order.
        if(items != null)
            mPaymentTypes = items;
        else
            mPaymentTypes = new ArrayList<>(Arrays.asList(PaymentType.values()));
        notifyDataSetChanged();
    }

    public PaymentType getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(int position) {
        // setData must have run first, since the bounds check reads the list size. An out-of-range
        // position clears the selection.
        if (position >= 0 && position < mPaymentTypes.size()) {
            mCurrentSelection = mPaymentTypes.get(position);
        } else
            mCurrentSelection = null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves.
        return position;
    }
}
