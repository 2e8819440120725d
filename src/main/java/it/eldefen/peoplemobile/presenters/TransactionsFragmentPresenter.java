/*
 * Lists the transactions of one container's date span and refetches whenever update() posts a new
 * timestamp.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import it.eldefen.peoplemobile.misc_objects.AbsentLiveData;
import it.eldefen.peoplemobile.models.ContainerModel;
import it.eldefen.peoplemobile.models.TransactionModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.ExpenseRepository;

import java.util.ArrayList;
import java.util.List;

public class TransactionsFragmentPresenter extends AndroidViewModel {

    private final Application mApplication;
    private LiveData<Payload<List<TransactionModel>>> mTransactions; //Transactions
    private ContainerModel mContainer;
    private ArrayList<ContainerModel> mOpenContainers;
    private MutableLiveData<Long> mLastUpdate; //Last update time

    public TransactionsFragmentPresenter(Application application, ContainerModel container, ArrayList<ContainerModel> openContainers) {
        super(application);
        mApplication = application;
        // Starts without a value, so mTransactions stays idle and no fetch runs until update() is
        // first called.
        mLastUpdate = new MutableLiveData<>();
        mContainer = container;
        mOpenContainers = openContainers;

        mTransactions = Transformations.switchMap(mLastUpdate, lastUpdate -> {
            if(lastUpdate!=null) {
                // Uses the start and end dates of the container passed to the constructor, so
                // every refresh queries the same span. The null branch runs only if a null is ever
                // posted, which update() never does.
                return ExpenseRepository.getInstance(application).fetchTransactions(container.getStartDate(), container.getEndDate());
            }else{
                return AbsentLiveData.create();
            }
        });
    }

    public LiveData<Payload<List<TransactionModel>>> getTransactions() {
        return mTransactions;
    }

    public void update() {
        // postValue delivers later on the main thread, so several calls made before delivery
        // collapse into one refetch.
        mLastUpdate.postValue(System.currentTimeMillis());
    }
}
