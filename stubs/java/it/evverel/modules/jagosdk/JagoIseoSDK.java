// Stand-in for the door-lock vendor SDK's Jago SDK for Argo and Vega locks (not available from any registry).
// Credentials come from the lock cloud: GET <domain URL>api/v1/credentials with the bearer token, a JSON list of
// CredentialResponseDTO. Scans go through IseoScanService; opens through IseoArgoService (Argo) or IseoV364Service
// (Vega). Found locks and open results reach the callbacks on the activity's UI thread.
package it.evverel.modules.jagosdk;

import android.app.Activity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364droidsdk.core.keychain.KeyChainRepository;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.IseoArgoService;
import it.evverel.modules.argosdk.commons.lockservice.IseoScanService;
import it.evverel.modules.argosdk.commons.lockservice.IseoV364Service;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceScanCallback;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.dto.SmartLockIseo;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.exception.JagoLockException;
import it.evverel.modules.jagosdk.exception.JagoRestException;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class JagoIseoSDK implements JagoSDK {

    private static final String CREDENTIALS_PATH = "api/v1/credentials";

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();
    private static final JsonAdapter<List<CredentialResponseDTO>> CREDENTIALS_ADAPTER = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, CredentialResponseDTO.class));
    /**
     * Android forbids network calls on the main thread, from which the app reads the credentials.
     */
    private static final ExecutorService REST_EXECUTOR = Executors.newSingleThreadExecutor();

    private final Activity activity;
    private final String domainUrl;
    private final HttpUrl credentialsUrl;
    private final String bearerToken;
    private final IKeyChain keyChain;
    private final IseoScanService scanService;
    private final IseoArgoService argoService;
    private final IseoV364Service v364Service;
    private volatile List<CredentialResponseDTO> credentials = new ArrayList<>();

    private JagoIseoSDK(Builder builder, HttpUrl domain) {
        activity = builder.activity;
        domainUrl = builder.domainUrl;
        credentialsUrl = domain.resolve(CREDENTIALS_PATH);
        bearerToken = builder.bearerToken;
        DeviceFoundCallback deviceFoundCallback = builder.deviceFoundCallback;
        // The scan service reads the SDK's context while it is built
        AndroidContext.setContext(activity.getApplicationContext());
        keyChain = new KeyChainRepository(activity.getApplicationContext());
        scanService = new IseoScanService();
        scanService.addLockFoundCallback(lock -> activity.runOnUiThread(() -> deviceFoundCallback.onSmartLockFound(new SmartLockIseo(lock))));
        argoService = new IseoArgoService(new ArgoSdkMgr(), scanService);
        v364Service = new IseoV364Service(activity.getApplicationContext(), scanService);
    }

    /**
     * Vega locks open with the V364 mobile keys of the keychain, so the credentials are also stored there
     * as the plant of this lock cloud, with a fresh random value.
     */
    @Override
    public List<CredentialResponseDTO> getCredentials() throws JagoException {
        try {
            credentials = REST_EXECUTOR.submit(this::readCredentials).get();
        } catch (ExecutionException e) {
            throw new JagoException("Could not read the credentials", e.getCause());
        } catch (InterruptedException e) {
            throw new JagoException("Could not read the credentials", e);
        }
        List<MobileCredential> mobileCredentials = new ArrayList<>();
        for (CredentialResponseDTO credential : credentials)
            mobileCredentials.add(new MobileCredential(credential.smartLock.getSerialNumber(), credential.smartLock.getName(), credential.key, domainUrl));
        keyChain.storePlant(new Plant(domainUrl, UUID.randomUUID().toString().replace("-", ""), mobileCredentials));
        return credentials;
    }

    private List<CredentialResponseDTO> readCredentials() throws IOException, JagoRestException {
        Request request = new Request.Builder().url(credentialsUrl)
                .header("Authorization", "Bearer " + bearerToken)
                .header("Accept", "application/json")
                .build();
        try (Response response = HTTP_CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful())
                throw new JagoRestException(response.code(), response.message());
            return CREDENTIALS_ADAPTER.fromJson(response.body().source());
        }
    }

    @Override
    public void startEnabledLocksScan(List<IseoDeviceVendor> deviceVendors, JagoCallback<Void> callback) {
        scanService.startScan(deviceVendors, new LockServiceScanCallback() {
            @Override
            public void onSuccess() {
                callback.onResponse(null);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(new JagoException("Could not start the scan", new JagoLockException(e)));
            }
        });
    }

    @Override
    public void stopScan() {
        scanService.stopScan(null);
    }

    @Override
    public OpenFactory getOpenFactory() {
        return this::createIseoOpen;
    }

    @Override
    public void open(JagoOpenStrategy openStrategy) {
        openStrategy.open();
    }

    private JagoOpenStrategy createIseoOpen(Long smartLockId, String serialNumber, String macAddress, IseoDeviceVendor deviceVendor,
                                            String reason, JagoCallback<Void> callback) {
        String key = findKey(smartLockId);
        LockServiceCommandCallback<Void> done = new LockServiceCommandCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                activity.runOnUiThread(() -> callback.onResponse(null));
            }

            @Override
            public void onFailure(DeviceIOException error) {
                activity.runOnUiThread(() -> callback.onFailure(new JagoException("Could not open " + serialNumber, new JagoLockException(error))));
            }
        };
        if (deviceVendor == IseoDeviceVendor.ISEO_ARGO)
            return () -> openArgo(macAddress, key, done);
        return () -> openVega(serialNumber, done);
    }

    private String findKey(Long smartLockId) {
        for (CredentialResponseDTO credential : credentials)
            if (credential.smartLock.getId().equals(smartLockId))
                return credential.key;
        return null;
    }

    private void openArgo(String macAddress, String offlinePassword, LockServiceCommandCallback<Void> done) {
        argoService.connect(macAddress, new ArgoDeviceConnectionSettings(), new LockServiceCommandCallback<ArgoDevice>() {
            @Override
            public void onSuccess(ArgoDevice device) {
                argoService.open(macAddress, offlinePassword, new ArgoUserOptions(), ArgoDeviceOpenType.STANDARD, new LockServiceCommandCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        argoService.disconnect(done);
                    }

                    @Override
                    public void onFailure(DeviceIOException error) {
                        done.onFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(DeviceIOException error) {
                done.onFailure(error);
            }
        });
    }

    /**
     * A user open needs no admin password; the user command disconnects the lock when it is done.
     */
    private void openVega(String serialNumber, LockServiceCommandCallback<Void> done) {
        v364Service.connect(serialNumber, null, new LockServiceCommandCallback<ILock>() {
            @Override
            public void onSuccess(ILock lock) {
                v364Service.open(done);
            }

            @Override
            public void onFailure(DeviceIOException error) {
                done.onFailure(error);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String domainUrl;
        private String bearerToken;
        private DeviceFoundCallback deviceFoundCallback;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The lock cloud's base URL, such as https://locks.example/.
         */
        public Builder setDomainUrl(String domainUrl) {
            this.domainUrl = domainUrl;
            return this;
        }

        public Builder setBearerToken(String bearerToken) {
            this.bearerToken = bearerToken;
            return this;
        }

        public Builder setDeviceFoundCallback(DeviceFoundCallback deviceFoundCallback) {
            this.deviceFoundCallback = deviceFoundCallback;
            return this;
        }

        public JagoIseoSDK build() throws JagoException {
            HttpUrl domain = HttpUrl.parse(domainUrl);
            if (domain == null)
                throw new JagoException("Not a domain URL: " + domainUrl, null);
            return new JagoIseoSDK(this, domain);
        }
    }
}
