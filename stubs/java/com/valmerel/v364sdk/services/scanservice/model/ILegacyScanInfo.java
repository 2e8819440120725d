// Stand-in for the door-lock vendor SDK's legacy advertisement data (not available from any registry).
package com.valmerel.v364sdk.services.scanservice.model;

public interface ILegacyScanInfo {

    String getDeviceName();

    String getMacAddress();

    int getRssi();

    int[] getServiceUuid16Arr();

    /**
     * The 16-bit service data after its UUID, or null.
     */
    byte[] getServiceDataUuid16Arr();
}
