// Stand-in for the door-lock vendor SDK's Jago SDK interface (not available from any registry).
package it.evverel.modules.jagosdk;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;

import java.util.List;

public interface JagoSDK {

    /**
     * Reads the user's credentials from the lock cloud; the scan and the opens use the last ones read.
     */
    List<CredentialResponseDTO> getCredentials() throws JagoException;

    void startEnabledLocksScan(List<IseoDeviceVendor> deviceVendors, JagoCallback<Void> callback);

    void stopScan();

    OpenFactory getOpenFactory();

    void open(JagoOpenStrategy openStrategy);

    interface OpenFactory {
        JagoOpenStrategy createIseoOpen(Long smartLockId, String serialNumber, String macAddress, IseoDeviceVendor deviceVendor,
                                        String reason, JagoCallback<Void> callback);
    }
}
