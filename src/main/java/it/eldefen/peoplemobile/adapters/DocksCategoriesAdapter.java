/*
 * Shows categories grouped under section headers in a RecyclerView. setData sorts the incoming
 * categories by type and builds a flat list in which a header entry precedes each run of one type.
 * It then uses DiffUtil against the current list to dispatch change events instead of a full
 * refresh. Entries whose type is null get view type 0 and the header layout; all others get view
 * type 1.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.DocksCategory;
import it.eldefen.peoplemobile.utils.DocksCategoriesArticlesDiffUtil;
import it.eldefen.peoplemobile.viewholders.DocksCategoryElement;
import it.eldefen.peoplemobile.viewholders.DocksCategoryHeaderViewHolder;
import it.eldefen.peoplemobile.viewholders.DocksCategoryItemViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DocksCategoriesAdapter extends RecyclerView.Adapter<DocksCategoryElement> {

    /**
     * Flat list of headers and items as last built by cookData; adapter positions index it
     * directly.
     */
    private List<DocksCategory> mCategories;

    public DocksCategoriesAdapter() {
        mCategories = new ArrayList<>();
    }

    @NonNull
    @Override
    public DocksCategoryElement onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 matches getItemViewType for entries with a null type.
        if (viewType == 0) {
            View layout = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.viewholder_docks_category_header, parent, false);

            return new DocksCategoryHeaderViewHolder(layout);
        }
        else {
            View layout = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.viewholder_docks_category, parent, false);

            return new DocksCategoryItemViewHolder(layout);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DocksCategoryElement holder, int position) {
        holder.bind(mCategories.get(position));
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }

    /**
     * There is no notify here; cookData dispatches the changes itself.
     */
    public void setData(List<DocksCategory> data) {
        cookData(data);
    }

    @Override
    public int getItemViewType(int position) {
        return mCategories.get(position).getType() == null ? 0 : 1;

    }

    private void cookData(List<DocksCategory> data) {
        // Sorts the caller's list in place by type ordinal; each element must have a non-null
        // type, since ordinal is read from it.
        data.sort(new Comparator<DocksCategory>() {
            @Override
            public int compare(DocksCategory t1, DocksCategory t2) {
                if (t1.getType() == t2.getType())
                    return 0;

                return t1.getType().ordinal() > t2.getType().ordinal() ? 1 : -1;
            }
        });

        List<DocksCategory> newList = new ArrayList<>();

        // Empty input leaves newList empty, so the diff removes every current row.
        if (data.size() >= 1) {
            newList.add(new DocksCategory(data.get(0).getType().getLabel()));
            newList.add(data.get(0));

            // A header goes in wherever neighbours differ in type: types A, A, B give header A, A,
            // A, header B, B. This relies on the sort having grouped equal types together.
            for (int i = 0; i < data.size()-1; i++) {
                DocksCategory left, right;

                left = data.get(i);
                right = data.get(i+1);

                if (left.getType() != right.getType())
                    newList.add(new DocksCategory(right.getType().getLabel()));

                newList.add(right);
            }
        }

        // The diff is computed before mCategories is replaced, so it still sees the old contents;
        // move detection is off.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DocksCategoriesArticlesDiffUtil(newList, mCategories), false);

        mCategories = new ArrayList<>(newList);

        // Dispatched after the assignment, so the counts and binds RecyclerView reads during the
        // update come from the new list.
        result.dispatchUpdatesTo(this);
    }

}
