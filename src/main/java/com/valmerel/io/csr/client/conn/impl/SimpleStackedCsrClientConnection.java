/*
 * Connects a lower-layer connection and then has the provider build a frame channel on top of it,
 * and counts as connected only while the inherited check passes and a frame channel exists.
 * connect() and reconnect() run the same two steps, internalTryConnect then
 * internalInitFrameChannel. On a CsrClientConnectFailedException they tear everything down with
 * disconnect() before rethrowing, so a failure never leaves a half-built stack. Teardown goes in
 * reverse order: the provider disposes the channel while the lower layer is still open, then the
 * lower layer is disconnected. The frameChannel field is the only state kept here;
 * lowerLayerConnection and csrClientContext come from the superclass.
 */
package com.valmerel.io.csr.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.exception.ConnectFailedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelAdapterProvider;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientLowerLayerConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CSR client connection that stacks a frame channel on top of a lower-layer connection.
 */
public class SimpleStackedCsrClientConnection extends AbstractSimpleStackedCsrClientConnection
        implements ICsrClientConnection {

    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleStackedCsrClientConnection.class);

    // --------------------------------------------------------------------------------------------

    private ICsrClientFrameChannel frameChannel = null;

    /**
     * Decides how a frame channel is built on, and disposed from, the lower-layer connection; it
     * must be non-null and is fixed for the object's lifetime.
     */
    private final ICsrClientFrameChannelAdapterProvider frameChannelAdapterProvider;

    // --------------------------------------------------------------------------------------------

    public SimpleStackedCsrClientConnection(final ICsrClientContext csrClientContext,
                                            final IConnection llConnection,
                                            final ICsrClientFrameChannelAdapterProvider frameChannelAdapterProvider)
            throws IllegalArgumentException {

        super(csrClientContext, llConnection);
        ArgUtils.assertNotNull(frameChannelAdapterProvider);
        this.frameChannelAdapterProvider = frameChannelAdapterProvider;
    }

    public boolean isConnected() {
        // Both conditions are needed because the lower layer can be open while channel creation
        // failed, and the field is cleared during teardown even if disposal threw.
        return super.isConnected() && (frameChannel != null);
    }

    public void connect()
            throws IllegalStateException, CsrClientConnectFailedException {

        LOGGER.debug("pre-connect cleanup..");
        // Starting from a full disconnect makes connect() usable on an object that is already
        // connected: the old channel is disposed and the lower layer closed before a fresh pair is
        // built.
        disconnect();

        try {
            LOGGER.debug("connecting..");

            this.internalTryConnect();
            this.internalInitFrameChannel();

        } catch (final CsrClientConnectFailedException e) {
            LOGGER.debug("connect failed: {}", e.toString());
            // Undoes a lower layer that opened but whose channel could not be created, so
            // isConnected() stays false after the exception.
            disconnect();
            throw e;
        }

        LOGGER.debug("connected");
    }

    public void reconnect()
            throws CsrClientConnectFailedException {

        LOGGER.debug("reconnecting..");

        // Same teardown as disconnect() without its log line; the channel goes first because the
        // provider's dispose receives the still-open lower-layer connection.
        internalDisposeFrameChannel();
        lowerLayerConnection.disconnect(); // reset to most-simplest case

        try {
            this.internalTryConnect();
            this.internalInitFrameChannel();

        } catch (final CsrClientConnectFailedException e) {
            LOGGER.debug("reconnect failed: {}", e.toString());
            disconnect();
            throw e;
        }

        LOGGER.debug("reconnected");
    }

    public void disconnect() {

        internalDisposeFrameChannel(); // 1st

        // 2nd llConnection: (also called when llConn is not connected)
        lowerLayerConnection.disconnect();

        LOGGER.debug("disconnected");
    }


    public ICsrClientFrameChannel getFrameChannel()
            throws CsrClientNotConnectedException {

        // Checks only the channel field, not the lower layer; callers get the channel or a
        // CsrClientNotConnectedException, never null.
        return doAssertConnected(frameChannel);
    }

    /**
     * Returns obj unchanged when it is non-null, so a subclass can guard any connection-bound
     * object in one expression.
     */
    protected <T> T doAssertConnected(final T obj)
            throws CsrClientNotConnectedException {

        if (obj == null) {
            throw new CsrClientNotConnectedException("not connected");
        }
        return obj;
    }

    private void internalTryConnect()
            throws CsrClientConnectFailedException {

        try {
            lowerLayerConnection.connect();

        } catch (final ConnectFailedException e) {
            // Lower-layer failures keep their own exception type, so callers can tell a transport
            // failure from a channel setup failure; unchecked errors from the lower layer become
            // the generic connect failure.
            throw new CsrClientLowerLayerConnectFailedException(e);

        } catch (final RuntimeException e) {
            throw new CsrClientConnectFailedException("internal error in llConn", e);
        }
        LOGGER.trace("lower-layer connection opened");
    }

    private void internalInitFrameChannel()
            throws CsrClientConnectFailedException {

        try {
            // The field is assigned only if create returns; on an exception it keeps its prior
            // value, which is null here because both callers dispose first.
            this.frameChannel = frameChannelAdapterProvider.create(csrClientContext, lowerLayerConnection);

        } catch (final IOException e) {
            throw new CsrClientConnectFailedException("CSR channel initialization failed due to i/o error", e);

        } catch (final InterruptedException e) {
            throw new CsrClientConnectFailedException("CSR channel initialization interrupted", e);

        } catch (final RuntimeException e) {
            throw new CsrClientConnectFailedException("CSR channel initialization failed due to internal error - "
                    + e.getMessage(), e);
        }
    }

    /**
     * Never throws: every failure from the provider is logged and swallowed, and the finally block
     * clears the field regardless, so disconnect() always reaches the lower layer and repeated
     * calls stop at the null check.
     */
    private void internalDisposeFrameChannel() {
        if (frameChannel == null) {
            return;
        }

        try {
            frameChannelAdapterProvider.dispose(frameChannel, lowerLayerConnection);

        } catch (final InterruptedException e) {
            LOGGER.info("interrupted while disposing frame channel", e);

        } catch (final IOException e) {
            final String msg = "disposing frame channel failed due to i/o error - " + e.getMessage();
            // At trace level the log includes the stack trace, at debug level only the message,
            // and at other levels nothing is logged.
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(msg, e);

            } else if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(msg);
            }

        } catch (final RuntimeException e) {
            LOGGER.info("disposing frame channel failed due to internal error", e);

        } finally {
            frameChannel = null;
        }
    }
}
