/*
 * Holds the shared services that the webchat tasks reach through one object: the data store,
 * session callback, notifier, preferences, dispatcher, disk cache and a weak reference to the
 * WebView host.
 */
package auth;

import java.lang.ref.WeakReference;

import cache.DiskCache;
import executor.Dispatcher;
import notifier.SessionNotifier;
import prefs.PreferenceStore;
import session.ResultCallback;
import storage.DataStore;

public final class WebchatComponents {
    public final DataStore dataStore;
    public final Dispatcher settings;
    public final SessionNotifier notifier;
    public final PreferenceStore preferences;
    public final ResultCallback session;
    public final DiskCache cache;
    /**
     * The constructor does not set this field and it is not final, yet the tasks call get() on it
     * directly, so it must be assigned before any of them run; the weak reference lets the host be
     * collected.
     */
    public WeakReference<WebViewHost> fragment;

    public WebchatComponents(ResultCallback session, Dispatcher settings, DataStore dataStore, SessionNotifier notifier, PreferenceStore preferences, DiskCache cache) {
        this.settings = settings;
        this.session = session;
        this.dataStore = dataStore;
        this.notifier = notifier;
        this.preferences = preferences;
        this.cache = cache;
    }
}
