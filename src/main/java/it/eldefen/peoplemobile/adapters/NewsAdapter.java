/*
 * Shows news items as rows of a RecyclerView. setData copies the given list and redraws every row.
 * Each position binds the matching item to a NewsViewHolder built on the viewholder_news layout.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.viewholders.NewsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {

    /**
     * Empty until setData, so the list shows no rows at first.
     */
    private List<NewsModel> mNews = new ArrayList<>();

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_news, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        holder.bind(mNews.get(position));
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    public void setData(List<NewsModel> news) {
        // The copy means later edits to the caller's list don't reach the rows until setData is
        // called again.
        mNews = new ArrayList<>(news);
        notifyDataSetChanged();
    }
}
