package com.valmerel.v364sdk.services.mobilecredentialservice.model;

import java.util.Date;
import java.util.List;

/**
 * Contains necessary info to interact with grants to access a specific lock form a mobile device
 * 
 */
public interface IMobileCredentialsInfo {
	/**
	 * plantAddress is the key of the mobile credentials group.
	 */
	String getPlantAddress();

	/**
	 * The description of some Details.
	 * 
	 * @return some details description as String
	 */
	String getResultDetails();

	/**
	 * is the name of the Mobile Credential group
	 * 
	 * @return the Plant Name
	 */
	String getPlantName();

	/**
	 * is a list of IMobileCredential composed of mobile credentials belongning to the group
	 * 
	 * @return the list on Mobile Credential of the group
	 */
	List<IMobileCredential> getMobileCredentials();

	/**
	 * is a TimeStamp related to the date of the last update of the mobile credentials included in the group
	 * 
	 * @return the Timestamp of this instance of credentials
	 */
	long getLastUpdate();

	/**
	 * last update to Date format
	 * 
	 * @return the last update as a Date
	 */
	Date getLastUpdateAsDate();

	/**
	 * Numeric code of creadentials validity.
	 * 
	 * @return the code as a integer
	 */
	int getResCode();

	/**
	 * start validity period of credentials
	 * 
	 * @return the start validity as a timestamp
	 */
	long getValidityStart();

	/**
	 * start of the validity period of credentials
	 * 
	 * @return the start of validity as a Date
	 */
	Date getValidityStartAsDate();

	/**
	 * end validity period of credentials
	 * 
	 * @return the end validity as a timestamp
	 */
	long getValidityEnd();

	/**
	 * end of the validity period of credentials
	 * 
	 * @return the end of validity as a Date
	 */
	Date getValidityEndAsDate();

	/**
	 * end of service subscription period, after which credentials stop to work, but remains stored on the various
	 * devices
	 * 
	 * @return the end of validity of service period as timestamp
	 */
	long getValidationEnd();

	/**
	 * end of service subscription period, after which credentials stop to work, but remains stored on the various
	 * devices
	 * 
	 * @return the end of validity of service period as Date
	 */
	Date getValidationEndsDate();

}
