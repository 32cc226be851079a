package io.sentry;

import io.sentry.protocol.SentryId;
import io.sentry.protocol.SentryTransaction;

/**
 * Holds no state. Each call is forwarded to Sentry or to whatever Sentry.getCurrentScopes() returns
 * at call time.
 */
public final class a0_2 implements e0_2 {
    /**
     * The single shared instance; there is nothing per-instance to create.
     */
    public static final a0_2 a = new a0_2();

    @Override
    public final void close() {
        // Unlike most methods, close, l, o and t call Sentry statics directly instead of going
        // through getCurrentScopes().
        Sentry.close();
    }

    @Override
    public final void i(Breadcrumb event) {
        // Each event gets a fresh, empty hint.
        n(event, new Hint());
    }

    @Override
    public final boolean isEnabled() {
        return Sentry.getCurrentScopes().isEnabled();
    }

    @Override
    public final SentryId j(SentryEnvelope envelope, Hint hint) {
        return Sentry.getCurrentScopes().captureEnvelope(envelope, hint);
    }

    @Override
    public final void h(long timeoutMillis) {
        Sentry.getCurrentScopes().flush(timeoutMillis);
    }

    @Override
    public final SentryId k(SentryEvent transaction) {
        // Each transaction gets a fresh, empty hint.
        return x(transaction, new Hint());
    }

    @Override
    public final ITransaction l(TransactionContext transactionContext, TransactionOptions transactionOptions) {
        return Sentry.startTransaction(transactionContext, transactionOptions);
    }

    @Override
    public final void n(Breadcrumb event, Hint hint) {
        Sentry.getCurrentScopes().addBreadcrumb(event, hint);
    }

    @Override
    public final void o(ScopeCallback scope) {
        Sentry.configureScope(scope);
    }

    @Override
    public final ISpan p() {
        return Sentry.getCurrentScopes().getSpan();
    }

    @Override
    public final SentryId u(SentryTransaction event, TraceContext traceContext, Hint hint, ProfilingTraceData scopeCallback) {
        return Sentry.getCurrentScopes().captureTransaction(event, traceContext, hint, scopeCallback);
    }

    @Override
    public final SentryOptions r() {
        return Sentry.getCurrentScopes().getOptions();
    }

    @Override
    public final void v() {
        Sentry.getCurrentScopes().startSession();
    }

    @Override
    public final IHub clone() {
        // Returns the clone of the current scopes, not a new a0_2.
        return Sentry.getCurrentScopes().clone();
    }

    @Override
    public final SentryId m(SentryTransaction event, TraceContext traceContext, Hint hint) {
        // Same as u with no profiling data.
        return u(event, traceContext, hint, null);
    }

    @Override
    public final void w() {
        Sentry.getCurrentScopes().endSession();
    }

    @Override
    public final SentryId x(SentryEvent transaction, Hint hint) {
        return Sentry.getCurrentScopes().captureEvent(transaction, hint);
    }

    @Override
    public final void q(Throwable throwable, ISpan hint, String message) {
        Sentry.getCurrentScopes().setSpanContext(throwable, hint, message);
    }

    @Override
    public final void s(String message) {
        // The message becomes the message of a new Breadcrumb and goes through i, so it also gets a
        // fresh hint.
        Breadcrumb event = new Breadcrumb();
        event.setMessage(message);
        i(event);
    }

    @Override
    public final void t(ISentryClient options) {
        Sentry.bindClient(options);
    }
}
