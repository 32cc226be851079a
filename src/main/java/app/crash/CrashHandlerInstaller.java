package app.crash;

public final class CrashHandlerInstaller {

    public CrashHandlerInstaller() {
    }

    /**
     * Replaces the process-wide default handler and wraps the previous one, which may be null.
     * Calling this twice nests one wrapper inside another.
     */
    public static void install() {
        // Current default handler, handed to the wrapping handler
        Thread.UncaughtExceptionHandler originalHandler;
        originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Set default uncaught exception handler
        ChainingExceptionHandler newHandler;
        newHandler = new ChainingExceptionHandler(originalHandler);
        Thread.setDefaultUncaughtExceptionHandler(newHandler);
    }
}
