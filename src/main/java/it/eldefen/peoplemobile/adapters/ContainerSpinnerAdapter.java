/*
 * Supplies containers to a spinner. ArrayAdapter inflates or reuses a TextView row from the
 * constructor's resource, and this adapter then overwrites its text with the container
 * description. The container stored by setCurrentSelection is highlighted by identity. Each row
 * keeps its original background in its tag so that reused rows can drop the highlight.
 */
package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.ContainerModel;

import java.util.List;

public class ContainerSpinnerAdapter extends ArrayAdapter<ContainerModel> {

    private List<ContainerModel> mContainers;
    private ContainerModel mCurrentSelection;

    public ContainerSpinnerAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        if (mContainers != null) {
            return mContainers.size();
        }

        return 0;
    }

    @Override
    public ContainerModel getItem(int position) {

        if (position != -1) {
            return mContainers.get(position);
        } else {
            return null;
        }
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

        // No text view id is given, so ArrayAdapter needs the resource's root view to be a
        // TextView.
        TextView containerView = (TextView) super.getDropDownView(position, convertView, parent);

        // The tag is set only on first inflation, while the background is still the layout's own;
        // a recycled view already carries it.
        if (convertView == null) {
            containerView.setTag(containerView.getBackground());
        }

        if (getItem(position) == mCurrentSelection) {
            containerView.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.app_surface_variant)));
        } else {
            // Restoring the background from the tag removes a highlight left on a reused view.
            containerView.setBackground((Drawable) containerView.getTag());
        }

        // Replaces the text ArrayAdapter set from the item, so the description is what shows.
        containerView.setText(mContainers.get(position).getDescription());

        return containerView;
    }

    public int findPosition(String id) {

        for (int i = 0; i < mContainers.size(); i++) {
            if (mContainers.get(i).getId().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    public void setData(List<ContainerModel> containers) {
        mContainers = containers;
        notifyDataSetChanged();
    }

    public ContainerModel getCurrentSelection() {
        return mCurrentSelection;
    }

    /**
     * Needs setData to have run first; an index out of range clears the selection.
     */
    public void setCurrentSelection(int position) {
        if (position < 0 || position >= mContainers.size())
            mCurrentSelection = null;
        else
            mCurrentSelection = mContainers.get(position);
    }
}
