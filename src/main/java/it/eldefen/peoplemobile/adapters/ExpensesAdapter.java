/*
 * Shows expenses in a RecyclerView after filtering by a text query and sorting by a SortMode.
 * setData, setSortMode and setQueryFilter each update one input, rebuild the displayed list
 * through cookList, then call notifyDataSetChanged for a full refresh with no diffing. The
 * container, the open containers list and the detail flag are fixed at construction and passed
 * unchanged to every row binding.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.SortMode;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.ExpenseModel;
import it.eldefen.peoplemobile.viewholders.ExpenseViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ExpensesAdapter extends RecyclerView.Adapter<ExpenseViewHolder> {

    /**
     * Ascending by date: returns 0 when the dates are equal by equals, otherwise orders by numeric
     * comparison, smaller value first.
     */
    private Comparator<ExpenseModel> mDateAcendingComparator = new Comparator<ExpenseModel>() {
        @Override
        public int compare(ExpenseModel x, ExpenseModel y) {
            if(x.getDate().equals(y.getDate())){
                return 0;
            }else if(x.getDate() > y.getDate()){
                return 1;
            }else{
                return -1;
            }
        }
    };
    /**
     * Same test as the ascending comparator with the signs swapped, so the larger date value comes
     * first.
     */
    private final Comparator<ExpenseModel> mDateDescendingComparator = new Comparator<ExpenseModel>() {
        @Override
        public int compare(ExpenseModel x, ExpenseModel y) {
            if(x.getDate().equals(y.getDate())){
                return 0;
            }else if(x.getDate() > y.getDate()){
                return -1;
            }else{
                return 1;
            }
        }
    };
    /**
     * Name sorts compare category descriptions in lower case, so letter case does not affect
     * order. The descending variant swaps the operands.
     */
    private final Comparator<ExpenseModel> mNameDescendingComparator = new Comparator<ExpenseModel>() {
        @Override
        public int compare(ExpenseModel x, ExpenseModel y) {
            return y.getCategoryDescription().toLowerCase().compareTo(x.getCategoryDescription().toLowerCase());
        }
    };
    private final Comparator<ExpenseModel> mNameAscendingComparator = new Comparator<ExpenseModel>() {
        @Override
        public int compare(ExpenseModel x, ExpenseModel y) {
            return x.getCategoryDescription().toLowerCase().compareTo(y.getCategoryDescription().toLowerCase());
        }
    };
    /**
     * Cost sorts use Double.compare on the effective cost; the descending one swaps the arguments.
     */
    private final Comparator<ExpenseModel> mCostDescendingComparator = new Comparator<ExpenseModel>() {
        @Override
        public int compare(ExpenseModel x, ExpenseModel y) {
            return Double.compare(y.getEffectiveCost(), x.getEffectiveCost());
        }
    };
    private final Comparator<ExpenseModel> mCostAscendingComparator = new Comparator<ExpenseModel>() {
        @Override
        public int compare(ExpenseModel x, ExpenseModel y) {
            return Double.compare(x.getEffectiveCost(), y.getEffectiveCost());
        }
    };

    /**
     * Filtered, sorted list backing every adapter position.
     */
    private List<ExpenseModel> mFilteredDataSet = new ArrayList<>();
    /**
     * Source list from the last setData call, refiltered and resorted whenever the query or sort
     * mode changes.
     */
    private List<ExpenseModel> mExpenses = new ArrayList<>();
    private ContainerModel mContainer;
    private ArrayList<ContainerModel> mOpenContainers;
    private boolean mAllowDetail;
    /**
     * Starts as date descending, so before any setSortMode call the highest date value is shown
     * first.
     */
    private SortMode mSortMode = SortMode.DATE_DESCENDING;
    private String mQueryFilter = "";

    public ExpensesAdapter(ContainerModel container, ArrayList<ContainerModel> openContainers, boolean allowDetail){
        mContainer = container;
        mOpenContainers = openContainers;
        mAllowDetail = allowDetail;
    }

    public void setData(List<ExpenseModel> data){
        mExpenses = data;
        cookList();
        notifyDataSetChanged();

    }

    private void cookList(){
        List<ExpenseModel> filteredList;

        filteredList = new ArrayList<ExpenseModel>(mExpenses);

        // A null or empty query keeps every expense. Otherwise an expense stays if its description
        // or category description contains the query, ignoring case. For example, "taxi" matches
        // description "Taxi airport".
        if( mQueryFilter != null && !mQueryFilter.isEmpty()){

            for(Iterator<ExpenseModel> iterator = filteredList.iterator(); iterator.hasNext();){
                ExpenseModel expense = iterator.next();

                if(!expense.getDescription().toLowerCase().contains(mQueryFilter.toLowerCase()) && !expense.getCategoryDescription().toLowerCase().contains(mQueryFilter.toLowerCase())){
                    iterator.remove();
                }
            }
        }

        // A mode with no case leaves the filtered list in source order.
        switch(mSortMode){
            case DATE_ASCENDING:
                filteredList.sort(mDateAcendingComparator);
                break;
            case DATE_DESCENDING:
                filteredList.sort(mDateDescendingComparator);
                break;
            case NAME_DESCENDING:
                filteredList.sort(mNameDescendingComparator);
                break;
            case NAME_ASCENDING:
                filteredList.sort(mNameAscendingComparator);
                break;
            case COST_DESCENDING:
                filteredList.sort(mCostDescendingComparator);
                break;
            case COST_ASCENDING:
                filteredList.sort(mCostAscendingComparator);
                break;
            default:
                break;
        }

        // The displayed list is always a fresh list, not the source list.
        mFilteredDataSet = new ArrayList<>(filteredList);
    }

    @NonNull
    @Override
    public ExpenseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_expense, parent, false);

        return new ExpenseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseViewHolder holder, int position) {
        // Every row gets the same container, open containers list and detail flag set in the
        // constructor.
        holder.bind(mFilteredDataSet.get(position), mContainer, mOpenContainers, mAllowDetail);
    }

    @Override
    public int getItemCount() {
        return mFilteredDataSet.size();
    }

    /**
     * Resorting also reapplies the current query, because cookList always starts again from
     * mExpenses.
     */
    public void setSortMode(SortMode mode){
        mSortMode = mode;
        cookList();
        notifyDataSetChanged();
    }

    public SortMode getSortMode(){
        return mSortMode;
    }

    /**
     * Changing the filter keeps the current sort mode, since cookList applies both steps on every
     * call.
     */
    public void setQueryFilter(String filter){
        mQueryFilter = filter;
        cookList();
        notifyDataSetChanged();
    }

}
