package session;

/**
 * An event of the support session, handed to app.events.Listener.
 */
public final class SessionEvent {
}
