package app.logging;

import android.app.Application;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single debug log file together with the executor that writes to it.
 */
public final class LogFile {
    // Path where log files are saved
    public static final String logDirName = "helpshift" + File.separator + "debugLogs";

    // General executor used to write logs
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Locale.US keeps the timestamp digits the same whatever the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    // The file reference where all the logs will be written
    public final File logFile;

    /**
     * Written before the thread id on every line, as <sessionId>-<tid>.
     */
    public final long sessionId;

    public SentryFileOutputStream fileWriter;

    /**
     * Constructor, creates a new instance of a LogFile and deletes old log
     * files so that only the last five remain.
     */
    public LogFile(Application application, String logFileName, long sessionId) {
        File logsFolder = new File(application.getFilesDir(), logDirName);
        // The mkdirs result is ignored; if the folder is still missing, listFiles returns null and
        // cleanup is skipped.
        logsFolder.mkdirs();

        // Cleanup old logs
        final File[] files = logsFolder.listFiles();
        // Keeps the last five in name order: with 8 files, indices 0 to 2 are deleted. Cleanup
        // runs before this file is added, so six can exist afterwards.
        if (files != null && files.length > 5) {
            Arrays.sort(files);
            for (int index = 0; index < files.length - 5; index++) files[index].delete();
        }

        logFile = new File(logsFolder, logFileName + ".txt");

        this.sessionId = sessionId;
    }

}
