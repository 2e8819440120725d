/*
 * Shows documents in a RecyclerView, one holder per document built from a single layout. The click
 * callback given at construction is handed to each holder on every bind, and setData replaces the
 * whole list with a full refresh.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnDocksDocumentClick;
import it.eldefen.peoplemobile.models.DocksDocument;
import it.eldefen.peoplemobile.viewholders.DocksDocumentsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocksDocumentsAdapter extends RecyclerView.Adapter<DocksDocumentsViewHolder> {

    /**
     * Holds the caller's list by reference; it must not be null, since getItemCount reads its
     * size.
     */
    private List<DocksDocument> mDocuments;
    private OnDocksDocumentClick mCallback;

    public DocksDocumentsAdapter(OnDocksDocumentClick callback) {
        mDocuments = new ArrayList<>();
        mCallback = callback;
    }

    @NonNull
    @Override
    public DocksDocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.viewholder_docks_documents, parent, false);

        return new DocksDocumentsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull DocksDocumentsViewHolder holder, int position) {
        // The callback is passed on every bind, so recycled holders also receive it.
        holder.bind(mDocuments.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        return mDocuments.size();
    }

    public void setData(List<DocksDocument> data) {
        mDocuments = data;
        // Full redraw with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

}
