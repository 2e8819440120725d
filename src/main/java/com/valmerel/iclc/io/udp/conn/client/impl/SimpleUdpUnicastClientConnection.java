/*
 * Implements a UDP client tied to one server. doConnect runs from the base class's connect() on a
 * fresh socket. It turns SO_BROADCAST off, binds locally, and connects the socket to the server;
 * connectSocket also resolves the address and applies the buffer sizes. It then asks the factory
 * for a data transfer handler over that socket. getTransferHandler throws UdpNotConnectedException
 * until this succeeds and again after disconnect(), whose doCleanup drops the handler.
 */
package com.valmerel.iclc.io.udp.conn.client.impl;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.udp.conn.client.IUdpUnicastClientConnection;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.conn.impl.AbstractUdpIpConnection;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.net.InetSocketAddress;

public class SimpleUdpUnicastClientConnection extends AbstractUdpIpConnection
        implements IUdpUnicastClientConnection {
    
    //
    // state
    //
    
    private IRawDataTransferHandler transferHandler = null;
    
    //
    // properties
    //
    
    private final InetSocketAddress localAddress;
    private final InetSocketAddress serverAddress;
    private final IUdpTransferHandlerFactory transferHandlerFactory;

    public SimpleUdpUnicastClientConnection(
            InetSocketAddress localAddress,
            InetSocketAddress serverAddress,
            IUdpTransferHandlerFactory transferHandlerFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(localAddress);
        ArgUtils.assertNotNull(serverAddress);
        ArgUtils.assertNotNull(transferHandlerFactory);

        // The server port must be concrete to connect the socket. The local port is unchecked, so
        // 0 lets the system pick one.
        if (serverAddress.getPort() == 0)
            throw new IllegalArgumentException("invalid server port: " + serverAddress);

        this.localAddress = localAddress;
        this.serverAddress = serverAddress;
        this.transferHandlerFactory = transferHandlerFactory;
    }
    
    @Override
    synchronized public IRawDataTransferHandler getTransferHandler() throws UdpNotConnectedException {
        IRawDataTransferHandler td = this.transferHandler;
        if (td == null)
            throw new UdpNotConnectedException();
        return td;
    }

    /**
     * Binding comes before connecting so the chosen local address is used rather than one assigned
     * by connect. Any exception here makes connect() close the socket and run doCleanup.
     */
    @Override
    synchronized protected void doConnect() throws UdpConnectFailedException {
        // configure socket to unicast mode
        setSocketBroadcastMode(false);
        
        // bind local address
        bindSocket(this.localAddress);
        
        // connect to remote address
        connectSocket(this.serverAddress);
        
        // create transfer handler
        IRawDataTransferHandler td;
        try {
            // The factory gets only the socket: it is already connected to the server, so no
            // target address is passed. Runtime exceptions and UdpIOException are both wrapped as
            // connect failures.
            td = this.transferHandler = this.transferHandlerFactory.createDataTransferHandler(this.socket);
        } catch (UdpIOException | RuntimeException e) {
            throw new UdpConnectFailedException("failed to create transfer handler", e);
        }
        // A null result from the factory counts as a failed connect.
        if (null == td)
            throw new UdpConnectFailedException("failed to create transfer handler, got NULL");
    }
    
    @Override
    synchronized protected void doCleanup() {
        this.transferHandler = null;
    }
}
