/*
 * Keeps the pending request chosen in the list and loads its detail from PendingRequestsRepository
 * using the request's id and type code.
 */
package it.eldefen.peoplemobile.presenters;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import it.eldefen.peoplemobile.models.PendingRequestDetailModel;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.repositories.PendingRequestsRepository;

public class PendingRequestDetailFragmentPresenter extends AndroidViewModel {
    Application mApplication;
    PendingRequestModel mRequest;

    public PendingRequestDetailFragmentPresenter(Application application, PendingRequestModel request) {
        super(application);

        mApplication = application;

        mRequest = request;
    }

    public PendingRequestModel getRequest() {
        return mRequest;
    }

    /**
     * Each call starts a new fetch with its own LiveData; mRequest must be non-null and have a
     * type set.
     */
    public LiveData<Payload<PendingRequestDetailModel>> getDetail() {
        return PendingRequestsRepository.getInstance(mApplication).fetchPendingRequestDetail(mRequest.getId(), mRequest.getType().getCode());
    }
}
