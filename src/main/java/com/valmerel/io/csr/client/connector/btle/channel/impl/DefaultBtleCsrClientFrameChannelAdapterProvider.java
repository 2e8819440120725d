/*
 * Builds frame channels for lower-layer connections that implement IBtleSlipClientConnection,
 * using one I/O timeout and one maximum frame size for every channel it creates. create() sets the
 * connection's transfer handler to accept frames up to maxFrameSize. It then builds a non-secure
 * session whose payload limit is derived from that same frame size, and wraps session, handler and
 * timeout in a SimpleBtleCsrClientFrameChannelAdapter. isSupported() and create() apply the same
 * type test, one to a class and one to an instance. dispose() only validates its arguments, so the
 * handler keeps the receive size set by create().
 */
package com.valmerel.io.csr.client.connector.btle.channel.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleSlipClientConnection;
import com.valmerel.io.btle.api.IBtleSlipClientDataTransferHandler;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelAdapterProvider;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.client.session.impl.SimpleCsrClientSession;

import java.io.IOException;

/**
 * Default CSR client BTLE adapter implementation.
 */
public class DefaultBtleCsrClientFrameChannelAdapterProvider implements ICsrClientFrameChannelAdapterProvider {

    /**
     * Passed unchanged to every adapter this provider creates.
     */
    protected final int baseIoTimeout;

    /**
     * Used twice per channel: as the receive limit of the transfer handler and as input to the
     * session payload calculation.
     */
    protected final int maxFrameSize;

    // -------------------------------------------------------------------------

    public DefaultBtleCsrClientFrameChannelAdapterProvider(final int baseIoTimeout, final int maxFrameSize)
            throws IllegalArgumentException {

        ArgUtils.assertUIntNotZero(baseIoTimeout);
        ArgUtils.assertUIntNotZero(maxFrameSize);

        this.baseIoTimeout = baseIoTimeout;
        this.maxFrameSize = maxFrameSize;
    }

    // -------------------------------------------------------------------------

    public int getBaseIoTimeout() {
        return baseIoTimeout;
    }

    public int getMaxFrameSize() {
        return maxFrameSize;
    }

    // =========================================================================

    @Override
    public boolean isSupported(final Class<?> llConnClass)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(llConnClass);

        // Accepts the interface itself and any class implementing it, which matches the instanceof
        // test in create().
        return IBtleSlipClientConnection.class.isAssignableFrom(llConnClass);
    }

    @Override
    public ICsrClientFrameChannel create(final ICsrClientContext sessionCtx,
                                         final IConnection llConn)
            throws IllegalArgumentException, InterruptedException, IOException {

        ArgUtils.assertNotNull(llConn);

        // Rejects other connection types with IllegalArgumentException before the cast below could
        // throw ClassCastException.
        if (!(llConn instanceof IBtleSlipClientConnection)) {
            throw new IllegalArgumentException("unsupported connection: " + llConn.getClass().toString());
        }

        // Runs before the session is built, so the connection's handler is already reconfigured
        // even if createSession then rejects a null context.
        final IRawDataTransferHandler rawDataTransferHandler =
                doCreateRawDataTransferHandler(maxFrameSize, (IBtleSlipClientConnection) llConn);

        final ICsrClientSession session = createSession(sessionCtx);

        return new SimpleBtleCsrClientFrameChannelAdapter(session, rawDataTransferHandler, baseIoTimeout);
    }

    protected ICsrClientSession createSession(final ICsrClientContext sessionCtx)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(sessionCtx);

        // The payload limit comes from SimpleCsrClientSession.calcMaxPayloadSize with the context
        // and frame size, so session payloads follow the same frame limit the transfer handler
        // receives.
        final int maxPayloadSize = SimpleCsrClientSession.calcMaxPayloadSize(sessionCtx, maxFrameSize);

        return new SimpleCsrClientSession.Builder(sessionCtx)
                .setMaxPayloadSize(maxPayloadSize)
                .setSecure(false)
                .build();
    }

    @Override
    public void dispose(final ICsrClientFrameChannel channel,
                        final IConnection llConn)
            throws IllegalArgumentException, InterruptedException, IOException {

        ArgUtils.assertNotNull(channel);
        ArgUtils.assertNotNull(llConn);
        // nothing to do
    }

    /**
     * Returns the handler the connection hands out, with its receive limit set to maxReceiveSize;
     * overriding this method is how a subclass supplies a different raw handler.
     */
    protected IRawDataTransferHandler doCreateRawDataTransferHandler(final int maxReceiveSize,
                                                                     final IBtleSlipClientConnection btleSlipClientConnection)
            throws IllegalArgumentException, IOException {

        final IBtleSlipClientDataTransferHandler xferHandler = btleSlipClientConnection.getTransferHandler();
        xferHandler.setMaxReceiveSize(maxReceiveSize);

        return xferHandler;
    }
}
