package notifier;

/**
 * Checks the support session when the webchat asks for it (SessionCheckTask).
 */
public interface SessionNotifier {
    void checkSession();
}
