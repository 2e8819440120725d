package com.valmerel.v364sdk.services.scanservice.model;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.GateType;

/**
 * Interface representing a general Mobile Credential that is managed by the library
 */
public interface IMobileCredentialScanInfo {
	
	/**
	 * Get the plantAddress for the credential
	 * 
	 * @return The plantAddress
	 */
	String getPlantAddress();
	
	/**
	 * Get the MobileCredential name
	 * 
	 * @return The MobileCredential Name
	 */
	String getGateName();
	
	/**
	 * Get the MobileCredential Description
	 * 
	 * @return The MobileCredential Description
	 */
	String getGateDescription();
	
	/**
	 * Get transmission service uid for MC
	 * 
	 * @return The MobileCredential Gate Uid
	 */
	String getGateUid();
	
	/**
	 * Get the MobileCredential Gate type
	 * 
	 * @return The MobileCredential Gate Type
	 */
	GateType getGateType();
	
	/**
	 * Get if this Mobile Credential is in always open mode
	 * 
	 * @return true if this Mobile Credential is in always open mode, otherwise false
	 */
	boolean isAlwaysOpen();
	
	/**
	 * Get if this Mobile Credential is in reset ownership mode
	 * 
	 * @return true if Mobile Credential is in reset ownership mode, otherwise false
	 */
	boolean isResetOwnership();
	
	/**
	 * Get if this Mobile Credential is in take ownership mode
	 * 
	 * @return true if this Mobile Credential is in take ownership mode, otherwise false
	 */
	boolean isTakeOwnership();
	
	/**
	 * Get if this Mobile Credential have the emergency mode already used as activated
	 * 
	 * @return if this Mobile Credential have the emergency mode already used as activated
	 */
	boolean isEmergency();
	
	/**
	 * Get if this Mobile Credential is open also when privacy mode is activated
	 * 
	 * @return true if this Mobile Credential is open also when privacy mode is activated, otherwise false
	 */
	boolean isOpenOnPrivacy();

}
