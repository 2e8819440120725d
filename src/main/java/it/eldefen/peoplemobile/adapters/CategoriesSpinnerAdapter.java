/*
 * Feeds category choices to a spinner, showing each category's description and icon and tinting
 * the icon with its color. The list comes from setData, and the highlighted row is the one stored
 * by setCurrentSelection. getView matches that row by object identity. findPosition turns a
 * category id into the index that setCurrentSelection and the spinner use.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.utils.PresentationUtils;

import java.util.List;

public class CategoriesSpinnerAdapter extends ArrayAdapter<CategoryModel> {

    private LayoutInflater mInflater;
    private List<CategoryModel> mCategories;
    /**
     * getView compares this with ==, so it must be the very object from mCategories;
     * setCurrentSelection always takes it from there.
     */
    private CategoryModel mCurrentSelection;


    public CategoriesSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        if (mCategories != null) {
            return mCategories.size();
        }
        return 0;
    }

    @Override
    public CategoryModel getItem(int position) {
        // Only -1 maps to null; any other index goes straight to List.get.
        if (position != -1)
            return mCategories.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Dropdown rows and the closed spinner share one layout and the same highlight.
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so no earlier
        // highlight can carry over.
        View v = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        if (getItem(position) == mCurrentSelection) {
            v.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_surface_variant));
        }

        TextView tvDescription = (TextView) v.findViewById(R.id.spinner_dropdown_text);
        AppCompatImageView ivIcon = (AppCompatImageView) v.findViewById(R.id.spinner_dropdown_icon);

        tvDescription.setText(getItem(position).getDescription());
        ivIcon.setImageDrawable(PresentationUtils.getCategoryIcon(mCategories.get(position).getIcon(), getContext()));
        // The stored color has no leading hash, so "#" is added before parsing; an empty or null
        // color leaves the icon untinted.
        if (mCategories.get(position).getColor() != null && !mCategories.get(position).getColor().isEmpty()) {
            ivIcon.setColorFilter(Color.parseColor("#" + mCategories.get(position).getColor()));
        }

        return v;
    }

    /**
     * Returns the index of the first category with that id, or -1 if there is none or no data has
     * been set.
     */
    public int findPosition(String id) {

        int position = -1;

        if (mCategories != null) {
            for (int i = 0; i < mCategories.size(); i++) {
                if (mCategories.get(i).getId().equals(id)) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    public void setData(List<CategoryModel> categories) {
        mCategories = categories;
        notifyDataSetChanged();
    }

    public CategoryModel getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setCurrentSelection(int position) {

        // Needs setData to have run first; any index outside the list, such as -1 from
        // findPosition, clears the selection.
        if (position < 0 || position >= mCategories.size())
            mCurrentSelection = null;
        else
            mCurrentSelection = mCategories.get(position);
    }
}
