/*
 * Blocking front end for key validation. Each operation wraps a task, submits it to one of three
 * single-thread executors and waits for its result, so tasks on the same executor run one at a
 * time in submission order. V364 HTTP calls use httpExecutor, Bluetooth key work (connect,
 * keep-alive, validation) uses btExecutor, and polling has its own thread so it can run alongside
 * both. A V364SdkException thrown inside a task is mostly rethrown as is, and other failures
 * become SDK_INTERNAL_ERROR. Polling and keep-alive are tracked as task and future pairs so they
 * can be cancelled and awaited.
 */
package com.valmerel.v364sdk.internal.services.validationservice.impl;

import com.valmerel.soap.logger.SoapLoggerFactory;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTCsrProduct;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec.FirmwareFileCodec;
import com.valmerel.v364sdk.internal.services.scanservice.impl.BTScanManagerService;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ValidationResult;
import com.valmerel.v364sdk.internal.services.validationservice.task.CheckHttpsTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.CheckV364ConnectionTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.ConfirmUpdateTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.EncoderIdTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.EnrollUserTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.KeepAliveTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.KeyConnectionTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.KeyValidationTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.PollingTask;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.IFirmwareUpdateService;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.KeySwState;
import com.valmerel.v364sdk.services.validationservice.IKeyValidationService;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinCodeEvent;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;
import com.valmerel.v364sdk.services.validationservice.model.IPollingEvent;
import com.valmerel.v364sdk.services.validationservice.model.IV364;
import com.valmerel.v364sdk.services.validationservice.model.IValidationResult;
import com.valmerel.v364sdk.services.validationservice.model.KeyValidationResultCode;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class KeyValidationService implements IKeyValidationService {
	
	private static final String TAG = "KeyValidationService";
	
	private final Logger logger = Logger.getLogger(TAG);
	
	protected BTProductFactory btProductFactory;

	/**
	 * Pause in milliseconds between a GO_TO_BOOT result and connecting to the key's bootloader.
	 */
	private static int MILLISEC_SWITCH_WAIT = 8000;
	
	protected IUserIdentity userIdentity;
	
	protected BTScanManagerService scanManagerService;
	
	protected V364Factory v364Factory;

	protected IFirmwareUpdateService firmwareUpdateService;
	
	private ExecutorService pollingExecutor;
	
	/**
	 * Shared by keyConnect, the keep-alive task and doValidation; with one thread, a running
	 * keep-alive task holds back every later Bluetooth task until it ends.
	 */
	private ExecutorService btExecutor;

	private ExecutorService httpExecutor;

	/**
	 * Paired with pollingTask: set by startPolling and cleared only after stopPolling has waited
	 * for the task to end; a task that finished by itself leaves both set but no longer counts as
	 * running.
	 */
	private Future<Void> pollingFuture;
	
	private PollingTask pollingTask;
	
	/**
	 * Same pairing for keep-alive, managed by startKeepAlive and stopKeepAlive.
	 */
	private Future<Void> keepAliveFuture;
	
	private KeepAliveTask keepAliveTask;
	
	/**
	 * Each executor owns a single thread, so tasks of the same kind queue up rather than overlap.
	 */
	public KeyValidationService() {
		this.pollingExecutor = Executors.newSingleThreadExecutor();
		this.btExecutor = Executors.newSingleThreadExecutor();
		this.httpExecutor = Executors.newSingleThreadExecutor();
		this.pollingTask = null;
		this.keepAliveTask = null;
	}
	
	public void setFirmwareUpdateService(IFirmwareUpdateService firmwareUpdateService) {
		this.firmwareUpdateService = firmwareUpdateService;
	}

	@Override
	public IFirmwareUpdateService getFirmwareUpdateService() {
		logger.log(Level.INFO, "getFirmwareUpdateService");

		return this.firmwareUpdateService;
	}
	
	@Override
	public IV364 getV364(String v364uid) throws V364SdkException {
		logger.log(Level.INFO, "getV364");
		
		try {
			// Any PlatformException from the factory is reported as HTTP_MALFORMED_URL, carrying
			// the original message.
			return v364Factory.getV364(v364uid);
		} catch (PlatformException e) {
			throw new V364SdkException(V364SdkErrorCode.HTTP_MALFORMED_URL, e.getMessage());
		}
	}

	@Override
	public boolean isHttps(IV364 v364) {
		logger.log(Level.INFO, "isHttps");
		
		try {
			// Blocks until the check runs on the HTTP thread; any failure, including a failed cast
			// or an interruption, is reported as false rather than thrown.
			return httpExecutor.submit(new CheckHttpsTask((V364) v364)).get().booleanValue();
		} catch (Exception e) {
			return Boolean.FALSE;
		}
	}
	
	@Override
	public void checkV364Connection(final IV364 v364) throws V364SdkException {
		logger.log(Level.INFO, "checkV364Connection");
		
		try {
			httpExecutor.submit(new CheckV364ConnectionTask((V364) v364, userIdentity)).get();
		} catch (InterruptedException | ExecutionException e) {
			// An InterruptedException normally has no cause, so it ends up as SDK_INTERNAL_ERROR;
			// an ExecutionException carries whatever the task threw.
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}

	@Override
	public IUserIdentity getUserIdentity() {
		logger.log(Level.INFO, "getUserIdentity");
		
		return this.userIdentity;
	}
	
	@Override
	public int getEncoderId(IV364 v364) throws V364SdkException {
		logger.log(Level.INFO, "getEncoderId");
		
		try {
			return httpExecutor.submit(new EncoderIdTask((V364) v364, userIdentity)).get().intValue();
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}
	
	@Override
	public void enrollUser(IV364 v364) throws V364SdkException {
		logger.log(Level.INFO, "enrollUser");
		
		try {
			// Passes a null task id; the overload below forwards the caller's id instead.
			httpExecutor.submit(new EnrollUserTask((V364) v364, userIdentity, null)).get();
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}
	
	@Override
	public void enrollUser(IV364 v364, String taskId) throws V364SdkException {
		logger.log(Level.INFO, "enrollUser");
		
		try {
			httpExecutor.submit(new EnrollUserTask((V364) v364, userIdentity, taskId)).get();
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}

	@Override
	public void startPolling(final IV364 v364, final IPollingEvent pollingEvent) throws V364SdkException {
		logger.log(Level.INFO, "startPolling");

		// Only a live future blocks a new start; a finished or cancelled one is simply replaced.
		if (pollingFuture != null && pollingTask != null && 
				(!pollingFuture.isCancelled() && !pollingFuture.isDone())) {
			throw new V364SdkException(V364SdkErrorCode.V364_API_CMD_FAILED, 
					"Polling thread is already in execution, please call stopPolling and wait the end");
		}
		
		pollingTask = new PollingTask((V364) v364, userIdentity, pollingEvent);
		pollingFuture = pollingExecutor.submit(pollingTask);
	}

	@Override
	public void stopPolling() throws V364SdkException {
		logger.log(Level.INFO, "stopPolling");
		
		try {
			if (pollingFuture != null && pollingTask != null && 
					(!pollingFuture.isCancelled() && !pollingFuture.isDone())) {
				// cancel asks the task to stop and get then waits for it, so the polling thread is
				// idle when this returns; if the task threw, both fields stay set and the cause is
				// rethrown.
				pollingTask.cancel();
				pollingFuture.get();
				pollingTask = null;
				pollingFuture = null;
			}
			
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}

	@Override
	public boolean isPollingRunning() {
		logger.log(Level.INFO, "isPollingRunning");
		
		return (pollingFuture != null && pollingTask != null && 
				(!pollingFuture.isCancelled() && !pollingFuture.isDone()));
	}
	
	@Override
	public void disableFwUpgrade(final IV364 v364) throws V364SdkException {
		logger.log(Level.INFO, "disableFwUpgrade");
		
		try {
			httpExecutor.submit(new ConfirmUpdateTask((V364) v364, userIdentity, Boolean.FALSE)).get();
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}
	
	private Callable<IF9000Application> keyConnectAsync(final IKeyScanInfo keyScanInfo) throws V364SdkException {
		
		// Runs on the caller's thread before anything is submitted, so a Bluetooth-off or
		// wrong-device error is thrown directly, not through the executor.
		if (!scanManagerService.isBtleEnabled())
			throw new V364SdkException(V364SdkErrorCode.MOBILE_BT_NO_AVAILABLE, "BT OFF");

		// Looks up the scanned device as an F9000 application by the uuid and name from the scan;
		// a null result means no matching product.
		IF9000Application iseoApp = (IF9000Application) btProductFactory.getBTProduct(
				BtleV364DeviceFactory.getInstance(), keyScanInfo.getUuid(), keyScanInfo.getName(), IF9000Application.class);
		if (iseoApp == null)
			throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_FOUND, "Device is not an Iseo F9000 Key");
		if (!(iseoApp instanceof IF9000Application))
			throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_MODE_NOT_COMPATIBLE, "Key is not in application");
		
		return new KeyConnectionTask((IseoApplicationF9000ON) iseoApp);
	}
	
	@Override
	public IF9000Application keyConnect(final IKeyScanInfo keyScanInfo) throws V364SdkException {
		logger.log(Level.INFO, "keyConnect");

		try {
			// check that the keySwState is APPLICATION if not we are in boot and we can not connect with this device
			if (keyScanInfo.getKeySwState() != KeySwState.APPLICATION) {
				throw new V364SdkException(
						V364SdkErrorCode.BT_DEVICE_MODE_NOT_COMPATIBLE, "KEY is in BOOTLOADER MODE");
			}
			// Stop scanning to connect the device
			scanManagerService.stopScan();
			// Call key connection task
			return (IF9000Application) btExecutor.submit(keyConnectAsync(keyScanInfo)).get();
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}
	
	@Override
	public void startKeepAlive(final IF9000Application key) throws V364SdkException {
		logger.log(Level.INFO, "startKeepAlive");
		
		// Stopping first keeps at most one keep-alive task per service and waits for the old one
		// to end before the new one is queued on the Bluetooth thread.
		stopKeepAlive();
		keepAliveTask = new KeepAliveTask((IseoApplicationF9000ON) key);
		keepAliveFuture = btExecutor.submit(keepAliveTask);
	}
	
	@Override
	public void stopKeepAlive() throws V364SdkException {
		logger.log(Level.INFO, "stopKeepAlive");

		try {
			if (keepAliveFuture != null && keepAliveTask != null && 
					(!keepAliveFuture.isCancelled() && !keepAliveFuture.isDone())) {
				keepAliveTask.cancel();
				keepAliveFuture.get();
				keepAliveTask = null;
				keepAliveFuture = null;
			}
			
		} catch (InterruptedException | ExecutionException e) {
			// Unlike the other methods, the cause is not unwrapped, so even a V364SdkException
			// thrown by the task surfaces as SDK_INTERNAL_ERROR.
			throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}
	
	@Override
	public boolean isKeepingAlive() {
		logger.log(Level.INFO, "isKeepingAlive");

		return (keepAliveFuture != null && keepAliveTask != null && 
				(!keepAliveFuture.isCancelled() && !keepAliveFuture.isDone()));
	}
	
	@Override
	public IValidationResult doValidation(final IV364 v364, final IF9000Application key, final IFirmwareUpdateEvent event) throws V364SdkException {
		// Same as the four-argument form, with no activation PIN code listener.
		return doValidation(v364, key, event, null);
	}

	@Override
	public IValidationResult doValidation(final IV364 v364, final IF9000Application key, final IFirmwareUpdateEvent event,
			final IActivationPinCodeEvent pinCodeEvent) throws V364SdkException {
		logger.log(Level.INFO, "doValidation");
		
		IseoApplicationF9000ON iseoF9000 = (IseoApplicationF9000ON) key;
		
		try {
			// Keep-alive must end first: otherwise it occupies the single Bluetooth thread and the
			// validation task submitted next would wait behind it.
			stopKeepAlive();
			IValidationResult result = btExecutor.submit(
					new KeyValidationTask(iseoF9000, (V364) v364, userIdentity, pinCodeEvent)).get();
			
			if (result != null) {
				// GO_TO_BOOT means the key must be reflashed. The listener is told, the code waits
				// for the key to reboot, and it connects to the bootloader at the key's own
				// address. It then uploads either the firmware file carried in the result or, when
				// none was carried, uses the update variant that takes the user identity and V364.
				// The code becomes UPDATE_SUCCESS only after the update call returns.
				if (result.getKeyValidationResultCode() == KeyValidationResultCode.GO_TO_BOOT) {
					if (event != null) {
						event.initialization();
					}
					
					String address = ((BTCsrProduct) key).getAddress();
					// The firmware file is reachable only through the ValidationResult
					// implementation, hence the cast.
					CoreFirmwareFile kff = ((ValidationResult) result).getKeyFirmwareFile();
					// give the key time to restart in bootloader mode
					Thread.sleep(MILLISEC_SWITCH_WAIT);
					// An interruption of the wait above lands in the catch below and is reported
					// as SDK_INTERNAL_ERROR.
					IBTBootloader bootLoader = firmwareUpdateService.connectBootDevice(address);
					if (kff != null) {
						IFirmwareFile fileImage = new FirmwareFileCodec().encode(kff);
						firmwareUpdateService.updateFirmware(bootLoader, fileImage, event);
					} else {
						firmwareUpdateService.updateFirmware(bootLoader, userIdentity, v364, event);
					}
					
					((ValidationResult) result).setKeyValidationResultCode(KeyValidationResultCode.UPDATE_SUCCESS);
				}
				
				return result;
			} else {
				// A null result from the task is treated as a failed command rather than returned.
				throw new V364SdkException(V364SdkErrorCode.V364_API_CMD_FAILED, "Atlas result is null");
			}
		} catch (InterruptedException | ExecutionException e) {
			if (e.getCause() instanceof V364SdkException)
				throw (V364SdkException) e.getCause();
			else
				throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
		}
	}

	@Override
	public void setSoapLoggerEnable(boolean enable) {
		logger.log(Level.INFO, "setSoapLoggerEnable");
		
		SoapLoggerFactory.getSoapLogger().setEnable(enable);
	}

	@Override
	public boolean isLoggerSoapEnabled() {
		logger.log(Level.INFO, "isLoggerSoapEnabled");
		
		return SoapLoggerFactory.getSoapLogger().isEnable();
	}

	@Override
	public String getSoapLogs() {
		logger.log(Level.INFO, "getSoapLogs");
		
		// The logs returned are whatever the SOAP logger's toString produces.
		return SoapLoggerFactory.getSoapLogger().toString();
	}
	
}
