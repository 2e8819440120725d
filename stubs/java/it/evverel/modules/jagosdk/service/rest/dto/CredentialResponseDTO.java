// Stand-in for the door-lock vendor SDK's lock cloud credential (not available from any registry).
package it.evverel.modules.jagosdk.service.rest.dto;

/**
 * One element of the lock cloud's credentials list (JSON, field names as here).
 */
public class CredentialResponseDTO {

    public SmartLock smartLock;
    /**
     * What opens the lock: the Argo offline password or the Vega credential id.
     */
    public String key;

    public static class SmartLock {
        private Long id;
        private String serialNumber;
        private String name;

        public Long getId() {
            return id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getName() {
            return name;
        }
    }
}
