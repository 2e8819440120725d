/*
 * Fetches a single expense attachment by id and requests OCR data for an attachment, each through
 * the shared RetrofitExpensesApi service. Each public method first calls the inherited initialize,
 * which makes sure a usable token exists and fills mHeaders. Only after that does it read the work
 * area, profile id and subject id from shared preferences and enqueue the call. The method returns
 * an empty LiveData at once. Exactly one value is posted to it later: the response body, or null
 * when initialization fails, the call fails or the server returns no body.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.models.AttachmentModel;
import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperAttachment;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperOcr;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOcr;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttachmentNetworkSource extends BaseNetworkSource {
    /**
     * Volatile so the unsynchronized first check in getInstance never sees a partly built instance
     * published by another thread.
     */
    private static volatile AttachmentNetworkSource sInstance = null;

    /**
     * Built once in the constructor from the shared CommonRetrofitClient and reused for every
     * request this singleton sends.
     */
    private RetrofitExpensesApi mRemoteApi;

    /**
     * Private, so instances only come from getInstance.
     */
    private AttachmentNetworkSource(Application mApplication) {
        super(mApplication);
        this.mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. The application
     * passed on the first call is kept for good, and later arguments are ignored.
     */
    public static AttachmentNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (AttachmentNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new AttachmentNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * Returns before any network work; observers see nothing until initialization and the request
     * finish, then get one value.
     */
    public MutableLiveData<ResponseWrapperRoot<AttachmentModel>> fetchById(String attachmentId) {
        final MutableLiveData<ResponseWrapperRoot<AttachmentModel>> attachment = new MutableLiveData<>();

        // The request is built only inside the success callback, because mHeaders is filled by
        // initialize just before that callback runs.
        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Identity values are read when initialization succeeds, not when fetchById is
                // called, so a preference change in between is picked up.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperAttachment attachmentRequest =
                        new RequestWrapperAttachment(workArea, profileId, subjectId, attachmentId);

                // The header values are passed by position and must stay in the order the
                // getAttachment parameters declare.
                mRemoteApi.getAttachment(
                        attachmentRequest,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<AttachmentModel>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<AttachmentModel>> call, Response<ResponseWrapperRoot<AttachmentModel>> response) {
                                // Retrofit gives a null body for non-2xx replies, so server errors
                                // also reach observers as null.
                                ResponseWrapperRoot<AttachmentModel> root = response.body();
                                attachment.postValue(root);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<AttachmentModel>> call, Throwable t) {
                                t.printStackTrace();
                                // Network or parsing failures post null, so observers cannot tell
                                // them apart from an initialization failure.
                                attachment.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // No request is sent when no token could be obtained; observers still get a value,
                // null, so they are not left waiting.
                attachment.postValue(null);
            }
        });

        return attachment;
    }


    /**
     * Same flow as fetchById, but the caller's attachment string goes into a RequestWrapperOcr
     * next to the three identity values.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperOcr>> getOcrData(String attachment) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperOcr>> ocrData = new MutableLiveData<>();

        this.initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();
                RequestWrapperOcr ocr =
                        new RequestWrapperOcr(workArea, profileId, subjectId, attachment);

                // Positional header order must match getExpenseDataFromOcr in RetrofitExpensesApi.
                mRemoteApi.getExpenseDataFromOcr(
                        ocr,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperOcr>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperOcr>> call, Response<ResponseWrapperRoot<ResponseWrapperOcr>> response) {
                                // A null body (non-2xx reply) is posted unchanged, the same as a
                                // failure.
                                ResponseWrapperRoot<ResponseWrapperOcr> root = response.body();
                                ocrData.postValue(root);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperOcr>> call, Throwable t) {
                                t.printStackTrace();
                                ocrData.postValue(null);
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                ocrData.postValue(null);
            }
        });

        return ocrData;
    }

}
