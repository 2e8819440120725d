package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

import java.util.Date;

/**
 * Contains necessary info in order to describe a particular Lock received from ESG/Hermes.
 * 
 */
public interface IDeviceInfo {
	/**
	 * Numeric main version of device firmware.
	 * 
	 * @return as int the first device version number.
	 */
	int getLevel();

	/**
	 * Loader version of the firmware installed in the device, represent the revision of the Secure elements embedded in
	 * the device.
	 * 
	 * @return the device loader version.
	 */
	String getLoaderName();

	/**
	 * Number of event log stored within the device.
	 * 
	 * @return the number of stored event log.
	 */
	int getLogRecords();

	/**
	 * Gate info description informations.
	 * 
	 * @return the Gate Information.
	 */
	IGateInfo getGateInfo();

	/**
	 * Type of the battery of the device.
	 * 
	 * @return a number representing the type of battery status.
	 */
	int getBatteryType();

	/**
	 * Battery charge level percentage
	 * 
	 * @return battery level info.
	 */
	int getBatteryLevel();

	/**
	 * Date and Time stored within the device, in order to ensure the consistence of the time system.
	 * 
	 * @return the Date and Time stored within the device.
	 */
	Date getTimeSerial();

	/**
	 * Interface containing update id and pathc level of last update installed on device.
	 * 
	 * @return a UpateIdx Object for device.
	 */
	IUpdateIdx getUpateIdx();

	/**
	 * Device board name.
	 * 
	 * @return a String that indicate the Device Board name.
	 */
	String getBoardName();

	/**
	 * String of firmware name used to manage this device.
	 * 
	 * @return the firmware name in String.
	 */
	String getFirmwarePrefix();

	/**
	 * String of all versions of firmware for all main sections of the device.
	 * 
	 * @return a String containing every versions.
	 */
	String getVersionAsString();

	/**
	 * Array of every major versions of firmwarefor the differents section of the Device.
	 * 
	 * @return an Array containing, in the same order of getVersionAsString().
	 */
	int[] getVersionAsArr();

	/**
	 * get MAC Address of Device.
	 * 
	 * @return a String representing the Device MAC Address
	 */
	String getMacAddress();

	/**
	 * Number rappresenting the status result of communications between ESG/Hermes
	 * 
	 * @return the status result code from ESG/Hermes as a Number
	 */
	int getResult();
}
