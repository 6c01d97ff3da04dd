/*
 * Decompresses GZIP bytes as they are written. wrap joins a PipedOutputStream to a
 * PipedInputStream and submits a GunzipTask, which reads the pipe through GZIPInputStream and
 * copies the result into the target stream. Callers write compressed data to the returned stream.
 * close ends the pipe so the task sees end of input, then waits for the task and rethrows its
 * failure. The task closes the target stream itself once decompression ends.
 */
package com.efs.sdk.net.gzip;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

/**
 * Output stream that decompresses the GZIP data written to it into the wrapped
 * stream. The written bytes go through a pipe and are decompressed on a
 * background thread.
 **/
public final class GunzipOutputStream extends FilterOutputStream {

    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static GunzipOutputStream wrap(OutputStream out) throws IOException {
        final PipedInputStream pipe = new PipedInputStream();
        final PipedOutputStream pipeToWrite = new PipedOutputStream(pipe);
        // The task has to run on another thread because a piped writer blocks when the pipe buffer
        // is full, until the reader drains it.
        Future<Void> task = EXECUTOR
            .submit(new GunzipTask(pipe, out));
        return new GunzipOutputStream(pipeToWrite, task);
    }

    public final Future<Void> task;

    public GunzipOutputStream(OutputStream pipeToWrite,
        Future<Void> task) {
        super(pipeToWrite);
        this.task = task;
    }

    @Override
    public final void close() throws IOException {
        // The wait in the finally block runs even if closing the pipe throws, so this call still
        // waits for the background task in that case.
        boolean closed = false;
        try {
            super.close();
            closed = true;
        } finally {
            try {
                awaitResult(task);
            } catch (final IOException e) {
                // a failure of the decompression is only reported when closing the pipe succeeded
                if (closed) {
                    throw e;
                }
            }
        }
    }

    public static <T> T awaitResult(Future<T> task) throws IOException {
        // Retries get after each interruption, so the method returns only once the task is done.
        // An ExecutionException's cause is passed to propagateIfInstanceOf for IOException, Error
        // and RuntimeException in turn, and anything left is wrapped in a RuntimeException.
        while (true) {
            try {
                return task.get();
            } catch (final InterruptedException e) {
                // keep waiting until the task has finished
            } catch (final ExecutionException e) {
                final Throwable cause = e.getCause();
                ThrowableUtils.propagateIfInstanceOf(cause, IOException.class);
                ThrowableUtils.propagateIfInstanceOf(cause, Error.class);
                ThrowableUtils.propagateIfInstanceOf(cause, RuntimeException.class);
                throw new RuntimeException(cause);
            }
        }
    }

    public static final class GunzipTask implements Callable<Void> {

        public final InputStream input;
        public final OutputStream output;

        public GunzipTask(InputStream input, OutputStream output) {
            this.input = input;
            this.output = output;
        }

        @Override
        public Void call() throws IOException {
            GZIPInputStream gzip = null;
            try {
                gzip = new GZIPInputStream(input);
                StreamUtils.copy(gzip, output, new byte[1024]);
            } finally {
                // GZIPInputStream reads the header in its constructor, so if that fails gzip stays
                // null and the pipe is closed directly. Closing output here is what closes the
                // wrapped stream.
                if (gzip != null) gzip.close(); else input.close();
                output.close();
            }

            return null;
        }

    }

}
