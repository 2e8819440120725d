/*
 * Feeds credit cards to a spinner, reading from the list given to setData rather than from
 * ArrayAdapter storage. Rows are built by ArrayAdapter from the constructor's layout resource.
 * They then get the card description as text, and a highlight when they hold the current
 * selection. findPosition maps an id to an index, and setCurrentSelection maps an index to the
 * selected card.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.CreditCardModel;

import java.util.List;

public class CreditCardSpinnerAdapter extends ArrayAdapter<CreditCardModel> {

    private List<CreditCardModel> mCreditCards;
    private CreditCardModel mCurrentSelection;

    public CreditCardSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        if (mCreditCards != null)
            return mCreditCards.size();

        return 0;
    }

    @androidx.annotation.Nullable
    @Override
    public CreditCardModel getItem(int position) {
        if (position == -1)
            return null;
        return mCreditCards.get(position);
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
        // abbiamo una vista già fornita come base, ci basta cambiare il testo della view
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);

        // Because views can be recycled, both branches set the background, so a reused row never
        // keeps an old highlight. The comparison is by reference.
        if (getItem(position) == mCurrentSelection)
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        else
                view.setBackgroundColor(Color.TRANSPARENT);

        // Replaces the text the base class filled in with the card description.
        view.setText(mCreditCards.get(position).getDescription());
        return view;
    }

    /**
     * First index whose id equals the argument, or -1; setData must have been called, and each
     * element needs a non-null id.
     */
    public int findPosition(String id) {
        for (int i = 0; i < mCreditCards.size(); i++)
            if (mCreditCards.get(i).getId().equals(id))
                return i;

        return -1;
    }

    public void setData(List<CreditCardModel> creditCards) {
        mCreditCards = creditCards;
        notifyDataSetChanged();
    }

    public CreditCardModel getCurrentSelection() { return mCurrentSelection; }

    /**
     * Out-of-range positions, including -1, clear the selection to null.
     */
    public void setCurrentSelection(int position) {
        if (position >= 0 && position < mCreditCards.size())
            mCurrentSelection = mCreditCards.get(position);
        else
            mCurrentSelection = null;
    }
}
