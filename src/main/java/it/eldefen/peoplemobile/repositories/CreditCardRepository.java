/*
 * Provides credit cards from the local store, optionally filtered by whether an assignment covers
 * a given date. The store is refreshed with the server list by updateAll. getAvailableCreditCards
 * reads the stored list once, filters or reorders it by AssignmentMode, and posts the outcome to a
 * new LiveData. The single instance is created lazily with double-checked locking and shares both
 * sources.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.enums.AssignmentMode;
import it.eldefen.peoplemobile.models.Assignment;
import it.eldefen.peoplemobile.models.CreditCardModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCreditCards;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.db.CreditCardPersistenceSource;
import it.eldefen.peoplemobile.sources.net.CreditCardNetworkSource;

import java.util.ArrayList;
import java.util.List;

public class CreditCardRepository extends BaseRepository {

    private CreditCardPersistenceSource mCreditCardPersistenceSource;
    private CreditCardNetworkSource mCreditCardNetworkSource;

    /**
     * Volatile, as required for the double-checked locking in getInstance to publish a complete
     * object.
     */
    private static volatile CreditCardRepository sInstance = null;

    public static CreditCardRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CreditCardRepository.class) {
                if (sInstance == null) {
                    sInstance = new CreditCardRepository(application);
                }
            }
        }
        return sInstance;
    }

    private CreditCardRepository(Application application) {
        super(application);
        this.mCreditCardPersistenceSource = CreditCardPersistenceSource.getInstance(application);
        this.mCreditCardNetworkSource = CreditCardNetworkSource.getInstance(application);
    }

    public LiveData<List<CreditCardModel>> getAll() {
        return this.mCreditCardPersistenceSource.getAll();
    }

    /**
     * date is compared in the same units as the assignment start and end. The result is posted
     * once, after the local list first emits. Calling updateAll afterwards does not change a list
     * already returned here.
     */
    public LiveData<List<CreditCardModel>> getAvailableCreditCards(final Long date, final AssignmentMode assignmentMode) {

        final MutableLiveData<List<CreditCardModel>> result = new MutableLiveData<>();

        final LiveData<List<CreditCardModel>> allCreditCards;

        (allCreditCards = this.mCreditCardPersistenceSource.getAll())
                .observeForever(new Observer<List<CreditCardModel>>() {
                    @Override
                    public void onChanged(List<CreditCardModel> creditCards) {
                        // Only the first snapshot of the stored cards is used, so later database
                        // changes do not refilter this result.
                        allCreditCards.removeObserver(this);
                        ArrayList<CreditCardModel> filteredCreditCards = new ArrayList<>();
                        switch (assignmentMode) {
                            case NONE:
                                filteredCreditCards.addAll(creditCards);
                                break;
                            // Both bounds are strict. For an assignment from 100 to 200, dates 100
                            // and 200 drop the card and date 150 keeps it. The break after the
                            // first match stops a card from being added twice.
                            case ASSIGNED:
                                for (CreditCardModel c : creditCards) {
                                    for (Assignment a : c.getAssignments()) {
                                        if (a.getStart() < date && a.getEnd() > date) {
                                            filteredCreditCards.add(c);
                                            break;
                                        }
                                    }
                                }
                                break;
                            case DEFAULT:
                                // Cards assigned at the given date go first, the others follow
                                boolean hasDefaultCreditCard;
                                for (int i = 0; i < creditCards.size(); i++) {
                                    hasDefaultCreditCard = false;
                                    CreditCardModel c = creditCards.get(i);
                                    for (Assignment a : c.getAssignments()) {
                                        if (a.getStart() < date && a.getEnd() > date) {
                                            // Each matching card is inserted at index 0, so
                                            // matching cards end up in reverse input order ahead
                                            // of the rest. For example, A (assigned), B and C
                                            // (assigned) give [A], then [A, B], then [C, A, B].
                                            filteredCreditCards.add(0, c);
                                            hasDefaultCreditCard = true;
                                            break;
                                        }
                                    }
                                    // Cards with no covering assignment are appended, so every
                                    // card appears exactly once in DEFAULT mode.
                                    if (!hasDefaultCreditCard)
                                        filteredCreditCards.add(c);
                                }
                                break;
                        }
                        result.postValue(filteredCreditCards);
                    }
                });
        return result;
    }

        /**
         * Reads a single card from the local store only.
         */
        public LiveData<CreditCardModel> getById(String creditCardId) {
            return this.mCreditCardPersistenceSource.getById(creditCardId);
        }

        /**
         * Fetches all cards once and inserts them locally. Like the cost-centre refresh, it
         * reports nothing to the caller.
         */
        public void updateAll() {
            final MutableLiveData<ResponseWrapperRoot<ResponseWrapperCreditCards>> creditCardsLiveData = this.mCreditCardNetworkSource.fetchAll();
            creditCardsLiveData.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperCreditCards>>() {
                @Override
                public void onChanged(ResponseWrapperRoot<ResponseWrapperCreditCards> response) {
                    // Removing the observer first means a later emission from the network LiveData
                    // cannot trigger a second insert.
                    creditCardsLiveData.removeObserver(this);
                    if (response != null && response.mResult != null && response.mResult.mResponse != null) {
                        mCreditCardPersistenceSource.insert(response.mResult.mResponse.mCreditCardModels);
                    }
                }
            });
        }
}
