/*
 * Sends expense requests to the expenses API: deleting an expense, saving one, listing card
 * transactions and listing employees. Each public method returns a fresh LiveData at once, runs
 * the base class's initialize step, and enqueues one Retrofit call with the shared headers. The
 * response body or null is then posted to that LiveData. Most requests are built from the work
 * area, profile and subject identifiers read from shared preferences. saveExpense instead takes a
 * ready request and chains two calls: it first asks a separate service for an IP address, stores
 * it on the request, then sends the save. Every path in each method posts exactly one value, so
 * observers always get an answer, which is null on any failure.
 */
package it.eldefen.peoplemobile.sources.net;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.CommonRetrofitClient;
import it.eldefen.peoplemobile.network.MyIpRetrofitClient;
import it.eldefen.peoplemobile.network.apis.RetrofitExpensesApi;
import it.eldefen.peoplemobile.network.apis.RetrofitIpApi;
import it.eldefen.peoplemobile.network.callbacks.InitializationCallback;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperEmployees;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.request.RequestWrapperTransactions;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperDeleteItem;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperEmployees;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperSaveExpense;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperTransactions;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseNetworkSource extends BaseNetworkSource {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile ExpenseNetworkSource sInstance;
    private RetrofitExpensesApi mRemoteApi;
    /**
     * Built from a separate Retrofit client and used only by saveExpense to obtain the IP sent
     * with the save.
     */
    private RetrofitIpApi mIpiftApi;

    private ExpenseNetworkSource(Application application) {
        super(application);
        mRemoteApi = CommonRetrofitClient.getInstance().create(RetrofitExpensesApi.class);
        mIpiftApi = MyIpRetrofitClient.getInstance().create(RetrofitIpApi.class);
    }

    /**
     * Only the first caller's application is used; later calls return the existing instance
     * whatever they pass.
     */
    public static ExpenseNetworkSource getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ExpenseNetworkSource.class) {
                if (sInstance == null) {
                    sInstance = new ExpenseNetworkSource(application);
                }
            }
        }

        return sInstance;
    }

    /**
     * The OID names the expense to delete; it is combined with the stored identifiers into the
     * delete request.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteItem>> deleteExpense(String OID) {
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperDeleteItem>> deleteResponse = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String company = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String user = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                RequestWrapperDeleteItem item = new RequestWrapperDeleteItem(company, user, subjectId, OID);

                mRemoteApi.deleteExpense(
                        item,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperDeleteItem>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperDeleteItem>> call, Response<ResponseWrapperRoot<ResponseWrapperDeleteItem>> response) {
                        // A non-2xx response gives a null body, so a rejected delete is posted as
                        // null, the same as a network failure.
                        ResponseWrapperRoot<ResponseWrapperDeleteItem> body = response.body();
                        deleteResponse.postValue(body);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperDeleteItem>> call, Throwable t) {
                        // No stack trace is printed here, so a transport failure shows up to
                        // observers only as null.
                        deleteResponse.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Posting null on setup failure keeps observers from waiting forever.
                deleteResponse.postValue(null);
            }
        });

        return deleteResponse;
    }

    /**
     * The caller's request object is changed by this method: its IP is set before sending, so
     * reusing the same object later keeps that IP. Unlike the other methods, the stored
     * identifiers are not read here and must already be on the request.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveExpense>> saveExpense(RequestWrapperSaveExpense requestWrapper) {
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperSaveExpense>> saveResponse = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {

                // The IP lookup must finish before the save, because the save request needs the
                // address; both calls are chained inside this callback.
                mIpiftApi.getIp(
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<String>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<String>> call, Response<ResponseWrapperRoot<String>> response) {
                        ResponseWrapperRoot<String> ipBody = response.body();
                        // Any missing link, whether body, result or response, makes ip null, for
                        // example a non-2xx reply whose body is null.
                        String ip = ipBody != null && ipBody.mResult != null ? ipBody.mResult.mResponse : null;

                        // Without a usable IP the save is never sent, and observers get null
                        // exactly as if the save had failed.
                        if (ip == null || ip.isEmpty()) {
                            saveResponse.postValue(null);
                            return;
                        }

                        // Set only after the check, so a failed lookup leaves the caller's request
                        // unchanged.
                        requestWrapper.setIp(ip);

                        mRemoteApi.saveExpense(
                                requestWrapper,
                                mHeaders.getAppName(),
                                mHeaders.getAppVersion(),
                                mHeaders.getLanguage(),
                                mHeaders.getFormat(),
                                mHeaders.getAuthorization(),
                                mHeaders.getEncoding(),
                                mHeaders.getCharset(),
                                mHeaders.getActivationCode()
                        ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperSaveExpense>>() {
                            @Override
                            public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperSaveExpense>> call, Response<ResponseWrapperRoot<ResponseWrapperSaveExpense>> response) {
                                ResponseWrapperRoot<ResponseWrapperSaveExpense> body = response.body();
                                // Posted from the inner callback, so saveResponse receives a value
                                // only once both calls have finished.
                                saveResponse.postValue(body);
                            }

                            @Override
                            public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperSaveExpense>> call, Throwable t) {
                                saveResponse.postValue(null);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<String>> call, Throwable t) {
                        // Failure of the IP call ends the chain here, and the save request is
                        // never sent.
                        saveResponse.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // Null here covers a failed initialize before either network call was made.
                saveResponse.postValue(null);
            }
        });

        return saveResponse;
    }

    /**
     * The card number and expiry date travel as given in the request, together with the stored
     * identifiers; no checks are made here.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperTransactions>> fetchTransactions(String cardNumber,String cardExpiredDate) {
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperTransactions>> containers = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String company = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String user = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // Identifiers are read at call time, so a later change in shared preferences
                // affects the next fetch.
                RequestWrapperTransactions requestWrapper = new RequestWrapperTransactions(company, user,subjectId,cardNumber,cardExpiredDate);

                mRemoteApi.getTransactions(
                        requestWrapper,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperTransactions>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperTransactions>> call, Response<ResponseWrapperRoot<ResponseWrapperTransactions>> response) {
                        ResponseWrapperRoot<ResponseWrapperTransactions> body = response.body();
                        // postValue hands the body to the main thread; if two posts arrive before
                        // it runs, observers see only the later one.
                        containers.postValue(body);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperTransactions>> call, Throwable t) {
                        // A transport failure becomes null, the same value posted for a non-2xx
                        // response.
                        containers.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                // This keeps the rule that each returned LiveData gets exactly one value.
                containers.postValue(null);
            }
        });

        return containers;
    }

    /**
     * expenseType and date are passed through as given, with the stored identifiers, to fetch the
     * list of employees.
     */
    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperEmployees>> fetchEmployee(String expenseType, String date) {
        MutableLiveData<ResponseWrapperRoot<ResponseWrapperEmployees>> employees = new MutableLiveData<>();

        initialize(new InitializationCallback() {
            @Override
            public void onInitializationSuccess() {
                String company = CommonSharedPrefSource.getInstance(mApplication).readWorkArea();
                String user = CommonSharedPrefSource.getInstance(mApplication).readProfileId();
                String subjectId = CommonSharedPrefSource.getInstance(mApplication).readSubjectId();

                // Built inside the success callback, so the request only exists once
                // initialization has succeeded.
                RequestWrapperEmployees requestWrapper = new RequestWrapperEmployees(company, user,subjectId, expenseType, date);

                mRemoteApi.getEmployees(
                        requestWrapper,
                        mHeaders.getAppName(),
                        mHeaders.getAppVersion(),
                        mHeaders.getLanguage(),
                        mHeaders.getFormat(),
                        mHeaders.getAuthorization(),
                        mHeaders.getEncoding(),
                        mHeaders.getCharset(),
                        mHeaders.getActivationCode()
                ).enqueue(new Callback<ResponseWrapperRoot<ResponseWrapperEmployees>>() {
                    @Override
                    public void onResponse(Call<ResponseWrapperRoot<ResponseWrapperEmployees>> call, Response<ResponseWrapperRoot<ResponseWrapperEmployees>> response) {
                        ResponseWrapperRoot<ResponseWrapperEmployees> body = response.body();
                        // The body may be null when the server replies with an error status, so
                        // observers must handle null as well as a body.
                        employees.postValue(body);
                    }

                    @Override
                    public void onFailure(Call<ResponseWrapperRoot<ResponseWrapperEmployees>> call, Throwable t) {
                        // Null here is the same value posted for a failed setup, so observers
                        // cannot tell which step failed.
                        employees.postValue(null);
                    }
                });
            }

            @Override
            public void onInitializationFailed() {
                employees.postValue(null);
            }
        });

        // The LiveData is returned before any value arrives, so callers need to observe it rather
        // than read it now.
        return employees;
    }
}
