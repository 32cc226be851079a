/*
 * Single-method callback that receives a SessionEvent through onEvent.
 */
package app.events;

import session.SessionEvent;

public interface Listener {

    void onEvent(SessionEvent event);
}
