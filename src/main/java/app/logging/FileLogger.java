package app.logging;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;

/**
 * Logger that hands its entries to a LogFile while it is enabled.
 */
public final class FileLogger implements Logger {

    public final boolean enabled;
    public LogFile writer;

    /**
     * verbose is not stored; only enabled changes what write does.
     */
    public FileLogger(boolean verbose, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void logDebug(String tag, String message, Exception e) {
        write(1, tag, message, e);
    }

    @Override
    public final void logError(String tag, String message, Throwable t) {
        write(3, tag, message, t);
    }

    public final void logWarning(String tag, String message) {
        write(2, tag, message, null);
    }

    /**
     * Level must be 1, 2 or 3: 0 throws here, and other values fail silently when the entry is
     * formatted.
     */
    public final void write(int level, String tag, String message, Throwable t) {
        if (!enabled) return;

        message = tag + " : " + message;
        if (level == 0) {
            throw null;
        }

        // The field is read once, so a concurrent setWriter cannot swap it mid-call; with no
        // writer the entry is dropped.
        LogFile writer = this.writer;
        if (writer != null) {
            File logFile = writer.logFile;
            // Time and thread id come from the calling thread, before the entry moves to the
            // writer's executor.
            long timestamp = System.currentTimeMillis();
            long tid = Thread.currentThread().getId();
            // Open the file lazily, wrapped by Sentry's file I/O instrumentation
            if (writer.fileWriter == null) {
                // If opening fails, fileWriter stays null, so this entry is dropped and the next
                // call tries again.
                try {
                    // The stream appends to the file. A file.write child span is created only when
                    // a span is active; otherwise none is.
                    writer.fileWriter = new SentryFileOutputStream(logFile, true);
                } catch (Exception e) {
                    logFile.getAbsolutePath();
                    return;
                }
            }
            // A queueing failure, such as after executor shutdown, does not reach the caller.
            try {
                writer.executor.submit(new LogEntryTask(writer, timestamp, tid, level, message, t));
            } catch (Exception e) {
                // Ignore errors while queueing the log entry
            }
        }
    }

    public final void setWriter(LogFile w) {
        writer = w;
    }
}
