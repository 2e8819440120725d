/*
 * Keeps cost centres in a local store and refreshes them from the server. Reads by getAll and
 * getById come only from the persistence source. updateAll fetches the full list over the network
 * once and inserts it into that same source. The single instance is built lazily with
 * double-checked locking.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.models.CostCentreModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCostCentre;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.db.CostCentrePersistenceSource;
import it.eldefen.peoplemobile.sources.net.CostCentreNetworkSource;

import java.util.List;

public class CostCentreRepository extends BaseRepository {

    private CostCentrePersistenceSource mCostCentrePersistenceSource;
    private CostCentreNetworkSource mCostCentreNetworkSource;

    /**
     * Volatile, as double-checked locking needs, so other threads never see a half-built
     * repository.
     */
    private static volatile CostCentreRepository sInstance = null;

    public static CostCentreRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CostCentreRepository.class) {
                if (sInstance == null) {
                    sInstance = new CostCentreRepository(application);
                }
            }
        }
        return sInstance;
    }

    private CostCentreRepository(Application application) {
        super(application);
        this.mCostCentrePersistenceSource = CostCentrePersistenceSource.getInstance(application);
        this.mCostCentreNetworkSource = CostCentreNetworkSource.getInstance(application);
    }

    /**
     * Returns whatever the local store holds, with no network call; updateAll is what refills it.
     */
    public LiveData<List<CostCentreModel>> getAll() {
        return this.mCostCentrePersistenceSource.getAll();
    }

    public LiveData<CostCentreModel> getById(String costCentreId) {
        return this.mCostCentrePersistenceSource.getById(costCentreId);
    }

    /**
     * Runs as a fire-and-forget call. Nothing is returned, and failures are not reported to the
     * caller.
     */
    public void updateAll() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCostCentre>> costCentres = this.mCostCentreNetworkSource.fetchAll();
        costCentres.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperCostCentre>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperCostCentre> response) {
                // Detaching on the first emission means each updateAll call inserts at most once.
                costCentres.removeObserver(this);
                // Every level of the reply is checked down to the list. If any level is missing,
                // nothing is inserted and the stored cost centres stay as they were.
                if (response != null && response.mResult != null && response.mResult.mResponse != null && response.mResult.mResponse.mCostCentres != null) {
                    mCostCentrePersistenceSource.insert(response.mResult.mResponse.mCostCentres);
                }
            }
        });
    }
}
