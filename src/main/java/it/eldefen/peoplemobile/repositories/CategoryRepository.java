/*
 * Singleton that keeps categories in a local persistence source and refreshes them from the
 * network. getAll, getSubset and getById return the persistence source's LiveData unchanged.
 * updateAll fetches once and inserts the received categories into that same source. updateAll
 * returns nothing and reports no failure, so any effect reaches callers only through the
 * persistence source.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.models.CategoryModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCategories;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.db.CategoryPersistenceSource;
import it.eldefen.peoplemobile.sources.net.CategoryNetworkSource;

import java.util.List;

public class CategoryRepository extends BaseRepository
{
    // Fields
    private static volatile CategoryRepository sInstance;
    /**
     * Used only by updateAll to fetch fresh categories.
     */
    private CategoryNetworkSource mCategoryNetworkSource;
    /**
     * Backs all reads and receives the inserts from updateAll.
     */
    private CategoryPersistenceSource mCategoryPersistenceSource;

    // Constructors
    private CategoryRepository(Application application)
    {
        super(application);

        mCategoryNetworkSource = CategoryNetworkSource.getInstance(application);
        mCategoryPersistenceSource = CategoryPersistenceSource.getInstance(application);
    }

    // Static methods
    public static CategoryRepository getInstance(Application application)
    {
        // Double-checked locking on the volatile sInstance; the Application is used only by the
        // first call.
        if(sInstance == null)
        {
            synchronized(CategoryRepository.class)
            {
                if(sInstance == null)
                {
                    sInstance = new CategoryRepository(application);
                }
            }
        }

        return sInstance;
    }

    public LiveData<List<CategoryModel>> getAll()
    {
        return mCategoryPersistenceSource.getAll();
    }

    public LiveData<List<CategoryModel>> getSubset(List<String> ids)
    {
        // The ids list is passed as given; filtering is left to the persistence source.
        return mCategoryPersistenceSource.getSubsetByIds(ids);
    }

    public void updateAll()
    {
        // The source LiveData is kept in a local variable so the observer can detach itself from
        // it.
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperCategories>> categoriesLiveData = mCategoryNetworkSource.fetchAll();

        categoriesLiveData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperCategories>>()
        {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperCategories> result)
            {
                // Removed on the first value, so each updateAll call inserts at most one response.
                categoriesLiveData.removeObserver(this);

                // If any part of the chain down to mCategories is null, nothing is stored and no
                // error is reported.
                if(result != null && result.mResult != null && result.mResult.mResponse != null && result.mResult.mResponse.mCategories != null)
                {
                    mCategoryPersistenceSource.insert(result.mResult.mResponse.mCategories);
                }
            }
        });
    }

    public LiveData<CategoryModel> getById(String id)
    {
        return mCategoryPersistenceSource.getById(id);
    }
}
