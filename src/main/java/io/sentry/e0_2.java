package io.sentry;

import io.sentry.protocol.SentryId;
import io.sentry.protocol.SentryTransaction;

/**
 * The hub calls that a0_2 forwards to the SDK: breadcrumbs, captures, transactions, spans, scope,
 * sessions, client binding, flushing and closing.
 */
public interface e0_2 {
    void close();

    /** Adds the breadcrumb with an empty hint. */
    void i(Breadcrumb breadcrumb);

    boolean isEnabled();

    SentryId j(SentryEnvelope envelope, Hint hint);

    /** Flushes, waiting at most timeoutMillis. */
    void h(long timeoutMillis);

    /** Captures the event with an empty hint. */
    SentryId k(SentryEvent event);

    ITransaction l(TransactionContext transactionContext, TransactionOptions transactionOptions);

    /** Adds the breadcrumb with the hint. */
    void n(Breadcrumb breadcrumb, Hint hint);

    /** Configures the current scope. */
    void o(ScopeCallback callback);

    /** The active span, or null. */
    ISpan p();

    SentryId u(SentryTransaction transaction, TraceContext traceContext, Hint hint, ProfilingTraceData profilingTraceData);

    SentryOptions r();

    /** Starts a session. */
    void v();

    IHub clone();

    /** Captures the transaction without profiling data. */
    SentryId m(SentryTransaction transaction, TraceContext traceContext, Hint hint);

    /** Ends the session. */
    void w();

    SentryId x(SentryEvent event, Hint hint);

    /** Links the throwable to the span and transaction name. */
    void q(Throwable throwable, ISpan span, String transactionName);

    /** Adds a breadcrumb with this message. */
    void s(String message);

    /** Binds the client to the current scopes. */
    void t(ISentryClient client);
}
