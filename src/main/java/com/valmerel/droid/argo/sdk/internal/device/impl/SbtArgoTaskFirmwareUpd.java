/*
 * Runs a device firmware update and picks one of four transfer paths from the type of the loaded
 * firmware file. doCall first finds the device's download type by matching the requested base name
 * against the device's download infos, then loads the file through the handler's file provider and
 * dispatches on its type. BIN and BIC files are streamed over the existing SBT link by a client
 * task. IFB files go to a CSR chip after the device is switched into a download mode, SBT is
 * closed and a CSR link is reopened; NRF_DFU files are handed by uri to the NRF DFU handler. Every
 * path forwards progress through doFireTaskProgress, cancellation is checked between steps, and
 * command status 3 or 88 maps to the denied-unsupported or denied-low-battery failure code.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.net.Uri;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.ICsrClientTask;
import com.valmerel.io.csr.client.task.ICsrClientTaskListener;
import com.valmerel.io.csr.client.task.impl.DefaultCsrClientIfbRawFwUpdateTask;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFirmwareInfo;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.ISbtClientTask;
import com.valmerel.io.simplybt.client.task.ISbtClientTaskListener;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl0EncFirmwareUpdateTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientLegacyPlainFirmwareUpdateTask;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmware;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldMode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldType;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SbtArgoTaskFirmwareUpd extends AbstractSbtArgoDeviceIoTaskWithProgress<ArgoDeviceFirmwareInfo> {

    /**
     * Returned by isMasterModeRequired and getMinFeatureLevel below.
     */
    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_0;

    private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoTaskFirmwareUpd.class);

    /**
     * Each CSR connect attempt must pass this many pings in a row before the link counts as
     * usable; the first failing ping ends that attempt.
     */
    private static final int CSR_CONNECT_PING_LOOPS = 5;
    /**
     * Fixed payload sent with every sync ping; no reply is compared against it here.
     */
    private static final UBytes CSR_CONNECT_PING_DATA = UBytes.createUnsafe(new byte[]{0x12, 0x34});
    /**
     * Pause after SBT is closed and before the first CSR connect, in application mode (TYPE_3);
     * bootloader mode (TYPE_4) waits twice as long, 16 s.
     */
    private static final int CSR_PRE_CONNECT_PAUSE_MS_APPLICATION_DWNLD = 8 * 1000;
    private static final int CSR_PRE_CONNECT_PAUSE_MS_BOOTLOADER_DWNLD = 16 * 1000;
    /**
     * Sleep between failed CSR connect attempts in doCsrConnectAndSync.
     */
    private static final int CSR_RECONNECT_DELAY_MS = 1000;
    /**
     * Total budget for the connect-and-ping retry loop, checked only at the top of each pass, so
     * an attempt started at 29.9 s may still run past 30 s.
     */
    private static final int CSR_SYNC_TIMEOUT_MS = 30 * 1000;

    private final ArgoDeviceType deviceType;
    /**
     * Used both as the lookup key (its base name) for the download type and as the file provider's
     * load argument, and returned unchanged by doCall on success.
     */
    private final ArgoDeviceFirmwareInfo fwInfo;

    /**
     * Rejects a null deviceType or fwInfo with IllegalArgumentException after the base constructor
     * has run.
     */
    SbtArgoTaskFirmwareUpd(IArgoSbtDeviceIoHandler deviceIoHelper,
                           ArgoTaskProgressListener progressListener,
                           ArgoDeviceType deviceType,
                           ArgoDeviceFirmwareInfo fwInfo)
            throws IllegalArgumentException {
        super(deviceIoHelper, progressListener);
        ArgUtils.assertNotNull(deviceType);
        ArgUtils.assertNotNull(fwInfo);
        this.deviceType = deviceType;
        this.fwInfo = fwInfo;
    }

    @Override
    protected SbtFeatureLevel getMinFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    protected boolean isMasterModeRequired() {
        return MASTER_MODE_REQUIRED;
    }

    /**
     * The download type is resolved before the file is loaded, so a device with no matching entry
     * fails fast without reading firmware data.
     */
    @Override
    protected ArgoDeviceFirmwareInfo doCall() throws
            ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        // resolve the connected device's firmware download type
        SbtDeviceFwDwnldType sbtFwDwnldType = doGetSbtDwnldType();
        // Null means no download info's firmware value starts with the requested base name.
        if (sbtFwDwnldType == null) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR,
                    "failed to identify FwDwnldType");
        }
        // abort, if canceled
        doCheckCanceled();

        // try to load specified firmware
        IArgoFwFile fwFile;
        // Both I/O errors and runtime errors from the provider become FIRMWARE_UPD_INIT_ERROR, so
        // callers see one init failure code.
        try {
            fwFile = deviceIoHandler.getFwFileProvider().load(deviceType, fwInfo);
        } catch (IOException | RuntimeException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR,
                    "failed to read fwFile", e);
        }
        final IArgoFwFileInfo fwFileInfo = fwFile.getInfo();
        LOGGER.info("loaded fwFile - {}", fwFileInfo);

        // abort, if canceled
        doCheckCanceled();

        // perform the firmware download matching the fwFile type
        LOGGER.info("preparing download, type: {}", sbtFwDwnldType);
        // The resolved download type must exist for every file type, but only the IFB and NRF_DFU
        // paths use it; BIN and BIC ignore it.
        switch (fwFileInfo.getFileType()) {
            case BIN:
                doPerformSbtBinFwUpdate(fwFile);
                break;
            case BIC:
                doPerformSbtBicFwUpdate(fwFile);
                break;
            case IFB:
                doPerformCsrIfbFwUpdate(fwFile, sbtFwDwnldType);
                break;
            case NRF_DFU:
                doPerformNrfDfuFwUpdate(fwFile, sbtFwDwnldType);
                break;
            default:
                throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC,
                        "ABORTED: unsupported fwFile type: " + fwFileInfo.getFileType());
        }
        // The result is the requested fwInfo, not anything read back from the device after the
        // update.
        return fwInfo;
    }

    /**
     * Get the connected device {@link SbtDeviceFwDwnldType} - used to identify supported update types
     *
     * @return Null, if failed to identify one
     */
    private SbtDeviceFwDwnldType doGetSbtDwnldType() {
        // Prefix match, first hit in the handler's iteration order wins. Example: base name "AB"
        // matches both "AB12" and "ABX" entries, and whichever comes first supplies the type.
        final String targetName = fwInfo.getBaseName();
        for (SbtDeviceFwDwnldInfo fwDwnldInfo : deviceIoHandler.getDeviceFwDwnldInfos()) {
            // check if the currEntry FwValue string starts with the given targetName
            if (fwDwnldInfo.getFirmwareInfo().getValue().startsWith(targetName)) {
                return fwDwnldInfo.getDwnldType();
            }
        }
        return null;
    }

    private void doPerformSbtBinFwUpdate(IArgoFwFile fwFile)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        // The SBT firmware object takes its name from the loaded file's own info, which may differ
        // from the requested fwInfo.
        final SbtDeviceFirmware sbtFw = doCreateSbtFirmware(fwFile);
        final int fwSize = sbtFw.getDataSize();

        LOGGER.info("starting sbt-BIN download, bytes: {}", fwSize);

        // sbt-BIN update, use same updTask regardless of FeatureLevel
        final SbtClientLegacyPlainFirmwareUpdateTask fwUpdTask =
                new SbtClientLegacyPlainFirmwareUpdateTask(deviceIoHandler.getFl0FwUpdateCmdHandler(),
                        sbtFw);
        doPerformSbtFwUpdate(fwUpdTask);
    }

    private void doPerformSbtBicFwUpdate(IArgoFwFile fwFile)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        final SbtDeviceFirmware sbtFw = doCreateSbtFirmware(fwFile);
        final int fwSize = sbtFw.getDataSize();

        LOGGER.info("starting sbt-BIC download, bytes: {}", fwSize);

        // sbt-BIC update, use same updTask regardless of FeatureLevel
        final SbtClientFl0EncFirmwareUpdateTask fwUpdTask =
                new SbtClientFl0EncFirmwareUpdateTask(deviceIoHandler.getFl0FwUpdateCmdHandler(),
                        sbtFw);
        doPerformSbtFwUpdate(fwUpdTask);
    }

    /**
     * Builds the SBT firmware from the file's full name and raw data; a null fwFile raises
     * IllegalArgumentException.
     */
    private SbtDeviceFirmware doCreateSbtFirmware(IArgoFwFile fwFile)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(fwFile);
        final String fwFullName = fwFile.getInfo().getFirmwareInfo().getFullName();
        final SbtDeviceFirmwareInfo sbtFwInfo = new SbtDeviceFirmwareInfo(fwFullName);
        return new SbtDeviceFirmware(sbtFwInfo, fwFile.getData());
    }

    private <T> void doPerformSbtFwUpdate(final ISbtClientTask<T> fwUpdTask)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        // Only progress is forwarded; start and finish events are ignored because doCall's caller
        // learns of completion from the return.
        final ISbtClientTaskListener progressListener = new ISbtClientTaskListener() {
            @Override
            public void onTaskStarted() {
            }

            @Override
            public void onTaskProgress(int current, int total) {
                doFireTaskProgress(current, total);
            }

            @Override
            public void onTaskFinished() {
            }
        };
        // run update task
        try {
            // The listener is attached just before running and removed in the finally block, so
            // the task drops its reference to this instance on both success and failure.
            fwUpdTask.setListener(progressListener);
            doRunCancelableSbtTask(fwUpdTask);
        } catch (SbtClientTaskException e) {
            throw new ArgoDeviceIoException(
                    ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC, e.getMessage(), e);
        } catch (SbtClientCmdFailureException e) {
            // Status 3 maps to denied-unsupported, 88 to denied-low-battery; any other status
            // becomes FIRMWARE_UPD_IO_ERROR, the same mapping doEnterDownloadMode uses.
            switch (e.getCmdStatus().getValue()) {
                case 3:
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_UNSUPPORTED,
                            e.getMessage(), e);
                case 88:
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_LOW_BATTERY,
                            e.getMessage(), e);
                default:
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
            }
        } catch (SbtClientCmdException e) {
            throw new ArgoDeviceIoException(
                    ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
        } finally {
            fwUpdTask.setListener(null);
        }
        // Refresh SBT device-info server
        LOGGER.info("successfully finished sbt download, refreshing SbtInfoServer");
        // Reached only after the download succeeded; a failed info refresh does not fail the
        // update but closes the SBT link instead, leaving the device disconnected.
        try {
            deviceIoHandler.exchangeInfo();
            LOGGER.info("done.");
        } catch (SbtClientCmdException e) {
            LOGGER.info("FAILED to refresh SbtInfoServer, disconnecting..", e);
            deviceIoHandler.disconnect();
            LOGGER.info("disconnected, done.");
        }
    }

    /**
     * Sequence matters: the firmware and CSR task are prepared while SBT is still connected, so a
     * bad file fails before the device leaves normal mode. Only after that is the download mode
     * entered, SBT closed, and CSR opened.
     */
    private void doPerformCsrIfbFwUpdate(IArgoFwFile fwFile, SbtDeviceFwDwnldType sbtFwDwnldType)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        ArgUtils.assertNotNull(fwFile);
        ArgUtils.assertNotNull(sbtFwDwnldType);
        // identify the specific download mode
        final SbtDeviceFwDwnldMode sbtFwDwnldMode;
        final int preDownloadPauseMs;
        // TYPE_3 selects application download with the 8 s pause, TYPE_4 bootloader download with
        // the 16 s pause; any other type is rejected as FIRMWARE_UPD_GENERIC.
        if (SbtDeviceFwDwnldType.TYPE_3.equals(sbtFwDwnldType)) {
            sbtFwDwnldMode = SbtDeviceFwDwnldMode.APPLICATION_DWNLD;
            preDownloadPauseMs = CSR_PRE_CONNECT_PAUSE_MS_APPLICATION_DWNLD;
        } else if (SbtDeviceFwDwnldType.TYPE_4.equals(sbtFwDwnldType)) {
            sbtFwDwnldMode = SbtDeviceFwDwnldMode.BOOTLOADER_DWNLD;
            preDownloadPauseMs = CSR_PRE_CONNECT_PAUSE_MS_BOOTLOADER_DWNLD;
        } else {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC,
                    "unexpected FwDwnldType for IFB: " + sbtFwDwnldType.getValue());
        }

        // prepare csr i/o helper & updTask
        final IArgoCsrDeviceIoHandler csrHandler = deviceIoHandler.getCsrDeviceIoHandler();
        final CsrFuIfbRawFirmware csrFirmware;
        try {
            // Decoding errors and runtime errors both map to INIT_ERROR, and the file info is
            // included in the message.
            csrFirmware = csrHandler.prepareFirmware(fwFile);
        } catch (RuntimeException | CodecException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR,
                    "invalid or corrupt fwFile: " + fwFile.getInfo(), e);
        }
        final ICsrClientTask<CsrFuFirmwareInfo> csrUpdTask;
        try {
            csrUpdTask = doCreateCsrIfbFwUpdateTask(csrFirmware, csrHandler.getCmdHandlerProvider());
        } catch (CsrClientIoException | RuntimeException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR,
                    "failed to prepare csr i/o stack", e);
        }

        // check if canceled, then switch to download mode
        doCheckCanceled();
        LOGGER.info("entering csr mode: {}", sbtFwDwnldMode.getValue());
        doEnterDownloadMode(sbtFwDwnldMode);

        LOGGER.info("closing sbt connection");
        // The device is in download mode at this point, so the SBT link is closed for good; it is
        // not reopened by this method.
        deviceIoHandler.disconnect();

        // wait before connecting to csr
        LOGGER.info("csr pre-connect sleep (ms): {}", preDownloadPauseMs);
        // Gives the device time to restart into CSR mode before the first connect attempt.
        doSleepCancelable(preDownloadPauseMs);

        // connect & check if csr i/o is established
        try {
            // Runtime errors here become FIRMWARE_UPD_GENERIC; ArgoDeviceIoException and
            // InterruptedException pass through unchanged.
            doCsrConnectAndSync(csrHandler);
            doCheckCanceled();
            LOGGER.info("starting csr-IFB download, bytes: {}", fwFile.getData().length());
            doCsrFwUpload(csrUpdTask);
            LOGGER.info("done, closing csr connection..");
        } catch (RuntimeException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC,
                    "internal error during csr i/o", e);
        } finally {
            // finally close csr i/o connection
            csrHandler.disconnect();
            LOGGER.info("disconnected");
            csrUpdTask.setListener(null);
        }
    }

    private ICsrClientTask<CsrFuFirmwareInfo> doCreateCsrIfbFwUpdateTask(
            CsrFuIfbRawFirmware csrFw, ICsrClientCmdHandlerProvider cmdHandlerProvider) {
        final DefaultCsrClientIfbRawFwUpdateTask csrFwUpdTask =
                new DefaultCsrClientIfbRawFwUpdateTask(csrFw,
                        cmdHandlerProvider.getSystemCmdHandler(),
                        cmdHandlerProvider.getFwUpdateCmdHandler());
        // Requests a device reset after the firmware is applied, so the new image starts without
        // further commands.
        csrFwUpdTask.setResetAfterApply(true);
        final ICsrClientTaskListener progressListener = new ICsrClientTaskListener() {
            @Override
            public void onTaskStarted() {
            }

            @Override
            public void onTaskProgress(int current, int total) {
                doFireTaskProgress(current, total);
            }

            @Override
            public void onTaskFinished() {
            }
        };
        // attach progressListener
        csrFwUpdTask.setListener(progressListener);
        return csrFwUpdTask;
    }

    private void doCsrConnectAndSync(IArgoCsrDeviceIoHandler csrIoHandler)
            throws ArgoDeviceIoException, InterruptedException {
        // Fetched once before the loop; a creation failure here is an init error rather than a
        // retryable connect failure.
        final ICsrClientSystemCmdHandler csrSystemCmdHandler;
        try {
            final ICsrClientCmdHandlerProvider cmdHandlerProvider =
                    csrIoHandler.getCmdHandlerProvider();
            csrSystemCmdHandler = cmdHandlerProvider.getSystemCmdHandler();
        } catch (CsrClientCreationException | RuntimeException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR,
                    "csr internal error", e);
        }
        final ITimeout timeout = DateTimeUtils.createDefaultTimeoutFactory().create(CSR_SYNC_TIMEOUT_MS);
        int attempt = 0;
        // Retries connect plus 5 pings until one full pass succeeds or the 30 s budget runs out.
        // With fast failures and 1 s sleeps that allows about 30 attempts.
        while (!timeout.isExpired()) {
            // Cancellation is checked once per attempt; the sleep below is not cancel-aware, but
            // InterruptedException still ends the loop.
            doCheckCanceled();
            attempt++;
            // try to connect
            try {
                LOGGER.info("opening csr connection - attempt: {}", attempt);
                csrIoHandler.connect();
                // try to ping
                LOGGER.info("checking csr i/o");
                for (int i = 0; i < CSR_CONNECT_PING_LOOPS; i++) {
                    csrSystemCmdHandler.ping(CSR_CONNECT_PING_DATA);
                }
                LOGGER.info("csr i/o OK");
                return;
            } catch (CsrClientConnectFailedException e) {
                // A failed connect leaves nothing open, so the loop only sleeps and retries.
                LOGGER.debug("csr connect failed - {}", e.toString());
            } catch (IOException e) {
                LOGGER.debug("csr i/o check FAILED, disconnecting - {}", e.toString());
                // A link that connected but failed a ping is closed before the next attempt
                // reconnects from scratch.
                csrIoHandler.disconnect();
            }
            // wait before the next connect attempt
            Thread.sleep(CSR_RECONNECT_DELAY_MS);
        }
        LOGGER.info("csr connect TIMEOUT, giving up..");
        throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR,
                "csr connect TIMEOUT");
    }

    /**
     * Both lost connection and general CSR I/O errors become FIRMWARE_UPD_IO_ERROR; the returned
     * firmware info is ignored by the caller.
     */
    private CsrFuFirmwareInfo doCsrFwUpload(ICsrClientTask<CsrFuFirmwareInfo> ifbRawFwUpdTask)
            throws InterruptedException, ArgoDeviceIoException {
        try {
            return doRunCancelableCsrTask(ifbRawFwUpdTask);
        } catch (CsrClientNotConnectedException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR,
                    "csr connection lost", e);
        } catch (CsrClientIoException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR,
                    "csr i/o failed", e);
        }
    }

    private void doPerformNrfDfuFwUpdate(IArgoFwFile fwFile, SbtDeviceFwDwnldType sbtFwDwnldType)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        ArgUtils.assertNotNull(fwFile);
        ArgUtils.assertNotNull(sbtFwDwnldType);
        // NRF dfu is only supported for DWNLD_TYPE_5
        if (!SbtDeviceFwDwnldType.TYPE_5.equals(sbtFwDwnldType)) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC,
                    "unexpected FwDwnldType for NRF-DFU: " + sbtFwDwnldType.getValue());
        }
        // abort, if already canceled
        doCheckCanceled();
        // prepare stuff
        final IArgoNrfDfuDeviceIoHandler nrfDfuHandler;
        final Uri nrfDfuUri;
        try {
            // A missing comments array entry or a runtime failure while getting the handler or
            // parsing becomes INIT_ERROR while SBT is still connected.
            nrfDfuHandler = deviceIoHandler.getNrfDfuDeviceIoHandler();
            // the first fwFile comment holds the dfu file uri
            final String nrfDfuUriStr = fwFile.getComments()[0];
            nrfDfuUri = Uri.parse(nrfDfuUriStr);
        } catch (RuntimeException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR,
                    "failed to prepare NRF-DFU i/o stack", e);
        }
        // again check if canceled
        doCheckCanceled();
        // enter download mode and close the sbt connection
        LOGGER.info("entering NRF_DFU_DWNLD mode..");
        // Same order as the CSR path: enter download mode over SBT first, then close SBT, because
        // the DFU transfer no longer uses it.
        doEnterDownloadMode(SbtDeviceFwDwnldMode.NRF_DFU_DWNLD);
        LOGGER.info("closing sbt connection");
        deviceIoHandler.disconnect();
        // now actually upgrade the NRF device
        LOGGER.info("starting nrf-dfu i/o..");
        // Exceptions thrown by performDfu are not caught here and propagate to doCall's caller
        // unchanged.
        nrfDfuHandler.performDfu(nrfDfuUri, new ArgoTaskProgressListener() {
            @Override
            public void onTaskStarted() {}

            @Override
            public void onTaskProgress(int current, int total) {
                doFireTaskProgress(current, total);
            }

            @Override
            public void onTaskFinished() {}
        });
        LOGGER.info("nrf-dfu i/o finished");
    }

    /**
     * Sends the mode switch through the FL4 master command handler and maps a failure status
     * exactly as the SBT update path does: 3 to unsupported, 88 to low battery, anything else to
     * I/O error.
     */
    protected void doEnterDownloadMode(SbtDeviceFwDwnldMode sbtFwDwnldMode)
            throws IllegalArgumentException, ArgoDeviceIoException,
                   InterruptedException, SbtClientNotConnectedException {
        ArgUtils.assertNotNull(sbtFwDwnldMode);
        // try to enter given sbtDwnldMode
        try {
            deviceIoHandler.getFl4MasterCmdHandler().enterDownloadMode(sbtFwDwnldMode);
        } catch (SbtClientCmdFailureException e) {
            switch (e.getCmdStatus().getValue()) {
                case 3:
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_UNSUPPORTED,
                            e.getMessage(), e);
                case 88:
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_LOW_BATTERY,
                            e.getMessage(), e);
                default:
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
            }
        } catch (SbtClientCmdException e) {
            throw new ArgoDeviceIoException(
                    ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
        }
    }
}
