/*
 * Base for client tasks that refuses overlapping runs, supports cooperative cancellation and
 * reports lifecycle and progress to one optional listener. call() claims the running flag, checks
 * for a pending cancel, fires the started event and delegates to the subclass's doCall(). On every
 * exit after claiming the flag it clears both flags and fires the finished event. cancel() only
 * sets a flag, so a running task stops only where the subclass calls checkCancelled(). The flags
 * and listener are atomics, so cancel(), setListener() and the getters can be called from other
 * threads while call() runs.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.ICsrClientTask;
import com.valmerel.io.csr.client.task.ICsrClientTaskListener;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskCanceledException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractCsrClientTask<T>
        implements ICsrClientTask<T> {

    /**
     * Logs under the interface's name, so all subclasses share one logger category for lifecycle
     * messages.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ICsrClientTask.class);

    // --------------------------------------------------------------------------------------------

    protected final AtomicBoolean canceled = new AtomicBoolean(false);

    protected final AtomicBoolean running = new AtomicBoolean(false);

    protected final AtomicReference<ICsrClientTaskListener> listenerRef = new AtomicReference<ICsrClientTaskListener>(null);

    // --------------------------------------------------------------------------------------------

    public boolean isRunning() {
        return running.get();
    }

    public boolean isCanceled() {
        return canceled.get();
    }

    // -------------------------------------------------------------------------

    public boolean cancel() {
        // Always returns true and interrupts nothing; the flag is read at the next
        // checkCancelled(). A cancel issued while no task runs stays set and makes the next call()
        // abort at once.
        canceled.set(true);
        return true;
    }

    public T call()
            throws IllegalStateException, InterruptedException, CsrClientNotConnectedException,
            CsrClientCmdException, CsrClientTaskException {

        // The atomic getAndSet lets exactly one caller proceed; a second concurrent caller throws
        // before the try, so its finally cannot reset the flags of the run in progress.
        if (running.getAndSet(true)) {
            throw new IllegalStateException("already running");
        }

        try {
            checkCancelled();

            LOGGER.debug("task started - {}", this.getClass());
            doFireTaskStarted();

            return doCall();

        } catch (final RuntimeException e) {
            // Unchecked errors from doCall() are wrapped as CsrClientTaskException; declared
            // checked exceptions pass through unchanged.
            throw new CsrClientTaskException("internal task error", e);

        } finally {
            running.set(false);
            // Clearing canceled here means a cancel consumed by this run, or arriving late, does
            // not carry over to the next call(). The finished event fires on every exit, including
            // when cancellation aborted before the started event.
            canceled.set(false);
            doFireTaskFinished();
            LOGGER.debug("task finished - {}", this.getClass());
        }
    }

    // -------------------------------------------------------------------------

    public ICsrClientTaskListener getListener() {
        return listenerRef.get();
    }

    public void setListener(final ICsrClientTaskListener listener) {
        listenerRef.set(listener);
    }

    // =========================================================================

    protected abstract T doCall()
            throws InterruptedException, CsrClientNotConnectedException,
            CsrClientCmdException, CsrClientTaskException;

    // -------------------------------------------------------------------------

    protected void checkCancelled()
            throws CsrClientTaskCanceledException {

        if (isCanceled()) {
            LOGGER.debug("aborting, task has been canceled");
            throw new CsrClientTaskCanceledException();
        }
    }

    /**
     * Listener exceptions are logged and dropped, so an error in a listener cannot abort the task
     * or change its outcome.
     */
    private void doFireTaskStarted() {

        final ICsrClientTaskListener listener = listenerRef.get();

        if (listener != null) {
            try {
                listener.onTaskStarted();

            } catch (final RuntimeException e) {
                LOGGER.warn("TaskStarted event dispatching failed", e);
            }
        }
    }

    private void doFireTaskFinished() {

        final ICsrClientTaskListener listener = listenerRef.get();

        if (listener != null) {
            try {
                listener.onTaskFinished();

            } catch (final RuntimeException e) {
                LOGGER.warn("TaskFinished event dispatching failed", e);
            }
        }
    }

    /**
     * The argument checks run before the listener lookup, so they apply even when no listener is
     * set.
     */
    protected void doFireTaskProgress(final int progress, final int maxProgress) {

        ArgUtils.assertUInt(progress);
        ArgUtils.assertUInt(maxProgress);

        final ICsrClientTaskListener listener = listenerRef.get();

        if (listener == null) {
            return;
        }

        LOGGER.debug("dispatching TaskProgress event - progress: {}/{}", progress, maxProgress);
        try {
            listener.onTaskProgress(progress, maxProgress);
        } catch (final RuntimeException e) {
            LOGGER.warn("TaskProgress event dispatching failed", e);
        }
    }
}
