package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.Map;

/**
 * Mobile credential service interface
 */
public interface IMobileCredentialService {

	/**
	 * Get user identity.
	 *
	 * @return The user identity.
	 */
	IUserIdentity getUserIdentity();

	/**
	 * Refresh all the stored mobile credentials.
	 *
	 * @throws V364SdkException to indicate a refresh error.
	 */
	void refreshAllMobileCredentials() throws V364SdkException;

	/**
	 * Refresh mobile credentials related to the plant address passed.
	 * 
	 * @param username user id
	 * @param plantAddress plant address
	 * @throws V364SdkException to indicate a refresh error.
	 */
	void refreshMobileCredential(String username, String plantAddress) throws V364SdkException;
	
	
	/**
	 * Refresh mobile credentials related to the plant address passed.
	 * @param username user id
	 * @param plantAddress plant address
	 * @param uid identify of MC
	 * @throws V364SdkException to indicate a refresh error.
	 */
	void refreshMobileCredential(String username, String plantAddress, String uid) throws V364SdkException;

	/**
	 * Get mobile credentials stored for every different groups.
	 * 
	 * @return A map which contain mobile credentials stored.
	 */
	Map<String, IMobileCredentialsInfo> getMobileCredentials();

	/**
	 * Get mobile credentials stored for the group with plantAddress specified
	 * inside.
	 * 
	 * @param plantAddress A plantAddress parameter of a login
	 * @return The mobile credentials.
	 */
	IMobileCredentialsInfo getMobileCredentials(String plantAddress);

	/**
	 * Delete the mobile credentials stored for every different groups.
	 * 
	 * @throws V364SdkException to indicate a deletion error.
	 */
	void deleteAllCredentials() throws V364SdkException;

	/**
	 * Delete the mobile credentials stored for specific group with the plantAddress specified.
	 * 
	 * @param plantAddress plantAddress stored of a group of credential
	 * @throws V364SdkException to indicate a deletion error.
	 */
	void deleteCredentials(String plantAddress) throws V364SdkException;

	/**
	 * Upload all logs related to mobile credential service.
	 * 
	 * @throws V364SdkException to indicate a log upload error.
	 */
	void uploadAllLogs() throws V364SdkException;

	/**
	 * Upload all logs related to specified mobile credential service.
	 * 
	 * @param plantAddress plant address
	 * @throws V364SdkException to indicate a log upload error.
	 */
	void uploadLogs(String plantAddress) throws V364SdkException;

	/**
	 * Add trailing slash to param ep if missing, then return ep
	 * 
	 * @param ep endpoint without trailing slash
	 * @return endpoint with trailing slash
	 */
	String validateUrl(String ep);

	/**
	 * Check from endpoint username:password@URL:port if protocol http or https is used
	 * 
	 * @param ep endpoint in format username:password@URL:port http
	 * @return true if ep start with https, false otherwise
	 */
	boolean isHttps(String ep);

}
