/*
 * Answers whether the connected device accepts a given firmware ID and file type by reading both
 * supported lists from the firmware-update command handler. The file type is checked first; if it
 * fails, the firmware IDs are never requested. A mismatch is reported as false with a warning log
 * rather than an exception, while command and connection errors from the handler propagate through
 * call(). Matching uses equals() against each array element.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default task implementation that checks if the connected CSR client device supports the given firmware ID and file type.
 */
public class DefaultCsrClientFwCompatibilityCheckerTask extends AbstractCsrClientTask<Boolean> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCsrClientFwCompatibilityCheckerTask.class);

    // --------------------------------------------------------------------------------------------

    protected final CsrFirmwareId firmwareId;

    protected final CsrFuFileType fileType;

    protected final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler;

    // --------------------------------------------------------------------------------------------

    public DefaultCsrClientFwCompatibilityCheckerTask(final CsrFirmwareId firmwareId,
                                                      final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
            throws IllegalArgumentException {

        // The two-argument form fixes the file type to IFB_RAW.
        this(firmwareId, CsrFuFileType.IFB_RAW, fwUpdateCmdHandler);
    }

    public DefaultCsrClientFwCompatibilityCheckerTask(final CsrFirmwareId firmwareId,
                                                      final CsrFuFileType fileType,
                                                      final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(firmwareId);
        ArgUtils.assertNotNull(fileType);
        ArgUtils.assertNotNull(fwUpdateCmdHandler);

        this.firmwareId = firmwareId;
        this.fileType = fileType;
        this.fwUpdateCmdHandler = fwUpdateCmdHandler;
    }

    // =========================================================================

    @Override
    protected Boolean doCall()
            throws InterruptedException, CsrClientNotConnectedException,
            CsrClientCmdException, CsrClientTaskException {

        LOGGER.info("checking firmware compatibility..");

        // 1st: check file type
        final CsrFuFileType[] supportedFileTypes = fwUpdateCmdHandler.getSupportedFileTypes();
        // The guard avoids building the array string when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("supported file types: {}", Arrays.toString(supportedFileTypes));
        }

        // The helper compares against the fileType field, which is IFB_RAW only when the
        // two-argument constructor was used.
        if (!isIfbRawFileTypeSupported(supportedFileTypes)) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn("incompatible device, file type not supported - wanted: {}, supported: {}",
                        fileType, Arrays.toString(supportedFileTypes));
            }
            // Returning here skips the second handler request entirely.
            return false;
        }

        // 2nd: check CSR firmware ID
        final CsrFirmwareId[] supportedFirmwareIds = fwUpdateCmdHandler.getSupportedFirmwareIds();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("supported fw IDs: {}", Arrays.toString(supportedFirmwareIds));
        }

        if (!isFirmwareIdSupported(supportedFirmwareIds)) {
            if (LOGGER.isWarnEnabled()) {
                LOGGER.warn("incompatible device, firmware ID not supported - wanted: {}, supported: {}",
                        firmwareId, Arrays.toString(supportedFirmwareIds));
            }
            return false;
        }

        LOGGER.info("passed");
        return true;
    }

    /**
     * Linear scan with equals(); an empty array yields false, and a null array throws
     * NullPointerException, which call() wraps as CsrClientTaskException.
     */
    private boolean isIfbRawFileTypeSupported(final CsrFuFileType[] supportedFileTypes) {

        for (final CsrFuFileType supportedType : supportedFileTypes) {
            if (fileType.equals(supportedType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan for firmware IDs; duplicates in the array do no harm because the first match
     * returns.
     */
    private boolean isFirmwareIdSupported(final CsrFirmwareId[] supportedFirmwareIds) {

        for (final CsrFirmwareId supportedFwId : supportedFirmwareIds) {
            if (firmwareId.equals(supportedFwId)) {
                return true;
            }
        }
        return false;
    }
}
