/*
 * Erases users on a device through the master command handler, sending their ids in as many
 * request blocks as the session's payload size needs. Constructors copy the ids into a private
 * array and keep optional progress and completion signaling values; the shorter forms use
 * BURST_ACTION for progress and no completion signaling. doCall() encodes every id and both
 * signaling values to TLVs first, has SbtTlvUtils split them into blocks, then sends each block in
 * turn. It checks for cancellation before each send and reports the running count of erased ids.
 * The result is the number of blocks sent, not the number of users.
 */
package com.valmerel.io.simplybt.client.task.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdInvalidRequestException;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.cmd.SbtCmdConstants;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvEncoder;
import com.valmerel.io.simplybt.core.model.tlv.utils.SbtTlvUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUserActionSignaling;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SbtClientFl2EraseUsersTask extends AbstractSbtClientTask<Integer> {

    public static final SbtUserActionSignaling DEFAULT_SIGNALING = SbtUserActionSignaling.BURST_ACTION;


    protected final SbtTlvUtils tlvUtils = new SbtTlvUtils();

    protected final ISbtClientFl2MasterCmdHandler masterCmdHandler;

    protected final SbtUserId[] userIdArr;

    protected final SbtUserActionSignaling progressSignaling;
    protected final SbtUserActionSignaling completionSignaling;


    public SbtClientFl2EraseUsersTask(final ISbtClientFl2MasterCmdHandler masterCmdHandler, final List<SbtUserId>
            userIdList, final SbtUserActionSignaling progressSignaling, final SbtUserActionSignaling
            completionSignaling) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(masterCmdHandler);
        ArgUtils.assertNotNull(userIdList);

        this.masterCmdHandler = masterCmdHandler;
        // The list is copied into a new array and the array constructor clones its argument, so
        // later changes to the caller's list or array do not alter what the task erases.
        this.userIdArr = userIdList.toArray(new SbtUserId[userIdList.size()]);

        this.progressSignaling = progressSignaling;
        this.completionSignaling = completionSignaling;
    }

    public SbtClientFl2EraseUsersTask(final ISbtClientFl2MasterCmdHandler masterCmdHandler,
            final SbtUserId[] userIdArr, final SbtUserActionSignaling progressSignaling,
            final SbtUserActionSignaling completionSignaling) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(masterCmdHandler);
        ArgUtils.assertArrayNotNull(userIdArr);

        this.masterCmdHandler = masterCmdHandler;
        this.userIdArr = userIdArr.clone();

        this.progressSignaling = progressSignaling;
        this.completionSignaling = completionSignaling;
    }

    public SbtClientFl2EraseUsersTask(final ISbtClientFl2MasterCmdHandler masterCmdHandler, final List<SbtUserId>
            userIdList) throws IllegalArgumentException
    {
        // Progress signaling defaults to DEFAULT_SIGNALING and completion signaling to null,
        // through the three-argument list constructor.
        this(masterCmdHandler, userIdList, DEFAULT_SIGNALING);
    }

    public SbtClientFl2EraseUsersTask(final ISbtClientFl2MasterCmdHandler masterCmdHandler, final List<SbtUserId>
            userIdList, final SbtUserActionSignaling progressSignaling) throws IllegalArgumentException
    {
        this(masterCmdHandler, userIdList, progressSignaling, null);
    }

    public SbtClientFl2EraseUsersTask(final ISbtClientFl2MasterCmdHandler masterCmdHandler, final SbtUserId[]
            userIdArr) throws IllegalArgumentException
    {
        this(masterCmdHandler, userIdArr, DEFAULT_SIGNALING);
    }

    public SbtClientFl2EraseUsersTask(final ISbtClientFl2MasterCmdHandler masterCmdHandler, final SbtUserId[]
            userIdArr, final SbtUserActionSignaling progressSignaling) throws IllegalArgumentException
    {
        this(masterCmdHandler, userIdArr, progressSignaling, null);
    }

    @Override
    protected Integer doCall() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException,
            SbtClientTaskException
    {
        // erasing no users is anyway a success:
        if (userIdArr.length == 0)
            return 0;

        final int total = userIdArr.length;

        // The encoders are taken from the session's context when the task runs, not when it is
        // built, so the session must be reachable through the command handler's execution strategy
        // at call time.
        final ISbtClientSession session = masterCmdHandler.getCmdExecutionStrategy().getSession();
        final ISbtClientModelCodecProvider modelCodecProvider = session.getContext().getModelCodecProvider();
        final ISbtModelTlvEncoder modelIdTlvEncoder = modelCodecProvider.getUserIdTlvCodec();
        final ISbtModelTlvEncoder signalingTlvEncoder = modelCodecProvider.getUserActionSignalingTlvEncoder();

        final List userIdTlvList = new ArrayList<>(userIdArr.length);
        final SbtTlv progressTlv;
        final SbtTlv completionTlv;

        // Every id is encoded before any block is sent, so an id that fails to encode ends the
        // task with nothing erased.
        try {
            for (final SbtUserId id : userIdArr)
                userIdTlvList.add(modelIdTlvEncoder.encode(id));

            // A null signaling value gives a null TLV, which composeBlocks receives as is.
            progressTlv = (progressSignaling != null)
                    ? (SbtTlv) signalingTlvEncoder.encode(progressSignaling)
                    : null;

            completionTlv = (completionSignaling != null)
                    ? (SbtTlv) signalingTlvEncoder.encode(completionSignaling)
                    : null;

        } catch (CodecException e) {
            // Codec failures are reported as an invalid request for the erase-user-block opcode.
            throw new SbtClientCmdInvalidRequestException(SbtCmdConstants.OPCODE_TLV_ERASE_USER_BLOCK, e);
        }

        final int maxPayloadSize = session.getMaxPayloadSize();

        int blkCount = 0;
        int processed = 0;
        for (final Iterator<?> iterator = tlvUtils.composeBlocks(userIdTlvList, maxPayloadSize, progressTlv,
                completionTlv).iterator(); iterator.hasNext();) {
            final SbtTlv[] requestTlvArr = (SbtTlv[]) iterator.next();
            // Checked after a block is taken but before it is sent, so a cancel stops at a block
            // boundary: blocks already sent stay erased and the method throws instead of returning
            // a count.
            checkCancelled();

            masterCmdHandler.eraseUsersRaw(requestTlvArr);

            blkCount++;
            // When progress signaling is set, one element of each block is counted as the progress
            // TLV rather than an id; with 5 ids and a first block of 4 TLVs, processed becomes 3
            // and the listener gets (3, 5).
            int deletedInBlock = requestTlvArr.length;
            if (progressSignaling != null)
                deletedInBlock--;
            processed += deletedInBlock;

            fireTaskProgress(processed, total);
        }

        // The block count equals the number of eraseUsersRaw calls made; an empty id array returns
        // 0 before the session is touched.
        return blkCount;
    }
}
