package it.eldefen.peoplemobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.EmployeeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Colleague picker. Colleagues already selected are left out of the dropdown, so the same
 * colleague cannot be picked twice.
 */
public class ColleaguesSpinnerAdapter extends ArrayAdapter<EmployeeModel> {

    private LayoutInflater mInflater;

    //this is the list containing the colleagues shown in the dropdown menu
    private List<EmployeeModel> mColleagues;

    //this is the list that contains the colleagues currently selected. Existing colleagues are removed from the dropdown list when they become part of the selected list to avoid selecting a colleague twice
    private List<EmployeeModel> mCurrentSelectionList;

    //this is the list of colleagues currently selected. It must be livedata so the activity might observe on it
    private MutableLiveData<List<EmployeeModel>> mCurrentSelection;

    public ColleaguesSpinnerAdapter(@NonNull Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCurrentSelectionList = new ArrayList<>();
        mCurrentSelection = new MutableLiveData<>();
        // Posts an empty list so observers start from an empty selection rather than null once the
        // post is delivered.
        mCurrentSelection.postValue(new ArrayList<>());
    }

    @Override
    public int getCount() {
        if (mColleagues != null) {
            return mColleagues.size();
        }
        return 0;
    }

    @Override
    public EmployeeModel getItem(int position) {
        if (position != -1)
            return mColleagues.get(position);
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
        // Dropdown rows are kept to one line. The collapsed view does not set this.
        tvDescription.setSingleLine(true);
        tvDescription.setText(getItem(position).getName());

        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = mInflater.inflate(R.layout.spinner_dropdown_layout, parent, false);

        TextView tvDescription = (TextView) v.findViewById(R.id.spinner_dropdown_text);
        tvDescription.setText(getItem(position).getName());

        return v;
    }

    public void setData(List<EmployeeModel> colleagues) {
        // Removes already-selected colleagues from the caller's own list. contains depends on
        // EmployeeModel.equals.
        colleagues.removeIf(colleague -> mCurrentSelectionList.contains(colleague));

        mColleagues = colleagues;
        notifyDataSetChanged();
    }

    /**
     *
     * This function returns the position of the colleague in the dropdown menu
     * @param id of the colleague to find
     * @return the position, or -1 if not found
     */
    public int findPosition(String id) {

        for (int i = 0; i < mColleagues.size(); i++) {
            if (mColleagues.get(i).getId().equals(id)) {
                return i;
            }
        }

        return -1;
    }

    /**
     *
     * This function adds the colleague in position 'position' from the dropdown menu to the list of selected colleagues
     * @param position of the colleague to be added
     */
    public void addToCurrentSelection(int position) {
        // An out-of-range position, including -1 from findPosition, clears the whole selection
        // instead of adding.
        if (position < 0 || position >= mColleagues.size())
            mCurrentSelectionList.clear();
        else
            mCurrentSelectionList.add(mColleagues.get(position));

        // The same list instance is posted each time, so observers receive the adapter's own list.
        mCurrentSelection.postValue(mCurrentSelectionList);
    }

    /**
     *
     * This function adds a certain colleague to the list of selected colleagues
     * @param colleague the colleague to be added
     */
    public void addToCurrentSelection(EmployeeModel colleague) {
        mCurrentSelectionList.add(colleague);
        mCurrentSelection.postValue(mCurrentSelectionList);
    }

    /**
     *
     * This function must be called when the user decides to deselect a certain colleague so he might be available in the dropdown menu again
     * @param id of the colleague to be deleted
     */
    public void deleteFromCurrentSelection(String id) {

        // The index is looked up in the LiveData value but removed from mCurrentSelectionList, so
        // both must hold the same elements in the same order. If the id appears more than once,
        // the last match wins.
        List<EmployeeModel> currentList = mCurrentSelection.getValue();

        int position = -1;
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getId().equals(id)) {
                position = i;
            }
        }

        if (position != -1) {
            // The colleague is not added back to mColleagues here. It reappears on the next
            // setData, which filters against the current selection.
            mCurrentSelectionList.remove(position);
            mCurrentSelection.postValue(mCurrentSelectionList);
        }
    }

    public MutableLiveData<List<EmployeeModel>> getCurrentSelection () {
        return mCurrentSelection;
    }
}
