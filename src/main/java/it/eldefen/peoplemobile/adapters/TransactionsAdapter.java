/*
 * Lists transactions in a RecyclerView, with one callback shared by all rows. setData copies the
 * list and redraws. Each bind passes the row's transaction and the callback to its holder. getItem
 * lets the callback's owner turn a reported position back into a transaction.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.SelectableItemViewCallback;
import it.eldefen.peoplemobile.models.TransactionModel;
import it.eldefen.peoplemobile.viewholders.TransactionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per transaction. A tap reports the row position to the callback, which reads the
 * transaction back through getItem.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

    /**
     * Empty until setData, so no rows show at first.
     */
    private List<TransactionModel> mTransactions = new ArrayList<>();
    private SelectableItemViewCallback mCallback;

    public TransactionsAdapter(SelectableItemViewCallback callback) {
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_transaction, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        holder.bind(mTransactions.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list, such as one
     * reported before a setData that shrank it.
     */
    public TransactionModel getItem(int position) {
        return mTransactions.get(position);
    }

    public void setData(List<TransactionModel> transactions) {
        // The copy keeps the positions read through getItem matched to the drawn rows until the
        // next setData.
        mTransactions = new ArrayList<>(transactions);
        notifyDataSetChanged();
    }
}
