package com.valmerel.v364sdk.services.scanservice.model;

import com.valmerel.v364sdk.core.model.btproduct.lock.LockState;

/**
 * General interface representing a lock: including states and unique identifier
 */
public interface ILockScanInfo {
	
	/**
	 * Gets the lockState of the LOCK as per scan signal 
	 * 
	 * @return The LockState of the LOCK
	 */
	LockState getLockState();
	
	/**
	 * Get the unique MacAddress identifier of the LOCK
	 * 
	 * @return The MacAddress
	 */
	String getMacAddress();
	
	/**
	 * Get the LOCK Name
	 * 
	 * @return The LockName
	 */
	String getLockName();
	
	/**
	 * Gets the Lock Rssi at the moment when scanning the bluetooth event
	 * 
	 * @return The Lock Rssi
	 */
	int getRssi();
	
	/**
	 * Get if the LOCK is currently in alwaysOpen
	 * 
	 * @return The LOCK status (is or is not in alwaysOpen)
	 */
	boolean isAlwaysOpenActive();
	
	/**
	 * Get if the LOCK is initialized
	 * 
	 * @return The LOCK status (is or is not initialized)
	 */
	boolean isInitialized();
}
