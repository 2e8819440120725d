/*
 * Implements a UDP broadcast client. The base class's connect() creates an unbound socket and then
 * calls doConnect here, which turns SO_BROADCAST on, binds to the local address, resolves the
 * broadcast target if needed and asks the factory for a packet transfer handler aimed at that
 * target. The socket is never connected to a peer, so the target is kept in
 * resolvedBroadcastAddress and passed to the handler. Both the handler and that address are
 * cleared by doCleanup, which disconnect() runs, including after a failed connect. Their getters
 * therefore throw UdpNotConnectedException outside a successful connect.
 */
package com.valmerel.iclc.io.udp.conn.client.impl;

import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.io.udp.conn.UdpEpAddress;
import com.valmerel.iclc.io.udp.conn.client.IUdpBroadcastClientConnection;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.conn.impl.AbstractUdpIpConnection;
import com.valmerel.iclc.io.udp.transfer.IUdpPacketTransferHandler;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.net.NetUtils;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public class SimpleUdpBroadcastClientConnection extends
        AbstractUdpIpConnection implements IUdpBroadcastClientConnection {
    
    //
    // state
    //
    
    private IRawPacketTransferHandler transferHandler = null;
    /**
     * Null until doConnect resolves the target. getBroadcastAddress uses this field, not the
     * socket, to decide whether the connection is up.
     */
    private InetSocketAddress resolvedBroadcastAddress;
    
    //
    // properties
    //
    
    private final InetSocketAddress localAddress;
    private final InetSocketAddress broadcastAddress;
    private final IUdpTransferHandlerFactory transferHandlerFactory;

    public SimpleUdpBroadcastClientConnection(
            InetSocketAddress localAddress,
            InetSocketAddress broadcastAddress,
            IUdpTransferHandlerFactory transferHandlerFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(localAddress);
        ArgUtils.assertNotNull(broadcastAddress);
        ArgUtils.assertNotNull(transferHandlerFactory);

        // A broadcast target needs a real destination port. localAddress gets no such check, so it
        // may use port 0 to let the system pick one.
        if (broadcastAddress.getPort() == 0)
            throw new IllegalArgumentException("invalid broadcast port: " + broadcastAddress);

        this.localAddress = localAddress;
        this.broadcastAddress = broadcastAddress;
        this.transferHandlerFactory = transferHandlerFactory;
    }
    
    @Override
    synchronized public UdpEpAddress getBroadcastAddress() throws UdpNotConnectedException {
        if (resolvedBroadcastAddress == null)
            throw new UdpNotConnectedException();  
        return new UdpEpAddress(resolvedBroadcastAddress);
    }
    
    @Override
    synchronized public IRawPacketTransferHandler getTransferHandler() throws UdpNotConnectedException {
        IRawPacketTransferHandler td = this.transferHandler;
        if (td == null)
            throw new UdpNotConnectedException();
        return td;
    }

    /**
     * Runs only from connect(), right after the socket is created, since bindSocket throws
     * IllegalStateException without a socket. SO_BROADCAST is set before binding. Any exception
     * thrown here makes connect() call disconnect().
     */
    @Override
    synchronized protected void doConnect() throws UdpConnectFailedException {        
        // configure socket to broadcast mode
        setSocketBroadcastMode(true);
        
        // bind socket
        bindSocket(this.localAddress);
        
        // resolve remote address
        if (this.broadcastAddress.isUnresolved()) {
            try {
                this.resolvedBroadcastAddress = NetUtils.resolveSocketAddress(this.broadcastAddress);
            } catch (UnknownHostException e) {
                throw new UdpConnectFailedException("failed to resolve remote server address: " + this.broadcastAddress, e);
            }
        } else {
            // An already resolved address is used as given, without a new lookup.
            this.resolvedBroadcastAddress = this.broadcastAddress;
        }
        
        // create transfer handler
        IUdpPacketTransferHandler td;
        try {
            // The factory result is stored and cast in one step. A handler that is not an
            // IUdpPacketTransferHandler throws ClassCastException, which the catch reports as a
            // connect failure.
            td = (IUdpPacketTransferHandler) (this.transferHandler =
                    this.transferHandlerFactory.createBroadcastPacketTransferHandler(this.socket, this.resolvedBroadcastAddress));
        } catch (Exception e) {
            throw new UdpConnectFailedException("failed to create transfer handler", e);
        }
        // A null handler also fails the connect; the field is then null, so getTransferHandler
        // keeps throwing.
        if (null == td)
            throw new UdpConnectFailedException("failed to create transfer handler, got NULL");
    }
    
    /**
     * Called by disconnect() after the socket is closed, so the getters fail again until the next
     * connect.
     */
    @Override
    synchronized protected void doCleanup() {
        this.transferHandler = null;
        this.resolvedBroadcastAddress = null;
    }
}
