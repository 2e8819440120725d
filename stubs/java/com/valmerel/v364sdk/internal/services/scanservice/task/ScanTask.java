// Stand-in for the door-lock vendor SDK's scan task (not available from any registry).
package com.valmerel.v364sdk.internal.services.scanservice.task;

import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.exception.BtleAdapterException;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one adapter scan from call() until stopTask(), then stops the adapter.
 */
public class ScanTask implements Callable<Void> {

    private final IBtleAdapter btleAdapter;
    private final IBtleScanListener listener;
    private final boolean lowPower;
    private final CountDownLatch stopped = new CountDownLatch(1);

    public ScanTask(IBtleAdapter btleAdapter, IBtleScanListener listener, boolean lowPower) {
        this.btleAdapter = btleAdapter;
        this.listener = listener;
        this.lowPower = lowPower;
    }

    @Override
    public Void call() throws BtleAdapterException, InterruptedException {
        btleAdapter.startAsyncScan(listener, lowPower);
        stopped.await();
        btleAdapter.stopAsyncScan();
        return null;
    }

    /**
     * Adapter errors of the stop reach the caller through the task's Future.
     */
    public void stopTask() throws BtleAdapterException {
        stopped.countDown();
    }
}
