package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.enums.PendingRequestType;
import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.models.PendingRequestDetailModel;
import it.eldefen.peoplemobile.models.PendingRequestModel;
import it.eldefen.peoplemobile.models.RequestConfigModel;
import it.eldefen.peoplemobile.models.RequestErrorModel;
import it.eldefen.peoplemobile.models.SubjectModel;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveRequest;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequestOperation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperMyPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperPendingRequests;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperPendingRequestsOperation;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRequestsConfig;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveRequest;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.PendingRequestsNetworkSource;
import it.eldefen.peoplemobile.utils.DateUtils;

import java.util.List;

public class PendingRequestsRepository extends BaseRepository {
    private static volatile PendingRequestsRepository sInstance;
    private PendingRequestsNetworkSource mPendingRequestsNetworkSource;
    private PendingRequestsRepository(Application application) {
        super(application);
        mPendingRequestsNetworkSource = PendingRequestsNetworkSource.getInstance(application);
    }


    public static PendingRequestsRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (PendingRequestsRepository.class) {
                if (sInstance == null) {
                    sInstance = new PendingRequestsRepository(application);
                }
            }
        }
        return sInstance;
    }


    public LiveData<Payload<ResponseWrapperSaveRequest>> saveRequest(RequestWrapperSaveRequest requestWrapper) {
        MutableLiveData<Payload<ResponseWrapperSaveRequest>> finalResult = new MutableLiveData<>();
        finalResult.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.saveRequest(requestWrapper).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperSaveRequest>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperSaveRequest> response) {
                if(response != null && response.mResult != null) {
                    if(response.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()) {
                        finalResult.postValue(new Payload<>(OperationStatus.SUCCESS, mApplication.getResources().getString(R.string.snackbar_request_saved), null));
                    } else {
                        finalResult.postValue(new Payload<>(OperationStatus.FAILED, response.mResult.mErrorMessage, null));
                    }
                } else {
                    finalResult.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_network), null));

                }
            }
        });

        return finalResult;
    }

    public LiveData<Payload<List<SubjectModel>>> fetchPendingRequests() {
        MutableLiveData<Payload<List<SubjectModel>>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        mPendingRequestsNetworkSource.fetchPendingRequests().observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperPendingRequests>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperPendingRequests> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mSubjects));
            }
        });
        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<List<PendingRequestModel>>> fetchMyPendingRequests(long dateStart, long dateEnd) {
        MutableLiveData<Payload<List<PendingRequestModel>>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        String stringDateStart = DateUtils.getStringFormat(dateStart, "yyyy-MM-dd");
        String stringDateEnd = DateUtils.getStringFormat(dateEnd, "yyyy-MM-dd");


        mPendingRequestsNetworkSource.fetchMyPendingRequests(stringDateStart, stringDateEnd).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequests>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequests> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mRequests));

            }
        });
        return pendingRequestsMutableLiveData;

    }


    public LiveData<Payload<List<RequestConfigModel>>> fetchConfiguration() {
        MutableLiveData<Payload<List<RequestConfigModel>>> stampingConfigurationLiveData = new MutableLiveData<>();
        stampingConfigurationLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));
        mPendingRequestsNetworkSource.fetchConfiguration().observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperRequestsConfig>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperRequestsConfig> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    stampingConfigurationLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                stampingConfigurationLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mRequests));
            }
        });
        return stampingConfigurationLiveData;
    }

    public LiveData<Payload<List<RequestErrorModel>>> approveRequests(List<PendingRequestModel> requests, String validationNote) {
        MutableLiveData<Payload<List<RequestErrorModel>>> pendingRequestsOperation = new MutableLiveData<>();
        pendingRequestsOperation.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.approvePendingRequest(requests, validationNote).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsOperation.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsOperation.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mRequestsWithErrors));
            }
        });

        return pendingRequestsOperation;
    }


    public LiveData<Payload<List<RequestErrorModel>>> refuseRequests(List<PendingRequestModel> requests, String validationNote) {
        MutableLiveData<Payload<List<RequestErrorModel>>> pendingRequestsOperation = new MutableLiveData<>();
        pendingRequestsOperation.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.refusePendingRequest(requests, validationNote).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsOperation.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsOperation.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mRequestsWithErrors));
            }
        });

        return pendingRequestsOperation;
    }


    public LiveData<Payload<List<RequestErrorModel>>> approveRequestsCanceling(List<PendingRequestModel> requests, String validationNote) {
        MutableLiveData<Payload<List<RequestErrorModel>>> pendingRequestsOperation = new MutableLiveData<>();
        pendingRequestsOperation.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.approvePendingRequestCanceling(requests, validationNote).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsOperation.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsOperation.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mRequestsWithErrors));
            }
        });

        return pendingRequestsOperation;

    }


    public LiveData<Payload<List<RequestErrorModel>>> refuseRequestsCanceling(List<PendingRequestModel> requests, String validationNote) {
        MutableLiveData<Payload<List<RequestErrorModel>>> pendingRequestsOperation = new MutableLiveData<>();
        pendingRequestsOperation.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.refusePendingRequestCanceling(requests, validationNote).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperPendingRequestsOperation> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsOperation.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsOperation.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse.mRequestsWithErrors));
            }
        });

        return pendingRequestsOperation;
    }


    public LiveData<Payload<PendingRequestDetailModel>> fetchPendingRequestDetail(String requestId, int requestType) {
        MutableLiveData<Payload<PendingRequestDetailModel>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.fetchMyPendingRequestDetail(requestId, requestType).observeForever(new Observer<ResponseWrapperRoot<PendingRequestDetailModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<PendingRequestDetailModel> response) {
                if(response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });
        return pendingRequestsMutableLiveData;
    }


    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationDelete(String requestId, int requestType, String userNote) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "delall", userNote, null, null, null, null, null, null, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });
        return pendingRequestsMutableLiveData;
    }


    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> dodOperationChangePeriod(String requestId, int requestType, String beginDate, String endDate, String beginTime, String endTime, String duration) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "changeperiod", null, null, beginDate, endDate, duration, beginTime, endTime, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });

        return pendingRequestsMutableLiveData;
    }


    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationCancel(String requestId, int requestType, String userNote) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "undoall", userNote, null, null, null, null, null, null, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });
        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationRestore(String requestId, int requestType, String beginDate, String endDate, String beginTime, String endTime, String duration) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "restoreall", null, null, beginDate, endDate, duration, beginTime, endTime, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });
        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationDeleteAttachment(String requestId, int requestType) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "delattach", null, null, null, null, null, null, null, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });
        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationNewAttachment(String requestId, int requestType, String base64, String expiry, String ext) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "uplattach", null, null, null, null, null, null, null, base64, ext, expiry, "0000", 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });

        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationReverseStamping(String requestId, int requestType, String userNote) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "versoorig", userNote, null, null, null, null, null, null, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });
        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<ResponseWrapperMyPendingRequestOperation>> doOperationReverseStampingRequest(String requestId, int requestType, String userNote) {
        MutableLiveData<Payload<ResponseWrapperMyPendingRequestOperation>> pendingRequestsMutableLiveData = new MutableLiveData<>();
        pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.doOperation(requestId, requestType, "versorich", userNote, null, null, null, null, null, null, null, null, null, null, 0).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperMyPendingRequestOperation> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                pendingRequestsMutableLiveData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });

        return pendingRequestsMutableLiveData;
    }

    public LiveData<Payload<AttachmentModel>> getAttachment(String requestId, PendingRequestType requestType, String requestSubtype) {
        MutableLiveData<Payload<AttachmentModel>> attachmentMutableData = new MutableLiveData<>();
        attachmentMutableData.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mPendingRequestsNetworkSource.getAttachment(requestId, requestType, requestSubtype).observeForever(new Observer<ResponseWrapperRoot<AttachmentModel>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<AttachmentModel> response) {
                if (response == null || response.mResult == null || response.mResult.mResponse == null) {
                    attachmentMutableData.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                    return;
                }
                attachmentMutableData.postValue(new Payload<>(OperationStatus.SUCCESS, null, response.mResult.mResponse));
            }
        });

        return attachmentMutableData;
    }
}
