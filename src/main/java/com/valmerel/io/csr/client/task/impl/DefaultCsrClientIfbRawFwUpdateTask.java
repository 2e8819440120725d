/*
 * Uploads a raw IFB firmware image to the device block by block, applies it, optionally resets the
 * device, and returns the image's own firmware info. The block size comes from the session's
 * maximum payload as translated by the firmware-update handler. Each block is sent with its byte
 * offset under the handle returned by initUpload. Progress is counted in bytes plus a fixed
 * VERIFY_WORK_PROGRESS share, so listeners see the upload climb to the image length and reach the
 * maximum only after apply, and the optional reset, have returned. Cancellation is checked before
 * each block and once before apply; after apply starts it has no effect.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdTimeoutException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFileType;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFirmwareInfo;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuHandle;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default CSR firmware update task implementation using IFB RAW file type.
 */
public class DefaultCsrClientIfbRawFwUpdateTask extends AbstractCsrClientTask<CsrFuFirmwareInfo> {

    /**
     * Keeps the final progress event separate from the end of the upload, so listeners can tell
     * all bytes sent from applied.
     */
    public static final int VERIFY_WORK_PROGRESS = 100; // progress units reserved for the apply step

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCsrClientIfbRawFwUpdateTask.class);

    // --------------------------------------------------------------------------------------------

    protected final CsrFuIfbRawFirmware ifbRawFirmware;

    protected final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler;

    protected final ICsrClientSystemCmdHandler systemCmdHandler;

    /**
     * Read once, after apply, inside doCall(); set it before call() for it to affect the run.
     */
    protected boolean resetAfterApply = false;

    // --------------------------------------------------------------------------------------------

    public DefaultCsrClientIfbRawFwUpdateTask(final CsrFuIfbRawFirmware ifbRawFirmware,
                                              final ICsrClientSystemCmdHandler systemCmdHandler,
                                              final ICsrClientFwUpdateCmdHandler fwUpdateCmdHandler)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(ifbRawFirmware);
        ArgUtils.assertNotNull(systemCmdHandler);
        ArgUtils.assertNotNull(fwUpdateCmdHandler);

        this.ifbRawFirmware = ifbRawFirmware;
        this.systemCmdHandler = systemCmdHandler;
        this.fwUpdateCmdHandler = fwUpdateCmdHandler;
    }

    // -------------------------------------------------------------------------

    public CsrFuIfbRawFirmware getIfbRawFirmware() {
        return ifbRawFirmware;
    }

    public ICsrClientFwUpdateCmdHandler getFwUpdateCmdHandler() {
        return fwUpdateCmdHandler;
    }

    public ICsrClientSystemCmdHandler getSystemCmdHandler() {
        return systemCmdHandler;
    }

    // -------------------------------------------------------------------------

    public boolean isResetAfterApply() {
        return resetAfterApply;
    }

    public void setResetAfterApply(final boolean resetAfterApply) {
        this.resetAfterApply = resetAfterApply;
    }

    // =========================================================================

    @Override
    protected CsrFuFirmwareInfo doCall()
            throws InterruptedException, CsrClientNotConnectedException,
                   CsrClientCmdException, CsrClientTaskException {

        // init
        final UBytes fwData = ifbRawFirmware.getData();
        final IByteArrDecoder fwDecoder = new DefaultByteArrDecoder(fwData);
        // For example, a 1000-byte image gives maxProgress 1100.
        final int maxProgress = fwData.length() + VERIFY_WORK_PROGRESS; // total cost of fw upload

        // init upload
        final int maxPayloadSize = systemCmdHandler.getMaxPayloadSize();
        LOGGER.debug("got max pl size: {}", maxPayloadSize);

        // The handler derives the block size from the payload limit; every block except possibly
        // the last has exactly this size.
        final int maxUplBlockSize = fwUpdateCmdHandler.calcMaxUploadBlockSize(maxPayloadSize);
        LOGGER.debug("calc max fw block size: {}", maxUplBlockSize);

        LOGGER.info("initUpload(IFB_RAW, {})", fwDecoder.getRemaining());
        // The device is told the full image size before any data is sent, and the returned handle
        // ties every later uploadBlock and apply to this upload.
        final CsrFuHandle uplHandle = fwUpdateCmdHandler.initUpload(CsrFuFileType.IFB_RAW, fwDecoder.getRemaining());
        LOGGER.info("upload handle: {}", uplHandle);

        // upload
        int remBytes = fwDecoder.getRemaining();
        int uplOffset = 0;
        int progress = 0;

        // Trace for 1000 bytes and a 256-byte block limit: blocks of 256, 256, 256 and 232 at
        // offsets 0, 256, 512 and 768, with progress events 256, 512, 768 and 1000 of 1100. If the
        // decoder reports nothing remaining, no block is sent but apply still runs.
        while (remBytes > 0) {

            // Checked before each block, so a cancel stops the task between blocks, after earlier
            // blocks were sent and without calling apply.
            checkCancelled();

            // UL block
            final int uplBlockSize = Math.min(maxUplBlockSize, fwDecoder.getRemaining());
            final UBytes uplBlockData = fwDecoder.readUBytes(uplBlockSize);

            doUploadBlock(uplHandle, uplOffset, uplBlockData);

            // progress
            uplOffset += uplBlockSize;
            progress += uplBlockSize;
            // Re-read from the decoder instead of being decremented, so the loop ends on the
            // decoder's own count.
            remBytes = fwDecoder.getRemaining();

            doFireTaskProgress(progress, maxProgress);

            LOGGER.info("ok, remaining bytes: {}", remBytes);
        }

        // apply
        checkCancelled();

        LOGGER.info("apply(..)");
        fwUpdateCmdHandler.apply(uplHandle);

        // The reset comes before the final progress event, so the maximum is reported only after
        // the reset returns or times out.
        if (resetAfterApply) {
            LOGGER.info("reset(..)");
            doReset();
        }

        // done
        progress += VERIFY_WORK_PROGRESS;
        doFireTaskProgress(progress, maxProgress);

        LOGGER.info("done");
        // The returned info comes from the image object, not from the device.
        return ifbRawFirmware.getInfo();

    }

    /**
     * Only a command timeout is swallowed; other command or connection errors propagate and fail
     * the task even though apply has already returned.
     */
    protected void doReset()
            throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {

        try {
            systemCmdHandler.reset();

        } catch (final CsrClientCmdTimeoutException ignored) {
            // assume success due to timeout
            LOGGER.info("reset(..) failed with timeout, ignoring");
        }
    }

    /**
     * A subclass overriding this receives each block together with its byte offset in the image.
     */
    protected void doUploadBlock(final CsrFuHandle uplHandle,
                                 final int dataOffset,
                                 final UBytes data)
            throws IllegalArgumentException, InterruptedException,
            CsrClientCmdException, CsrClientNotConnectedException {

        LOGGER.info("uploadBlock(..), size: {}", data.length());
        fwUpdateCmdHandler.uploadBlock(uplHandle, dataOffset, data);
    }
}
