/*
 * Shows temporary documents in a RecyclerView, one holder per document from a single layout. The
 * callback given at construction travels to each holder when it is bound. setData swaps in a new
 * list and redraws everything.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.interfaces.OnDocksTemporaryDocumentClick;
import it.eldefen.peoplemobile.models.DocksTemporaryDocument;
import it.eldefen.peoplemobile.viewholders.DocksTemporaryDocumentsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DocksTemporaryDocumentsAdapter extends RecyclerView.Adapter<DocksTemporaryDocumentsViewHolder> {

    /**
     * Keeps the list passed to setData by reference; passing null would make getItemCount fail.
     */
    private List<DocksTemporaryDocument> mTemporaryDocuments;
    private OnDocksTemporaryDocumentClick mCallback;

    public DocksTemporaryDocumentsAdapter(OnDocksTemporaryDocumentClick callback) {
        mTemporaryDocuments = new ArrayList<>();
        mCallback = callback;
    }

    @NonNull
    @Override
    public DocksTemporaryDocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.viewholder_docks_temporary_documents, parent, false);

        return new DocksTemporaryDocumentsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull DocksTemporaryDocumentsViewHolder holder, int position) {
        // The callback is passed on every bind, so holders reused for another position still get
        // it.
        holder.bind(mTemporaryDocuments.get(position), mCallback);
    }

    @Override
    public int getItemCount() {
        return mTemporaryDocuments.size();
    }

    public void setData(List<DocksTemporaryDocument> data) {
        mTemporaryDocuments = data;
        // Full refresh; every visible row is rebound, with no diffing.
        notifyDataSetChanged();
    }

}
