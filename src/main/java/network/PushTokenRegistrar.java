package network;

import auth.AuthException;
import http.Request2;

/**
 * Sends a request to the support backend and returns its response.
 */
public interface PushTokenRegistrar {
    /**
     * Throws AuthException when the backend refuses the user's authentication.
     */
    HttpResponse send(Request2 request) throws AuthException;
}
