/*
 * Serves commissions to callers: searches go to the server, while lookups by id read the local
 * database. getByQuery returns a LiveData that first holds IN_PROGRESS, then the server answer
 * turned into a Payload. The single instance is created lazily under a class lock and shares its
 * two sources with every caller.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.CommissionModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperCommissions;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.CommissionPersistenceSource;
import it.eldefen.peoplemobile.sources.net.CommissionNetworkSource;

import java.util.List;

public class CommissionRepository extends BaseRepository {

    private CommissionPersistenceSource mCommissionPersistenceSource;
    private CommissionNetworkSource mCommissionNetworkSource;

    /**
     * Volatile, so the double-checked locking below never hands out a repository that is only
     * partly built.
     */
    private static volatile CommissionRepository sInstance = null;

    public static CommissionRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (CommissionRepository.class) {
                if (sInstance == null) {
                    sInstance = new CommissionRepository(application);
                }
            }
        }
        return sInstance;
    }

    private CommissionRepository(Application application) {
        super(application);
        this.mCommissionPersistenceSource = CommissionPersistenceSource.getInstance(application);
        this.mCommissionNetworkSource = CommissionNetworkSource.getInstance(application);
    }

    /**
     * Sends the chosen date and search text to the network source. The server reply is translated
     * into SUCCESS with the commission list, or into FAILED with a message. The observer is never
     * removed, so each later value of commissionsResult is mapped again into the same payload
     * LiveData.
     */
    public LiveData<Payload<List<CommissionModel>>> getByQuery(String selectedDate, String searchQuery) {
        final MutableLiveData<Payload<List<CommissionModel>>> payloadCommissions = new MutableLiveData<>();
        // postValue runs later on the main thread, so observers may see IN_PROGRESS before the
        // result posted from onChanged.
        payloadCommissions.postValue(new Payload<List<CommissionModel>>(OperationStatus.IN_PROGRESS, null, null));
        final LiveData<ResponseWrapperRoot<ResponseWrapperCommissions>> commissionsResult = mCommissionNetworkSource.fetch(selectedDate, searchQuery);
        commissionsResult.observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperCommissions>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperCommissions> response) {
                // With no response or result there is no server message, so the generic snackbar
                // text from resources is used instead.
                if (response == null || response.mResult == null) {
                    payloadCommissions.postValue(new Payload<List<CommissionModel>>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                }
                else if (response.mResult.mStatusCode != ManagedStatusCodes.OK.getCode()) {
                    // Any status code other than OK is passed through with the server's own error
                    // message.
                    payloadCommissions.postValue(new Payload<List<CommissionModel>>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                } else {
                    payloadCommissions.postValue(new Payload<List<CommissionModel>>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mCommissions));
                }
            }
        });
        return payloadCommissions;
    }

    /**
     * Reads only the local persistence source; no network request is made here.
     */
    public LiveData<CommissionModel> getById(String commissionId) {
        return this.mCommissionPersistenceSource.getById(commissionId);
    }

}
