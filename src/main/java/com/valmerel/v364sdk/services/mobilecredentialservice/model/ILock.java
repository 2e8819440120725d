package com.valmerel.v364sdk.services.mobilecredentialservice.model;

import com.valmerel.v364sdk.core.model.btproduct.lock.LockState;

/**
 * Configured and connected lock with mobile credential.
 * 
 */
public interface ILock {
	/**
	 * Get lock status after a update status
	 * 
	 * @return return the update lock status
	 */
	LockState getStatus();

	/**
	 * Get Mac Address of the device connected
	 * 
	 * @return return the MacAddress
	 */
	String getMacAddress();

	/**
	 * Get if the lock is open forced or not
	 * 
	 * @return return true when lock is open forced, false otherwise
	 */
	boolean isAlwaysOpenActive();

	/**
	 * Return the lock name
	 * 
	 * @return the lock name
	 */
	String getLockName();

	/**
	 * return if mobile app and lock are still connected
	 * 
	 * @return true if connected false otherwise
	 */
	boolean isConnected();
}
