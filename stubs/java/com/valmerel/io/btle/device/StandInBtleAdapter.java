// Stand-in for the phone's Bluetooth LE adapter and the door locks around it (no radio or locks here). While it
// scans it reports every lock of a data file once a second (address, signal, advertisement bytes), and a
// connected lock answers the open command: it opens when the credential in the command is its key, and the
// opened serial numbers are recorded for tests (getOpened()). The data file is the system property locks.file,
// by default stubs/server/locks.json relative to the working directory (the project root under Maven).
package com.valmerel.io.btle.device;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.exception.BtleAdapterException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class StandInBtleAdapter implements IBtleAdapter {

    private static final long ADVERTISING_INTERVAL_MS = 1000;
    // Command and answer bytes (answers are ErrorCode values)
    private static final byte OPEN = 0x01;
    private static final byte SUCCESS = 0x00;
    private static final byte INVALID_FUNCTION = 0x0D;
    private static final byte UNKNOWN_CREDENTIAL = (byte) 0x82;

    private static volatile StandInBtleAdapter sDefault;

    private final List<Lock> mLocks;
    private final List<String> mOpened = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService mAdvertiser = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "btle-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> mScan;
    private IBtleScanListener mListener;

    /**
     * One lock of the data file. vendor is ISEO_ARGO or ISEO_VEGA; adv is the advertisement in hex; key is
     * what opens it (the Argo offline password or the Vega credential id).
     */
    static final class Lock {
        String serial;
        String name;
        String vendor;
        String mac;
        int rssi;
        String adv;
        String key;
    }

    public static StandInBtleAdapter getDefault() {
        if (sDefault == null) {
            synchronized (StandInBtleAdapter.class) {
                if (sDefault == null) {
                    sDefault = new StandInBtleAdapter();
                }
            }
        }
        return sDefault;
    }

    private StandInBtleAdapter() {
        String file = System.getProperty("locks.file", "stubs/server/locks.json");
        try {
            mLocks = new Moshi.Builder().build().<List<Lock>>adapter(Types.newParameterizedType(List.class, Lock.class))
                    .fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the locks file " + file, e);
        }
    }

    /**
     * Serial numbers of the locks opened so far, oldest first; a test may clear it.
     */
    public List<String> getOpened() {
        return mOpened;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean canStartAsyncScan() {
        return true;
    }

    @Override
    public synchronized boolean isScanning() {
        return mScan != null;
    }

    @Override
    public synchronized void startAsyncScan(IBtleScanListener listener, boolean lowPower) {
        stopAsyncScan();
        mListener = listener;
        listener.onBtScanStarted(this);
        mScan = mAdvertiser.scheduleAtFixedRate(() -> {
            for (Lock lock : mLocks)
                listener.onBtDeviceFound(this, new BtleDeviceScanResult(lock.mac, lock.rssi, hex(lock.adv)));
        }, 0, ADVERTISING_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stopAsyncScan() {
        if (mScan == null)
            return;
        mScan.cancel(false);
        mScan = null;
        mListener.onBtScanStopped(this);
    }

    @Override
    public Connection connect(String address) throws BtleAdapterException {
        for (Lock lock : mLocks) {
            if (lock.mac.equals(address)) {
                return new Connection() {
                    @Override
                    public byte[] transceive(byte[] request) {
                        return answer(lock, request);
                    }

                    @Override
                    public void close() {
                    }
                };
            }
        }
        throw new BtleAdapterException("No device at " + address);
    }

    /**
     * Request: the command byte, then fields as one length byte and ASCII text. The Argo open carries the
     * offline password; the Vega open the mobile UID, the random value and the credential id.
     */
    private byte[] answer(Lock lock, byte[] request) {
        if (request[0] != OPEN)
            return new byte[]{INVALID_FUNCTION};
        List<String> fields = new ArrayList<>();
        for (int i = 1; i < request.length; i += (request[i] & 0xFF) + 1)
            fields.add(new String(request, i + 1, request[i] & 0xFF, StandardCharsets.US_ASCII));
        String credential = fields.get("ISEO_ARGO".equals(lock.vendor) ? 0 : 2);
        if (!lock.key.equals(credential))
            return new byte[]{UNKNOWN_CREDENTIAL};
        mOpened.add(lock.serial);
        return new byte[]{SUCCESS};
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
