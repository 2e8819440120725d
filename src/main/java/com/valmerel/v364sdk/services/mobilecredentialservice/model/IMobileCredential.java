package com.valmerel.v364sdk.services.mobilecredentialservice.model;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.GateType;

/**
 * The description of a granting to access for a specific lock form a compatible mobile device.
 * 
 */
public interface IMobileCredential {
	/**
	 * Get the Gate Uid value.
	 * 
	 * @return the Gate Uid.
	 */
	String getGateUid();

	/**
	 * Get the Gate name.
	 * 
	 * @return the gate Name.
	 */
	String getGateName();

	/**
	 * Get Gate description.
	 * 
	 * @return Get Gate Description.
	 */
	String getGateDescription();

	/**
	 * Get the Gate type.
	 * 
	 * @return the Gate Type.
	 */
	GateType getGateType();

	/**
	 * Check if this Gate have to be used in reset ownership mode.
	 * 
	 * @return true if reset ownership, false otherwise
	 */
	boolean isResetOwnership();

	/**
	 * Check if this Gate have to be used in always open mode.
	 * 
	 * @return true if always open, false otherwise
	 */
	boolean isAlwaysOpen();

	/**
	 * Check if this Gate have to be used in Take ownership mode.
	 * 
	 * @return true if take ownership, false otherwise
	 */
	boolean isTakeOwnership();

	/**
	 * Check if this Gate have the emergency mode already used as activated.
	 * 
	 * @return true if emergency mode already used as activated, false otherwise
	 */
	boolean isEmergency();

	/**
	 * Check if this Gate is open also when privacy mode is activated.
	 * 
	 * @return true if is open also when privacy mode is activated, false otherwise
	 */
	boolean isOpenOnPrivacy();

	/**
	 * Get the Mac Address associated with the device project for the Gate.
	 * 
	 * @return a Mac Address wrapped in a string, format will be '00:00:00:00:00:00' or '00-00-00-00-00-00'
	 */
	String getGateMacAddress();

	/**
	 * Check if this Gate is initialized.
	 * 
	 * @return true if the Gate is initialized, otherwise false.
	 */
	boolean isGateInitialized();
}
