/*
 * Singleton entry point for registering for notifications. register hands back the notification
 * source's LiveData directly, without mapping it to a Payload. Callers therefore inspect the raw
 * wrapper's result and status code themselves.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRegisterNotifications;
import it.eldefen.peoplemobile.network.wrappers.response.ResponseWrapperRoot;
import it.eldefen.peoplemobile.sources.net.NotificationsSource;
import it.eldefen.peoplemobile.sources.sharedprefs.CommonSharedPrefSource;

public class NotificationsRepository {
    /*
     * For Singleton instantiation
     */
    private static volatile NotificationsRepository sInstance;

    /**
     * Nework source
     */
    private NotificationsSource mNotificationsSource;
    private CommonSharedPrefSource mCommonSharedPrefSource;


    /*
     * For Singleton instantiation
     */
    private NotificationsRepository(Application application) {
        mNotificationsSource = NotificationsSource.getInstance(application);
        mCommonSharedPrefSource = CommonSharedPrefSource.getInstance(application);
    }

    /**
     * Double-checked locking on the volatile instance: the first caller's application builds both
     * sources, and later arguments are ignored.
     */
    public static NotificationsRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (NotificationsRepository.class) {
                if (sInstance == null) {
                    sInstance = new NotificationsRepository(application);
                }
            }
        }
        return sInstance;
    }

    public MutableLiveData<ResponseWrapperRoot<ResponseWrapperRegisterNotifications>> register(){
        // Returns the source's object itself rather than a new LiveData, so observers attach
        // directly to what the source emits.
        return mNotificationsSource.register();
    }
}
