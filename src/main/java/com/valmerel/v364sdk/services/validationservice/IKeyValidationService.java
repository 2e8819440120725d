package com.valmerel.v364sdk.services.validationservice;

import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.IFirmwareUpdateService;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinCodeEvent;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;
import com.valmerel.v364sdk.services.validationservice.model.IPollingEvent;
import com.valmerel.v364sdk.services.validationservice.model.IV364;
import com.valmerel.v364sdk.services.validationservice.model.IValidationResult;

/**
 * Interface representing the functionality of validation of F9000 device with IV364 validator
 * 
 */
public interface IKeyValidationService {

    /**
     * Get user identity.
     *
     * @return The user identity.
     */
    IUserIdentity getUserIdentity();

    /**
     * Connects an f9000 that was previously detected by a scan
     *
     * This function is mandatory in order to set internal states of the f9000 with upcoming operations for a scan success.
     *
     * @param keyScanInfo The key lock information
     * @return An f9000 data structure, that will be used as parameter on next operations
     * @throws V364SdkException When an error occurs during authentication
     */
    IF9000Application keyConnect(IKeyScanInfo keyScanInfo) throws V364SdkException;

    /**
     * Get the IV364 device that has the id passed in.
     *
     * Remark: The IV364 description instance returned can be used to perform operations with the device
     *
     * @param iv364Uid The identifier of iv364 device
     * @return An iv364 data structure
     * @throws V364SdkException When an error occurs during getting the iv364 description
     */
    IV364 getV364(String iv364Uid) throws V364SdkException;

    /**
     * Set SOAP logger so it is possible to obtain raw messages sent to the backend.
     * 
     * @param isLoggerEnabled true to enable the SOAP logger, false otherwise
     */
    void setSoapLoggerEnable(boolean isLoggerEnabled);

    /**
     * Return if SOAP logger to the backend is enabled or not.
     *
     */
    boolean isLoggerSoapEnabled();

    /**
     * Get SOAP logs from the backend.
     *
     */
    String getSoapLogs();

    /**
     * Do a complete validation of the device by authenticate with it and then validate.
     * 
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @param f9000AppInfo The f9000 data structure that was previously fetched via
     *            {@link IKeyValidationService#keyConnect(IKeyScanInfo)}
     * @param iFirmwareUpdateEvent the callback calls during file download and firmware updgrade phase.
     * @return @see IValidationResult Contain the complete state of a generated credential
     * @throws V364SdkException When an error occurs during execution
     */
    IValidationResult doValidation(IV364 iv364Info, IF9000Application f9000AppInfo, IFirmwareUpdateEvent iFirmwareUpdateEvent) throws V364SdkException;

    /**
     * Do a complete validation of the device by authenticate with it and then validate.
     *
     * Note: activationPinCodeEvent might be passed to wait for the pincode to be written
     *
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @param f9000AppInfo The f9000 data structure that was previously fetched via {@link IKeyValidationService#keyConnect(IKeyScanInfo)}
     * @param iFirmwareUpdateEvent the callback calls during file download and firmware updgrade phase.
     * @param activationPinCodeEvent a callback to provide when pincode is ready
     * @return @see IValidationResult Contain the complete state of a generated credential
     * @throws V364SdkException When an error occurs during execution
     */
    IValidationResult doValidation(IV364 iv364Info, IF9000Application f9000AppInfo, IFirmwareUpdateEvent iFirmwareUpdateEvent, IActivationPinCodeEvent activationPinCodeEvent) throws V364SdkException;

    /**
     * enroll user on the iv364
     *
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @throws V364SdkException When an error occurs during execution
     */
    void enrollUser(IV364 iv364Info) throws V364SdkException;
    
    /**
     * enroll user on the iv364
     *
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @param fileName The file name of the image
     * @throws V364SdkException When an error occurs during execution
     */
    void enrollUser(IV364 iv364Info, String fileName) throws V364SdkException;
    
    /**
     * Check connection of an iv364 
     * 
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @throws V364SdkException When an error occurs during execution
     */
    void checkV364Connection(IV364 iv364Info) throws V364SdkException;
    
    /**
     * Get the stored encode id related to an iv364 instance.
     * 
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @return encoderId
     * @throws V364SdkException When an error occurs during execution
     */
    int getEncoderId(IV364 iv364Info) throws V364SdkException;
    
    /**
     * start periodic polling operation.
     * 
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * @param pollingEvent polling call back event.
     * 
     * @throws V364SdkException When an error occurs during execution
     */
    void startPolling(IV364 iv364Info, IPollingEvent pollingEvent) throws V364SdkException;
    
    /**
     * stop periodic polling operation.
     * 
     * @throws V364SdkException When an error occurs during execution
     */
    void stopPolling() throws V364SdkException;
    
    /**
     * return true if asynchronous period polling is going on.
     * @return true if polling is running, false otherwise.
     */
    boolean isPollingRunning();
    
    /**
     * If available, firmware updater Class is returned.
     * 
     * @return IfirmwareUpdateService , if not availabe null.
     */
    IFirmwareUpdateService getFirmwareUpdateService();
    
    /**
     * disable fw upgrade feature
     * 
     * @param iv364Info The IV364 data structure that was previously fetched via getV364()
     * 
     * @throws V364SdkException When an error occurs during execution
     */
    void disableFwUpgrade(IV364 iv364Info) throws V364SdkException;
    
    /**
     * return true si endpoint is https and false otherwise.
     * 
     * @return true when https false othrwise.
     */
    boolean isHttps(IV364 iv364Info);
    
    /**
     * Starts LED key animation and polling/inet connection check.
     * @param f9000AppInfo The f9000 data structure that was previously fetched via {@link IKeyValidationService#keyConnect(IKeyScanInfo)}
     * @throws V364SdkException When an error occurs during execution
     */
    void startKeepAlive(IF9000Application f9000AppInfo) throws V364SdkException;
    
    /**
     * Stops LED key animation and polling/inet connection check that is started by
     * {@link IKeyValidationService#startKeepAlive(IF9000Application)}
     *  @throws V364SdkException When an error occurs during execution
     */
    void stopKeepAlive() throws V364SdkException;
    
    /**
     * returns true when keep alive is running.
     * @return isKeepAlive
     */
    boolean isKeepingAlive();
}
