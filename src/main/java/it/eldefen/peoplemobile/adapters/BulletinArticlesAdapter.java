/*
 * Shows bulletin articles after filtering and sorting them. setData, setQueryFilter and
 * setCategoriesFilter each store their input and call cookList. cookList rebuilds the visible list
 * from the full article list, the disabled categories and the query, then diffs it against what is
 * shown. mArticles keeps every article, and mFilteredDataSet is what the RecyclerView displays.
 */
package it.eldefen.peoplemobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.models.BulletinArticleModel;
import it.eldefen.peoplemobile.utils.BulletinArticlesDiffUtil;
import it.eldefen.peoplemobile.viewholders.BulletinArticleViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class BulletinArticlesAdapter extends RecyclerView.Adapter<BulletinArticleViewHolder> {

    /**
     * Empty means no text filtering; cookList also skips text filtering when this is null.
     */
    private String mQueryFilter = "";
    private List<String> mDisabledCategories = new ArrayList<>();
    private List<BulletinArticleModel> mFilteredDataSet = new ArrayList<>();
    private List<BulletinArticleModel> mArticles = new ArrayList<>();

    @NonNull
    @Override
    public BulletinArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bulletin_article, parent, false);
        return new BulletinArticleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BulletinArticleViewHolder holder, int position) {
        holder.bind(mFilteredDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mFilteredDataSet.size();
    }

    public void setData(List<BulletinArticleModel> data, List<String> disabledCategories) {

        mArticles = data;
        mDisabledCategories = disabledCategories;

        cookList();
    }

    public void setQueryFilter(String queryFilter) {
        mQueryFilter = queryFilter;

        cookList();
    }

    public void setCategoriesFilter(List<String> disabledCategories) {
        mDisabledCategories = disabledCategories;

        cookList();
    }

    private void cookList() {

        //create a copy of the list
        List<BulletinArticleModel> newList = new ArrayList<>(mArticles);

        //filter out the items belonging to disabled categories
        Iterator<BulletinArticleModel> it = newList.iterator();
        while (it.hasNext()) {
            BulletinArticleModel article = it.next();
            // Categories are matched with the list's contains, so an article's category must equal
            // a disabled entry exactly to be hidden.
            if (mDisabledCategories.contains(article.getCategory())) {
                it.remove();
            }
        }

        //current query filter
        if (mQueryFilter != null && !mQueryFilter.isEmpty()) {
            it = newList.iterator();
            while (it.hasNext()) {
                BulletinArticleModel article = it.next();
                // The match ignores case, and an article stays if either its full text or its
                // title contains the query; for example, the query "Meeting" keeps an article
                // titled "team meeting today".
                if (!article.getFullText().toLowerCase().contains(mQueryFilter.toLowerCase()) && !article.getTitle().toLowerCase().contains(mQueryFilter.toLowerCase())) {
                    it.remove();
                }
            }
        }

        //sort pinned first, then newest first
        Comparator<BulletinArticleModel> comparator = Comparator.comparing(BulletinArticleModel::getPinned).thenComparing(BulletinArticleModel::getTimeStamp).reversed();
        // reversed() applies to the whole chain, so pinned articles come first (false sorts before
        // true naturally), and within each group larger time stamps come first.
        newList.sort(comparator);


        // Diffed against the list currently shown, before that list is replaced.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BulletinArticlesDiffUtil(newList, mFilteredDataSet), false);

        // A fresh copy is stored first, then the updates are dispatched so rebinding reads the new
        // list.
        mFilteredDataSet = new ArrayList<>(newList);

        result.dispatchUpdatesTo(this);
    }
}
