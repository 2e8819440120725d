/*
 * Base class for UDP connections built on one DatagramSocket, whose presence and open state define
 * "connected". connect() creates an unbound socket and runs the subclass's doConnect. On any
 * failure, connect() calls disconnect(), which closes and nulls the socket and always runs
 * doCleanup. Subclasses call bindSocket, connectSocket and setSocketBroadcastMode from inside
 * doConnect. Buffer sizes may only change while disconnected, and only connectSocket applies them
 * to the socket. Public methods are synchronized on the instance, so connect, disconnect and the
 * getters see one consistent socket.
 */
package com.valmerel.iclc.io.udp.conn.impl;

import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.udp.conn.IUdpConnection;
import com.valmerel.iclc.io.udp.conn.UdpEpAddress;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.net.NetUtils;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public abstract class AbstractUdpIpConnection implements IUdpConnection {
    
    //
    // state
    //
    
    protected DatagramSocket socket = null;
    
    //
    // properties
    //
    
    protected int receiveBufferSize = 8 * 1024;
    /**
     * Both sizes default to 8 * 1024 = 8192 bytes. They are applied only in connectSocket, so a
     * connection that never calls it keeps the socket's own sizes.
     */
    protected int sendBufferSize = 8 * 1024;

    public AbstractUdpIpConnection() {
    }
    
    /**
     * Closes a still-open socket when the object is collected and ignores errors from close.
     */
    @Deprecated
    @Override
    protected void finalize() throws Throwable {
        DatagramSocket s = this.socket;
        if (s != null) {
            try {
                s.close();
            } catch (Exception e) {
            }
            // NOTE: don't set 'socket=null' here
        }
        super.finalize();
    }

    @Override
    synchronized public int getReceiveBufferSize() {
        return this.receiveBufferSize;
    }
    
    @Override
    synchronized public void setReceiveBufferSize(int receiveBufferSize)
            throws IllegalArgumentException, IllegalStateException {
        // The argument is checked before the state, so a bad size gives IllegalArgumentException
        // even while connected.
        ArgUtils.assertUIntNotZero(receiveBufferSize);
        if (isConnected())
            throw new IllegalStateException("not permitted when connected");
        this.receiveBufferSize = receiveBufferSize;
    }

    @Override
    synchronized public int getSendBufferSize() {
        return this.sendBufferSize;
    }
    
    @Override
    synchronized public void setSendBufferSize(int sendBufferSize)
            throws IllegalArgumentException, IllegalStateException {
        ArgUtils.assertUIntNotZero(sendBufferSize);
        if (isConnected())
            throw new IllegalStateException("not permitted when connected");
        this.sendBufferSize = sendBufferSize;
    }
    
    @Override
    synchronized public UdpEpAddress getRemoteAddress() throws UdpNotConnectedException {
        checkConnected();
        // The result is null when the socket has no peer, as with broadcast, so this returns null
        // rather than throwing.
        final InetSocketAddress remoteSocketAddress = (InetSocketAddress)
                this.socket.getRemoteSocketAddress();
        if (remoteSocketAddress == null)
            return null;
        return new UdpEpAddress(remoteSocketAddress);
    }
    
    @Override
    synchronized public UdpEpAddress getLocalAddress() throws UdpNotConnectedException {
        checkConnected();
        // The socket may be open but not yet bound, for example during doConnect; that case
        // returns null.
        if (!this.socket.isBound())
            return null;
        final InetSocketAddress localSocketAddress = (InetSocketAddress)
                this.socket.getLocalSocketAddress();
        return new UdpEpAddress(localSocketAddress);
    }
    
    @Override
    synchronized public boolean isConnected() {
        DatagramSocket s = this.socket;
        return (s != null) && !s.isClosed();
    }
    
    /**
     * Not synchronized itself; every caller shown holds the instance lock already.
     */
    protected void checkConnected() throws UdpNotConnectedException {
        DatagramSocket s = this.socket;
        if ((s == null) || s.isClosed())
            throw new UdpNotConnectedException("socket closed");
    }

    @Override
    synchronized public void connect() throws IllegalStateException, UdpConnectFailedException {
        // Only one connect per disconnect cycle. A second call without disconnect() throws here,
        // before any state is touched.
        if (this.socket != null)
            throw new IllegalStateException();
        
        // from here:
        // we need to unconditionally call disconnect()
        // in case of any error to close
        // partially opened socket and reset its state
        try {
            try {
                // create not bound and not connected socket
                this.socket = new DatagramSocket((SocketAddress) null);
                
                // run sub-class code
                doConnect();
            } catch (UdpConnectFailedException e) {
                // Failures raised by doConnect pass through unwrapped, so their messages reach the
                // caller.
                throw e;
            } catch (IOException e) {
                // Covers a SocketException from the socket constructor.
                throw new UdpConnectFailedException("failed to open socket", e);
            } catch (RuntimeException e) {
                throw new UdpConnectFailedException("failed to open socket due to internal error", e);
            }
        } catch (Throwable t) {
            // Closes the half-opened socket and runs doCleanup. The same throwable is then
            // rethrown, and Java's precise rethrow keeps it within the declared exceptions.
            disconnect();
            throw t;
        }
    }
    
    @Override
    synchronized public void disconnect() {
        if (this.socket != null) {
            // After close the field is nulled, so connect() may run again. doCleanup below runs
            // even when there was no socket.
            this.socket.disconnect();
            this.socket.close();
            this.socket = null;
        }
        doCleanup();
    }
    
    //
    // internal API
    //
    
    synchronized protected InetSocketAddress connectSocket(InetSocketAddress remoteAddress)
            throws IllegalArgumentException, IllegalStateException, UdpConnectFailedException {
        ArgUtils.assertNotNull(remoteAddress);
        DatagramSocket s = this.socket;
        if ((s == null) || s.isClosed())
            throw new IllegalStateException("internal error: no socket");

        // resolve remote address
        InetSocketAddress resolvedRemoteAddress;
        // Unresolved host names are looked up here; already resolved addresses skip the lookup.
        if (remoteAddress.isUnresolved()) {
            try {
                resolvedRemoteAddress = NetUtils.resolveSocketAddress(remoteAddress);
            } catch (UnknownHostException e) {
                throw new UdpConnectFailedException("failed to resolve remote server address: " + remoteAddress, e);
            }
        } else {
            resolvedRemoteAddress = remoteAddress;
        }

        // connect socket
        try {
            this.socket.connect(resolvedRemoteAddress);
        } catch (Exception e) {
            throw new UdpConnectFailedException("failed to connect socket to: " + resolvedRemoteAddress, e);
        }
        
        // update receive buffer size
        try {
            // Buffer sizes are applied after the connect succeeds. Each setting failure is
            // reported with the size that was tried, such as 8192.
            this.socket.setReceiveBufferSize(this.receiveBufferSize);
        } catch (Exception e) {
            throw new UdpConnectFailedException("failed to update receive buffer size to: " + this.receiveBufferSize, e);
        }
        
        // update send buffer size
        try {
            this.socket.setSendBufferSize(this.sendBufferSize);
        } catch (Exception e) {
            throw new UdpConnectFailedException("failed to update send buffer size to: " + this.sendBufferSize, e);
        }
        
        // Returns the address actually used; the unicast subclass ignores it.
        return resolvedRemoteAddress;
    }
    
    synchronized protected InetSocketAddress bindSocket(InetSocketAddress localAddress)
            throws IllegalArgumentException, IllegalStateException, UdpConnectFailedException {
        ArgUtils.assertNotNull(localAddress);
        DatagramSocket s = this.socket;
        if ((s == null) || s.isClosed())
            throw new IllegalStateException("internal error: no socket");

        // resolve local address
        if (localAddress.isUnresolved()) {
            try {
                // On a lookup failure, the message shows the original unresolved address because
                // the reassignment never happens.
                localAddress = NetUtils.resolveSocketAddress(localAddress);
            } catch (UnknownHostException e) {
                throw new UdpConnectFailedException("failed to resolve local address: " + localAddress, e);
            }
        }
        
        // bind socket
        try {
            this.socket.bind(localAddress);
        } catch (Exception e) {
            throw new UdpConnectFailedException("failed to bind socket to address: " + localAddress, e);
        }
        
        return localAddress;
    }
    
    synchronized protected void setSocketBroadcastMode(boolean broadcast) throws UdpConnectFailedException {
        // set SO_BROADCAST
        try {
            // The option is written only when it differs from its current value.
            if (this.socket.getBroadcast() != broadcast) {
                this.socket.setBroadcast(broadcast);
            }
            return;
        } catch (Exception e) {
            throw new UdpConnectFailedException("failed to set SO_BROADCAST to: " + broadcast, e);
        }
    }

    /**
     * doConnect runs inside connect() under the lock with a fresh unbound socket. doCleanup runs
     * on every disconnect() after the socket is closed and must reset subclass state.
     */
    protected abstract void doConnect() throws UdpConnectFailedException;
    protected abstract void doCleanup();

    @Override
    public IConnectionInfoProvider getLowerLayerConnectionInfo() {
        // Always returns null, so callers get no lower-layer connection info.
        return null;
    }
}
