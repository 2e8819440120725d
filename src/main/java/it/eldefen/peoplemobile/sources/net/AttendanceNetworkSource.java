/*
 * Loads attendance for a set of units and loads the organogram, both through the
 * RetrofitAttendanceApi service created from the shared CommonRetrofitClient. Each method relies
 * on the inherited initialize to get a token and build mHeaders before the request is enqueued.
 * The request body always starts with the work area, profile id and subject id read from shared
 * preferences at that moment, followed by the caller's own arguments unchanged. Callers get a
 * fresh MutableLiveData that receives one value: the response body, or null on initialization
 * failure, network failure or a bodyless reply.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitAttendanceApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperAttendance;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperOrganogram;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperAttendance;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperOrganogram;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceNetworkSource extends BaseNetworkSource {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to every thread.
     */
    private static volatile AttendanceNetworkSource sInstance = null;

    /**
     * Created once in the constructor and shared by both fetch methods.
     */
    private RetrofitAttendanceApi mRemoteApi;

    private AttendanceNetworkSource(Application mApplication) {
        super(mApplication);
        this.mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitAttendanceApi.class);
    }

    /**
     * The application is used only on the first call; later calls return the existing singleton
     * whatever they pass.
     */
    public static AttendanceNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (AttendanceNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new AttendanceNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * The units, date and mode are placed in RequestWrapperAttendance exactly as given, with no
     * checking. A null list or empty strings go to the server as they are.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperAttendance>> fetchAttendance(
            List<String> units, String date, String mode) {
        // A new LiveData for every call, so concurrent fetches with different arguments never
        // share results.
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperAttendance>> result = new MutableLiveData<>();

        // Initialization has to run first: mHeaders is null until a token has been resolved, and
        // the header getters below read from it.
        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                // Read at success time, so the request carries whatever identity is stored when
                // the token becomes available.
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperAttendance attendance =
                        new RequestWrapperAttendance(workArea, profileId, subjectId, units, date, mode);

                // The header arguments are positional and must follow the parameter order of
                // getAttendance.
                mRemoteApi.getAttendance(
                        attendance,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperAttendance>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperAttendance>> call, Response<ResponseWrapperRoot<ResponseWrapperAttendance>> response) {
                                // Non-2xx replies produce a null body, which is posted as is.
                                ResponseWrapperRoot<ResponseWrapperAttendance> root = response.body();
                                result.postValue(root);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperAttendance>> call, Throwable t) {
                                // Null is posted before the stack trace is printed, so observers
                                // are told of the failure whatever printStackTrace does.
                                result.postValue(null);
                                t.printStackTrace();
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // The failure path still posts one value, null, so an observer waiting for a
                // result always gets an answer.
                result.postValue(null);
            }
        });

        return result;
    }

    /**
     * Boxed Booleans are passed to RequestWrapperOrganogram as they are, so a null flat or direct
     * reaches the request object unchanged.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperOrganogram>> fetchOrganogram(
            Boolean flat, Boolean direct) {
        final MutableLiveData<ResponseWrapperRoot<ResponseWrapperOrganogram>> result = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String workArea = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String profileId = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperOrganogram organogram =
                        new RequestWrapperOrganogram(workArea, profileId, subjectId, flat, direct);

                // Positional header order must match getOrganogram in RetrofitAttendanceApi.
                mRemoteApi.getOrganogram(
                        organogram,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode())
                        .enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperOrganogram>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperOrganogram>> call, Response<ResponseWrapperRoot<ResponseWrapperOrganogram>> response) {
                                // The body may be null for a non-2xx reply; observers need to
                                // check before reading it.
                                ResponseWrapperRoot<ResponseWrapperOrganogram> root = response.body();
                                result.postValue(root);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperOrganogram>> call, Throwable t) {
                                result.postValue(null);
                                t.printStackTrace();
                            }
                        });
            }

            @Override
            public void onInitializationFailed() {
                // Initialization failure means no request is sent, only a null result.
                result.postValue(null);
            }
        });

        return result;
    }

}
