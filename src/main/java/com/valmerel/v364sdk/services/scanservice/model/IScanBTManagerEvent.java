package com.valmerel.v364sdk.services.scanservice.model;

/**
 * Interface used to received asynchronously BT Library events
 */
public interface IScanBTManagerEvent {
	
	/**
	 * It's triggered when a Lock is found.
	 * 
	 * Note that is possible that a Lock bluetooth event may contain also credential information, 
	 * for this reason the Mobile Credential is returned as well.
	 * 
	 * @param lockScanInfo The discovered lock bluetooth information 
	 * @param iMobileCredential The discovered mobile credential inside Manufacturer Data Advertised info (null otherwise)
	 */
	void onLockFound(ILockScanInfo lockScanInfo, IMobileCredentialScanInfo iMobileCredential);
	
	/**
	 * It's triggered when a F9000 is found.
	 * 
	 * @param keyScanInfo The discovered f9000 information
	 */
	void onF9000Found(IKeyScanInfo keyScanInfo);
	
	/**
	 * It's triggered when a Legacy Lock is found.
	 * 
	 * @param legacyScanInfo The discovered Legacy bluetooth information
	 */
	void onLegacyDeviceFound(ILegacyScanInfo legacyScanInfo);
}
