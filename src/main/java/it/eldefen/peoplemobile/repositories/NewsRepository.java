/*
 * Fetches the news list and marks single news items as read, wrapping each network reply in a
 * Payload. One shared instance holds the news network source. Both methods post IN_PROGRESS at
 * once, then observe the source's LiveData and post SUCCESS or FAILED for each reply. Every
 * failure uses the same generic error text, and server error messages are not passed on.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.enums.ManagedStatusCodes;
import it.eldefen.peoplemobile.models.NewsModel;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperFakeVoid;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperNews;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.net.NewsNetworkSource;

import java.util.List;

public class NewsRepository extends BaseRepository{
    private static volatile NewsRepository sInstance;
    private NewsNetworkSource mNewsNetworkSource;

    private NewsRepository(Application application) {
        super(application);
        mNewsNetworkSource = NewsNetworkSource.getInstance(application);
    }

    /**
     * Double-checked locking on the volatile sInstance: only the first caller's application is
     * used to build the instance.
     */
    public static NewsRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (NewsRepository.class) {
                if (sInstance == null) {
                    sInstance = new NewsRepository(application);
                }
            }
        }
        return sInstance;
    }

    public LiveData<Payload<List<NewsModel>>> fetchAll(){
        MutableLiveData<Payload<List<NewsModel>>> result = new MutableLiveData<>();
        // postValue hands values to the main thread. If the network reply is posted before that
        // happens, only the later value is delivered, so an observer may never see IN_PROGRESS.
        result.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mNewsNetworkSource.fetchAll().observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperNews>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperNews> responseWrapperNews) {
                // Success requires an OK status code and a non-null response,
                // and its news list may itself be null.
                if(responseWrapperNews==null || responseWrapperNews.mResult==null || responseWrapperNews.mResult.mStatusCode != ManagedStatusCodes.OK.getCode() || responseWrapperNews.mResult.mResponse==null){
                    result.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }
                else {
                    // Only the news list leaves this method; the other fields of the news wrapper
                    // are dropped.
                    result.postValue(new Payload<>(OperationStatus.SUCCESS, null, responseWrapperNews.mResult.mResponse.mNewsModels));

                }
            }
        });
        return result;
    }

    /**
     * Success carries no data, so callers only learn whether the server answered with the OK code.
     */
    public LiveData<Payload<ResponseWrapperFakeVoid>> setAsRead(String id){
        MutableLiveData<Payload<ResponseWrapperFakeVoid>> result = new MutableLiveData<>();
        result.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, null));

        mNewsNetworkSource.setRead(id).observeForever(new Observer<ResponseWrapperRoot<ResponseWrapperFakeVoid>>() {
            @Override
            public void onChanged(ResponseWrapperRoot<ResponseWrapperFakeVoid> responseWrapperFakeVoidResponseWrapperRoot) {
                // The condition is the inverse of the one in fetchAll: a null root, a null result
                // or any non-OK status all fall into the FAILED branch.
                if(responseWrapperFakeVoidResponseWrapperRoot!=null && responseWrapperFakeVoidResponseWrapperRoot.mResult!=null && responseWrapperFakeVoidResponseWrapperRoot.mResult.mStatusCode == ManagedStatusCodes.OK.getCode()){
                    result.postValue(new Payload<>(OperationStatus.SUCCESS,null,null));
                }
                else {
                    result.postValue(new Payload<>(OperationStatus.FAILED, mApplication.getResources().getString(R.string.snackbar_error_generic), null));
                }
            }
        });

        return result;
    }
}
