/*
 * Sends a push token registration or deregistration request and records the outcome. For
 * registration, the result is stored as the push_token_synced flag through the callback's
 * delegate: true only for a 2xx status, and false when the send throws AuthException, which also
 * reports an invalid or missing auth token to the owner's auth failure listener. For
 * deregistration the response is ignored and an AuthException is only logged.
 */
package app.notify;

import androidx.activity.i_2;

import network.HttpResponse;
import network.PushTokenRegistrar;

import http.Request2;

import pushtoken.PushTokenNetwork;

import sync.Callback;

import store.ResultCallback;

import auth.AuthErrorType;
import auth.AuthException;

public final class PushTokenSyncTask implements Runnable {
    public final boolean deregister;
    public final Callback callback;
    public final Request2 request;
    public final PushTokenRegistrar tokenRegistrar;
    public final PushTokenSyncer owner;

    public PushTokenSyncTask(PushTokenSyncer owner, PushTokenNetwork registrar, Request2 request, boolean deregister, Callback callback) {
        this.owner = owner;
        this.tokenRegistrar = registrar;
        this.request = request;
        this.deregister = deregister;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            HttpResponse response = this.tokenRegistrar.send(this.request);
            if (!this.deregister) {
                // Example: status 204 stores true, while a 304 or 401 returned without an
                // exception stores false.
                boolean synced = response.status >= 200 && response.status < 300;
                ((ResultCallback) this.callback.delegate).putBoolean(synced, "push_token_synced");
            }
        } catch (AuthException e) {
            if (!this.deregister) {
                ((ResultCallback) this.callback.delegate).putBoolean(false, "push_token_synced");
                // Other auth error types only clear the flag and report nothing.
                if (e.errorType == AuthErrorType.INVALID_AUTH_TOKEN) {
                    this.owner.authFailureListener.onAuthFailure("invalid user auth token");
                } else if (e.errorType == AuthErrorType.AUTH_TOKEN_NOT_PROVIDED) {
                    this.owner.authFailureListener.onAuthFailure("missing user auth token");
                }
            } else {
                i_2.b("pshTknManagr", "Network error for deregister push token request", e);
            }
        }
    }
}
