/*
 * Reads every user record from a connected device block by block and returns them as a list of
 * ArgoUser. Each call to readUsers starts at the running index, which advances by the count the
 * device reports as transferred, and the loop ends once the device reports nothing remaining.
 * Cancellation is checked before each block and each user, and progress is fired after every
 * block. Users the model adapter rejects are logged and left out. Master mode and feature level
 * FL_2 are reported to the base class through the two overrides.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUsersReadResponse;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SbtArgoTaskUserReadAll extends AbstractSbtArgoDeviceIoTaskWithProgress<List<ArgoUser>> {

    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoTaskUserReadAll.class);

    SbtArgoTaskUserReadAll(final IArgoSbtDeviceIoHandler deviceIoHelper,
                           final ArgoTaskProgressListener progressListener) throws IllegalArgumentException {

        super(deviceIoHelper, progressListener);
    }

    @Override
    protected boolean isMasterModeRequired() {
        return MASTER_MODE_REQUIRED;
    }

    @Override
    protected SbtFeatureLevel getMinFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    protected List<ArgoUser> doCall()
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {

        final ISbtClientFl2MasterCmdHandler fl2MasterCmdHandler = this.deviceIoHandler.getFl2MasterCmdHandler();
        final List<ArgoUser> resultList = new ArrayList<>();

        int index = 0;
        // Count requested on the first call only; from then on, remaining is replaced by the
        // device's own figure from each response.
        int remaining = 0xFFFF;
        while (remaining > 0) {
            this.doCheckCanceled();

            LOGGER.debug("reading block - index: {}", index);
            final SbtUsersReadResponse readResponse;
            try {
                readResponse = fl2MasterCmdHandler.readUsers(index, remaining);
            } catch (final SbtClientCmdFailureException sbtClientCmdFailureException) {
                final SbtStatus cmdStatus = sbtClientCmdFailureException.getCmdStatus();
                // A user-index error on the very first block is read as a device with no users, so
                // an empty list is returned. The same error on a later block, or any other status,
                // is rethrown.
                if ((index == 0) && (SbtStatus.ERROR_USER_INDEX.equals(cmdStatus))) {
                    return resultList;
                } else {
                    throw sbtClientCmdFailureException;
                }
            }

            // Advancing by the transferred count makes the next request continue right after the
            // last received user.
            index += readResponse.getTransferred();
            remaining = readResponse.getRemaining();

            final SbtUser[] users = readResponse.getUsers();

            LOGGER.debug("received - remaining: {}, transferred: {}, unsupported: {}",
                    readResponse.getRemaining(),
                    readResponse.getTransferred(),
                    readResponse.getUnsupported());

            for (final SbtUser sbtUser : users) {
                this.doCheckCanceled();
                try {
                    // wrapUser signals a user the model cannot represent with
                    // IllegalArgumentException. Such users are skipped, so the list can be shorter
                    // than the total transferred.
                    resultList.add(this.deviceIoHandler.getUserModelAdapter().wrapUser(sbtUser));
                } catch (final IllegalArgumentException iae) {
                    LOGGER.debug("skipping unsupported user - {}", iae.toString());
                }
            }

            // The total is recomputed from each response, e.g. after a first block with
            // transferred 10 and remaining 30, progress is 10 of 40.
            this.doFireTaskProgress(index, (index + remaining));
        }
        return resultList;
    }
}
