/*
 * Finds nearby smart locks the user holds credentials for, publishes them through one LiveData as
 * a list refreshed every second, and opens a chosen lock. initializeJago gets a cached or fresh
 * token through getToken, builds mJagoSdk with a device-found callback, then calls startJagoScan.
 * startJagoScan loads credentials, starts the scan and, once the scan has started, begins the
 * postData loop. The callback updates the shared mFoundDevices list, which postData filters by age
 * and signal before posting copies. stopJagoScan ends both the scan and the loop, and openLock
 * needs mJagoSdk to be built first.
 */
package it.eldefen.peoplemobile.repositories;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import it.eldefen.peoplemobile.interfaces.SofiaCallbacks;
import it.eldefen.peoplemobile.models.ProfileModel;
import it.eldefen.peoplemobile.models.SofiaLockModel;
import it.eldefen.peoplemobile.models.SofiaTokenModel;
import it.eldefen.peoplemobile.network.callbacks.NetworkCallback;
import it.eldefen.peoplemobile.payloads.OperationStatus;
import it.eldefen.peoplemobile.payloads.Payload;
import it.eldefen.peoplemobile.sources.db.SofiaTokenPersistenceSource;
import it.eldefen.peoplemobile.sources.net.SofiaTokenNetworkSource;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.JagoIseoSDK;
import it.evverel.modules.jagosdk.JagoSDK;
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.dto.SmartLockIseo;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.exception.JagoLockException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SofiaRepository {

    private static volatile SofiaRepository sInstance;

    private SofiaTokenNetworkSource mSofiaTokenNetworkSource;
    private SofiaTokenPersistenceSource mSofiaTokenPersistenceSource;

    private JagoSDK mJagoSdk;
    /**
     * Lowest signal a lock may have and still be posted; kept current by the profile observer set
     * up in the constructor.
     */
    private int mMinSignal;

    /**
     * Vendor list passed to every scan start.
     */
    private List<IseoDeviceVendor> deviceVendors = new ArrayList<>(Arrays.asList(IseoDeviceVendor.ISEO_VEGA, IseoDeviceVendor.ISEO_ARGO));
    /**
     * Loaded at each scan start. Found locks are matched against these by serial number, and a
     * lock with no matching credential is not tracked.
     */
    private List<CredentialResponseDTO> mCredentials;

    /**
     * Working set written by the device-found callback and read by postData; cleared on
     * initialization and when a scan starts.
     */
    private List<SofiaLockModel> mFoundDevices = new ArrayList<>();

    /**
     * Single stream for state and results: IN_PROGRESS, FAILED or SUCCESS, each posted with a
     * non-null list. Only postValue is used, so updates can come from any thread, and posts made
     * in quick succession may collapse into the last one.
     */
    private MutableLiveData<Payload<List<SofiaLockModel>>> mDevices = new MutableLiveData<>();

    private Handler mHandler;

    private PreferencesRepository mPreferencesRepository;

    /**
     * True from a scan start request until stopJagoScan or a failure; it stops startJagoScan from
     * starting a second scan.
     */
    private boolean mScanning = false;

    private SofiaRepository(Application application) {
        mSofiaTokenPersistenceSource = SofiaTokenPersistenceSource.getInstance(application);
        mSofiaTokenNetworkSource = SofiaTokenNetworkSource.getInstance(application);

        mPreferencesRepository = PreferencesRepository.getInstance(application);

        // Observes the stored profile for the singleton's whole life, so the threshold follows
        // profile changes. When the sofia config, its options or the min signal is missing, -999
        // is used. That is far below usual RSSI readings in dBm, so the signal check in postData
        // lets those locks through.
        ProfileRepository.getInstance(application).getFromDb().observeForever(new Observer<Payload<ProfileModel>>() {
            @Override
            public void onChanged(Payload<ProfileModel> profileModelPayload) {
                if (profileModelPayload.getContent().getUserModulesModel().getSofiaConfig() == null ||
                        profileModelPayload.getContent().getUserModulesModel().getSofiaConfig().getOptions() == null
                            || profileModelPayload.getContent().getUserModulesModel().getSofiaConfig().getOptions().getMinSignal() == null)
                    mMinSignal = -999;
                else
                    mMinSignal = profileModelPayload.getContent().getUserModulesModel().getSofiaConfig().getOptions().getMinSignal();
            }
        });

        // The no-argument Handler binds to the Looper of the thread that builds the singleton, so
        // postData's runnables run on that thread.
        mHandler = new Handler();
    }

    /**
     * Same double-checked locking as the volatile field needs: only the first caller's application
     * is used.
     */
    public static SofiaRepository getInstance(Application application) {
        if (sInstance == null) {
            synchronized (SofiaRepository.class) {
                if (sInstance == null) {
                    sInstance = new SofiaRepository(application);
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the latest stored token once, because the observer removes itself on the first
     * delivery. A missing or expired token triggers a network request that reports to the same
     * callback; a valid token goes straight to onSuccess.
     */
    public void getToken(NetworkCallback<SofiaTokenModel> callback) {
        LiveData<SofiaTokenModel> sofiaTokenModelLiveData = mSofiaTokenPersistenceSource.getLatest();
        sofiaTokenModelLiveData.observeForever(new Observer<SofiaTokenModel>() {
            @Override
            public void onChanged(SofiaTokenModel sofiaTokenModel) {
                sofiaTokenModelLiveData.removeObserver(this);
                if (sofiaTokenModel == null || sofiaTokenModel.isExpired())
                    mSofiaTokenNetworkSource.getToken(callback);
                else
                    callback.onSuccess(sofiaTokenModel);
            }
        });
    }

    /**
     * Prints the stack trace of a failed open.
     */
    private void parseException(JagoException e) {
        e.printStackTrace();

        if (e.getCause() instanceof JagoRestException) {
            JagoRestException exception = (JagoRestException) e.getCause();
        }

        if (e.getCause() instanceof JagoLockException) {
            JagoLockException exception = (JagoLockException) e.getCause();
        }
    }

    /**
     * Clears the found list and posts an empty SUCCESS list before the token arrives, so observers
     * drop locks from a previous run. A null token does nothing more; token errors and SDK build
     * failures post FAILED. If a scan is already marked as running, the startJagoScan call at the
     * end returns without starting another.
     */
    public void initializeJago(Activity activity, boolean onlyFavorite, String initialSofiaUrl) {
        mFoundDevices.clear();
        mDevices.postValue(new Payload<>(OperationStatus.SUCCESS, null, new ArrayList<>()));
        getToken(new NetworkCallback<SofiaTokenModel>() {
            @Override
            public void onSuccess(SofiaTokenModel sofiaTokenModel) {
                if (sofiaTokenModel != null) {
                    JagoIseoSDK.Builder builder;
                    try {
                        builder = new JagoIseoSDK.Builder();
                        mJagoSdk = builder
                                .setActivity(activity)
                                .setDomainUrl(initialSofiaUrl)
                                .setBearerToken(sofiaTokenModel.getAccessToken())
                                .setDeviceFoundCallback(new DeviceFoundCallback() {
                                    @Override
                                    public void onSmartLockFound(SmartLockIseo smartLockIseo) {
                                        boolean found = false;

                                        for (int i = 0; i < mFoundDevices.size(); i++) {
                                            if (mFoundDevices.get(i).getLock().getSerialNumber().equals(smartLockIseo.getSerialNumber())) {
                                                if (mFoundDevices.get(i).hashCode() != smartLockIseo.hashCode()) {
                                                    SofiaLockModel sofiaLockModel = new SofiaLockModel(smartLockIseo, mFoundDevices.get(i).getCredential());
                                                    sofiaLockModel.setLastSeen(System.currentTimeMillis());
                                                    sofiaLockModel.setSignal(mFoundDevices.get(i).getSignal());
                                                    sofiaLockModel.addSignalValue(smartLockIseo.getRssi());
                                                    mFoundDevices.set(i, sofiaLockModel);
                                                }
                                                found = true;
                                            }
                                        }

                                        // A serial not yet tracked is added once for each
                                        // credential whose smart lock has that serial; with no
                                        // matching credential the hit is dropped.
                                        if (!found) {
                                            for (CredentialResponseDTO credential : mCredentials) {
                                                if (credential.smartLock.getSerialNumber().equals(smartLockIseo.getSerialNumber())) {
                                                    SofiaLockModel sofiaLockModel = new SofiaLockModel(smartLockIseo, credential);
                                                    sofiaLockModel.setLastSeen(System.currentTimeMillis());
                                                    sofiaLockModel.addSignalValue(smartLockIseo.getRssi());
                                                    mFoundDevices.add(sofiaLockModel);
                                                }
                                            }
                                        }

                                        // Sorted by lock name, so the lists posted on successive
                                        // ticks keep a stable order.
                                        mFoundDevices.sort(new Comparator<SofiaLockModel>() {
                                            @Override
                                            public int compare(SofiaLockModel o1, SofiaLockModel o2) {
                                                return o1.getLock().getName().compareTo(o2.getLock().getName());
                                            }
                                        });

                                        // Favorite flags are recomputed on every hit, so a
                                        // switchFavorite change appears on the next hit of any
                                        // lock; getFavorites re-reads and splits the stored string
                                        // for each device.
                                        for (SofiaLockModel sofiaLockModel : mFoundDevices) {
                                            if (getFavorites().contains(sofiaLockModel.getLock().getSerialNumber()))
                                                sofiaLockModel.setFavorite(true);
                                            else
                                                sofiaLockModel.setFavorite(false);
                                        }

                                        // In favorite-only mode, non-favorites are removed from
                                        // mFoundDevices itself, not just from a posted copy. Such
                                        // a lock is re-added on its next hit and removed again for
                                        // as long as it is not a favorite.
                                        if (onlyFavorite) {
                                            Iterator<SofiaLockModel> iterator = mFoundDevices.iterator();
                                            while (iterator.hasNext()) {
                                                SofiaLockModel sofiaLock = iterator.next();
                                                if (!sofiaLock.isFavorite())
                                                    iterator.remove();
                                            }
                                        }

                                    }
                                })
                                .build();

                        // Called only after mJagoSdk has been built with the token.
                        startJagoScan();
                    } catch (JagoException e) {
                        mDevices.postValue(new Payload<>(OperationStatus.FAILED, null, new ArrayList<>()));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onManagedError(String error) {
                mDevices.postValue(new Payload<>(OperationStatus.FAILED, null, new ArrayList<>()));
            }

            @Override
            public void onHttpError() {
                mDevices.postValue(new Payload<>(OperationStatus.FAILED, null, new ArrayList<>()));
            }
        });
    }

    /**
     * Passes the lock's serial number to mPreferencesRepository.setFavorite; the device callback
     * reads the result back through getFavorites on its next hit.
     */
    public void switchFavorite(SofiaLockModel mSofiaLockModel) {
        mPreferencesRepository.setFavorite(mSofiaLockModel.getLock().getSerialNumber());
    }

    /**
     * Favorites are stored as one comma-separated string of serial numbers, so "A1,B2" gives [A1,
     * B2]. A null or empty string returns an empty list instead of the [""] that splitting ""
     * would give.
     */
    public List<String> getFavorites() {
        List<String> favorites = new ArrayList<>();
        String favoritesSerialized = mPreferencesRepository.getSofiaFavorites();
        if (favoritesSerialized == null || favoritesSerialized.isEmpty())
            return favorites;
        Collections.addAll(favorites, favoritesSerialized.split(","));
        return favorites;
    }

    /**
     * Clearing the flag lets startJagoScan run again later. removeCallbacksAndMessages(null) drops
     * every pending runnable on mHandler, which ends the postData loop because each run only
     * schedules the next.
     */
    public void stopJagoScan() {
        mScanning = false;

        if (mJagoSdk != null)
            mJagoSdk.stopScan();

        mHandler.removeCallbacksAndMessages(null);
    }

    // Publishes the recently seen locks with enough signal every second
    private void postData() {
        // Each run schedules the next one 1000 ms later, and the loop lasts until stopJagoScan
        // clears the handler. A second call to postData while a loop is active would start
        // another, interleaved loop.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<SofiaLockModel> toPost = new ArrayList<>();
                for (SofiaLockModel sofiaLockModel : mFoundDevices) {
                    // Locks not seen for over 5000 ms, or whose signal is below mMinSignal, are
                    // left out. The signal is the average or the latest RSSI, depending on the
                    // preference. With mMinSignal -80, a lock seen 2000 ms ago at -75 is posted,
                    // but one at -85, or one last seen 6000 ms ago, is not.
                    long lastSeen = System.currentTimeMillis() - sofiaLockModel.getLastSeen();
                    int signal = mPreferencesRepository.isUseAverageSignal() ? sofiaLockModel.getAverageSignal() : sofiaLockModel.getLock().getRssi();
                    if (lastSeen > 5000 || signal < mMinSignal)
                        continue;
                    // A new model built from the tracked one is posted, rather than the tracked
                    // object that the scan callback keeps replacing.
                    toPost.add(new SofiaLockModel(sofiaLockModel));
                }

                mDevices.postValue(new Payload<>(OperationStatus.SUCCESS, null, toPost));

                postData();
            }
        }, 1000);
    }

    /**
     * Credentials are fetched before the scan starts because the found callback matches locks
     * against mCredentials. When the scan starts, the found list is cleared and the postData loop
     * begins. A later failure or a missing SDK resets mScanning and posts FAILED.
     */
    public void startJagoScan() {
        if (mScanning)
            return;

        mDevices.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, new ArrayList<>()));

        try {
            if (mJagoSdk != null) {
                mCredentials = mJagoSdk.getCredentials();
                mScanning = true;
                mJagoSdk.startEnabledLocksScan(deviceVendors, new JagoCallback<Void>() {
                    @Override
                    public void onResponse(Void data) {
                        mFoundDevices.clear();
                        postData();
                    }

                    @Override
                    public void onFailure(JagoException e) {
                        mScanning = false;
                        mDevices.postValue(new Payload<>(OperationStatus.FAILED, null, new ArrayList<>()));
                    }
                });
            } else {
                mDevices.postValue(new Payload<>(OperationStatus.FAILED, null, new ArrayList<>()));
                // Sends this case into the catch below, which resets the flag and prints the trace
                // as for an SDK error.
                throw new Exception("Jago SDK not initialized");
            }
        } catch (Exception e) {
            mScanning = false;
            mDevices.postValue(new Payload<>(OperationStatus.FAILED, null, new ArrayList<>()));
            e.printStackTrace();
        }
    }

    /**
     * The same instance for the repository's whole life; it carries every state posted by the scan
     * and open calls.
     */
    public MutableLiveData<Payload<List<SofiaLockModel>>> getDevices() {
        return mDevices;
    }

    /**
     * Posts IN_PROGRESS with an empty list, so the lock list shows as empty while the open runs,
     * until the next postData tick if the loop is running. mJagoSdk must already have been built
     * by initializeJago. The open result goes only to callbacks and is not posted to mDevices.
     */
    public void openLock(SofiaLockModel sofiaLockModel, SofiaCallbacks callbacks) {
        mDevices.postValue(new Payload<>(OperationStatus.IN_PROGRESS, null, new ArrayList<>()));

        // The smart lock id and serial come from the credential, and the MAC address and vendor
        // from the scanned lock, so the model must carry both.
        JagoOpenStrategy openStrategy = mJagoSdk.getOpenFactory().createIseoOpen(
                sofiaLockModel.getCredential().smartLock.getId(),
                sofiaLockModel.getCredential().smartLock.getSerialNumber(),
                sofiaLockModel.getLock().getMacAddress(),
                sofiaLockModel.getLock().getDeviceVendor(),
                "open lock",
                new JagoCallback<Void>() {
                    @Override
                    public void onResponse(Void data) {
                        callbacks.onLockOpenSuccess(sofiaLockModel);
                    }

                    @Override
                    public void onFailure(JagoException e) {
                        callbacks.onLockOpenFail(sofiaLockModel);
                        parseException(e);
                    }
                }
        );

        mJagoSdk.open(openStrategy);
    }

}
