/*
 * Runs a subclass's task body with at most one run in flight at a time and notifies an optional
 * listener around it. call() claims the running flag, fires the started event, then returns the
 * subclass's doCall() result, wrapping any RuntimeException from it as SbtClientTaskException. A
 * finally block clears both flags and fires the finished event whether the body returned, threw or
 * was canceled. Cancellation is cooperative: cancel() only sets a flag that subclasses poll
 * through checkCancelled().
 */
package com.valmerel.io.simplybt.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.ISbtClientTask;
import com.valmerel.io.simplybt.client.task.ISbtClientTaskListener;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskCanceledException;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSbtClientTask<T> implements ISbtClientTask<T> {

    protected static final String LOGGER_NAME = ISbtClientTask.class.getName();

    private static final Logger LOGGER = LoggerFactory.getLogger(LOGGER_NAME);

    /**
     * Set by cancel() and cleared by call() when it ends, so a cancel made before call() starts is
     * seen by the first check, and a finished task can be run again.
     */
    protected final AtomicBoolean canceled = new AtomicBoolean(false);
    protected final AtomicBoolean running = new AtomicBoolean(false);
    protected final AtomicReference<ISbtClientTaskListener> listenerRef = new AtomicReference<>(null);

    @Override
    public boolean isRunning() {
        return running.get();
    }

    @Override
    public boolean isCanceled() {
        return canceled.get();
    }

    @Override
    public boolean cancel() {
        canceled.set(true);
        return true;
    }

    @Override
    public T call() throws IllegalStateException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCmdException, SbtClientTaskException
    {
        // getAndSet claims the flag in one atomic step, so only one of two concurrent callers
        // proceeds; the rejected caller throws before the try, so the finally below never clears
        // the flag of the run in progress.
        if (running.getAndSet(true)) {
            throw new IllegalStateException("already running");
        }

        try {
            try {
                LOGGER.debug("task started");
                fireTaskStarted();

                return doCall();

            } catch (RuntimeException e) {
                throw new SbtClientTaskException("internal task error", e);
            }

        } finally {
            running.set(false);
            canceled.set(false);

            fireTaskFinished();
            LOGGER.debug("task finished");
        }
    }

    @Override
    public ISbtClientTaskListener getListener() {
        return listenerRef.get();
    }

    @Override
    public void setListener(final ISbtClientTaskListener listener) {
        listenerRef.set(listener);
    }

    protected void checkCancelled() throws SbtClientTaskCanceledException {
        if (isCanceled())
            throw new SbtClientTaskCanceledException();
    }

    /**
     * Reads the listener once into a local, so a concurrent setListener(null) cannot slip in
     * between the null check and the call.
     */
    private void fireTaskStarted() {
        ISbtClientTaskListener listener = listenerRef.get();
        if (listener == null)
            return;

        // A throwing listener is only logged, so it never aborts the task or replaces its result
        // or exception.
        try {
            listener.onTaskStarted();
        } catch (RuntimeException e) {
            LOGGER.warn("TaskStarted event dispatching failed", e);
        }
    }

    private void fireTaskFinished() {
        ISbtClientTaskListener listener = listenerRef.get();
        if (listener == null)
            return;

        try {
            listener.onTaskFinished();
        } catch (RuntimeException e) {
            LOGGER.warn("TaskFinished event dispatching failed", e);
        }
    }

    /**
     * Both counts go through assertUInt before the listener is read, so values it rejects fail
     * even when no listener is set.
     */
    protected void fireTaskProgress(final int processed, final int total) {
        ArgUtils.assertUInt(processed);
        ArgUtils.assertUInt(total);

        ISbtClientTaskListener listener = listenerRef.get();
        if (listener == null)
            return;

        try {
            listener.onTaskProgress(processed, total);
        } catch (RuntimeException e) {
            LOGGER.warn("TaskProgress event dispatching failed", e);
        }
    }

    protected abstract T doCall() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException,
            SbtClientTaskException;
}
