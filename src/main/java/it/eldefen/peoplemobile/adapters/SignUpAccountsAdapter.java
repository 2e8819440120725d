/*
 * Binds each account of a list given at construction to an AccountViewHolder row. The same click
 * callback goes to every row on bind. There is no setter, so the list and the callback stay fixed
 * for the adapter's life.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnAccountClick;
import it.eldefen.peoplemobile.models.AccountModel;
import it.eldefen.peoplemobile.viewholders.AccountViewHolder;

import java.util.List;

/**
 * One row per account saved by a sister app, in the order given. A tap goes to the callback.
 */
public class SignUpAccountsAdapter extends RecyclerView.Adapter<AccountViewHolder> {

    /**
     * Kept by reference; it must not be null, because getItemCount calls size on it.
     */
    private List<AccountModel> mAccounts;
    private OnAccountClick mCallback;

    public SignUpAccountsAdapter(List<AccountModel> accounts, OnAccountClick callback) {
        this.mAccounts = accounts;
        this.mCallback = callback;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_account, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        // The holder gets the callback at bind time, not when it is created, together with the
        // account at this position.
        holder.bind(mAccounts.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        return mAccounts.size();
    }
}
