/*
 * Formats one log entry on the LogFile's executor thread and writes it as bytes to that file's
 * stream. Each line holds the date, sessionId-threadId, the level name, "/Helpshift" and then the
 * message. Throwable text follows on its own line when present. Any exception, such as an unknown
 * level or a missing stream, is swallowed, so only that entry is lost.
 */
package app.logging;

import android.util.Log;

import androidx.recyclerview.widget.x_2;

import java.net.UnknownHostException;
import java.util.Date;

/**
 * Formats a single log entry and appends it to the owner's log file.
 */
public final class LogEntryTask implements Runnable {
    public final LogFile owner;
    public final long timestamp;
    public final long tid;
    public final int level;
    public final String tag, message;
    public final Throwable throwable;


    public LogEntryTask(LogFile owner,
                 long timestamp,
                 long tid, int level, String message, Throwable throwable) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.tid = tid;
        this.level = level;
        // The tag is fixed here, because FileLogger.write has already prefixed the caller's tag
        // into message.
        this.tag = "Helpshift";
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        try {
            String dateStr = owner.dateFormat.format(new Date(timestamp));

            StringBuilder lineBuilder = new StringBuilder(dateStr)
                .append(" ")
                .append(owner.sessionId)
                .append("-")
                .append(tid)
                .append(" ")
                .append(LogLevels.levelName(level))
                .append("/")
                .append(tag)
                .append(" ")
                .append(message);

            String throwableStr;
            // For UnknownHostException only the message is written, not the stack trace.
            if (throwable instanceof UnknownHostException) {
                throwableStr = throwable.getMessage();
            } else {
                throwableStr = Log.getStackTraceString(throwable);
            }

            // The throwable text is appended only when x_2.k returns false for it.
            if (!x_2.k(throwableStr)) {
                lineBuilder.append("\n").append(throwableStr);
            }
            lineBuilder.append("\n");

            owner.fileWriter.write(lineBuilder.toString().getBytes());
        } catch (Exception e) {
            // Ignore errors while writing log file
        }
    }
}
