/*
 * Registers this device for push notifications with the profile API. After the base source's
 * initialize callback succeeds, it asks Firebase Messaging for the current registration token. It
 * combines that token with the work area, profile id and subject id from shared preferences, the
 * platform name, Constants.OPERATING_SYSTEM_VERSION and the app version header into one request.
 * Two asynchronous steps run in a chain: the token task completes first, and only its completion
 * enqueues the Retrofit call. That call's body, or null, is posted to the returned LiveData.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitProfileApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.constants.Constants;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperRegisterNotifications;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRegisterNotifications;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsSource extends BaseNetworkSource {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NotificationsSource sInstance;
    public NotificationsSource(Application application) {
        super(application);
    }

    /**
     * The first call creates the instance, and later calls return it and ignore their argument.
     */
    public static NotificationsSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (NotificationsSource.class) {
                if (sInstance == null) {
                    sInstance = new NotificationsSource(application);
                }
            }
        }
        return sInstance;
    }

    private RetrofitProfileApi mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitProfileApi.class);

    /**
     * Each call fetches the token again and sends a new registration, so repeated calls register
     * whatever token Firebase currently holds.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> register() {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> result = new MutableLiveData<>();
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // Without a token there is nothing to register, so the method stops here
                        // and posts nothing to the LiveData.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // getResult is read only after the success check, since on a failed task
                        // it throws instead of returning a value.
                        String token = task.getResult();

                        String workArea  = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                        String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                        String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                        // The app version appears both in the body and as a header, and both come
                        // from the same mHeaders value.
                        RequestWrapperRegisterNotifications request = new RequestWrapperRegisterNotifications(workArea,profileId,subjectId,token,"android", Constants.OPERATING_SYSTEM_VERSION, mHeaders.getAppVersion());
                        mRemoteApi.registerNotifications(request,mHeaders.getAppName(),mHeaders.getAppVersion(),mHeaders.getLanguage(),mHeaders.getFormat(),mHeaders.getAuthorization(),mHeaders.getEncoding(),mHeaders.getCharset()).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> call, Response<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> response) {
                                result.postValue(response.body());
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> call, Throwable t) {
                                // A network failure ends as null, like a failed initialization or
                                // a non-successful status with no body.
                                result.postValue(null);
                            }
                        });
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                result.postValue(null);
            }
        });
        return result;
    }
}
