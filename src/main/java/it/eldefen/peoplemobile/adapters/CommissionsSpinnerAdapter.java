/*
 * Supplies commissions to a spinner, showing each one as its customer description above its own
 * description. setData replaces the list, and findPosition maps an id to an index.
 * setCurrentSelection stores the commission at that index, and getCurrentSelection returns it.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.CommissionModel;

import java.util.List;

public class CommissionsSpinnerAdapter extends ArrayAdapter<CommissionModel> {

    private LayoutInflater mInflater;
    private List<CommissionModel> mCommissions;
    private CommissionModel mCurrentSelection;


    public CommissionsSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        if (mCommissions != null) {
            return mCommissions.size();
        }
        return 0;
    }

    @Override
    public CommissionModel getItem(int position) {
        // Only -1 returns null, which matches findPosition reporting a missing id as -1.
        if (position != -1)
            return mCommissions.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        TextView tvDescription = (TextView) v.findViewById(R.id.spinner_dropdown_text);
        // The open dropdown lets the text wrap up to ten lines so long descriptions can show;
        // getView keeps the layout's own line settings.
        tvDescription.setSingleLine(false);
        tvDescription.setMaxLines(10);

        // The two texts are joined with a newline, so customer "Customer A" and description
        // "Setup" give "Customer A\nSetup".
        tvDescription.setText(String.format("%s\n%s", getItem(position).getCustomerDescription(), getItem(position).getDescription()));

        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        TextView tvDescription = (TextView) v.findViewById(R.id.spinner_dropdown_text);

        tvDescription.setText(String.format("%s\n%s", getItem(position).getCustomerDescription(), getItem(position).getDescription()));

        return v;
    }

    public void setData(List<CommissionModel> commissions) {
        mCommissions = commissions;
        notifyDataSetChanged();
    }

    /**
     * Returns the first index whose id equals the argument, or -1; setData must have run first.
     */
    public int findPosition(String id) {
        for (int i = 0; i < mCommissions.size(); i++) {
            if (mCommissions.get(i).getId().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    public CommissionModel getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(int position) {

        // Any index out of range, -1 included, clears the selection to null.
        if (position < 0 || position >= mCommissions.size())
            mCurrentSelection = null;
        else
            mCurrentSelection = mCommissions.get(position);
    }
}
