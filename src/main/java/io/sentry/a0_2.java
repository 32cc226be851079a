package io.sentry;

import org.jetbrains.annotations.ApiStatus;

/**
 * Holds no state. Each call is forwarded to o2_2 or to whatever o2_2.d() returns at call time.
 */
public final class a0_2 implements e0_2 {
    /**
     * The single shared instance; there is nothing per-instance to create.
     */
    public static final a0_2 a = new a0_2();

    @Override
    public final void close() {
        // Unlike most methods, close, l, o and t call o2_2 statics directly instead of going
        // through d().
        o2_2.b();
    }

    @Override
    public final void i(f_2 event) {
        // Each event gets a fresh, empty hint.
        n(event, new u_2());
    }

    @Override
    public final boolean isEnabled() {
        return o2_2.d().isEnabled();
    }

    @Override
    @ApiStatus.Internal
    public final io.sentry.protocol.i0_2 j(z2_2 envelope, u_2 hint) {
        return o2_2.d().j(envelope, hint);
    }

    @Override
    public final void h(long timeoutMillis) {
        o2_2.d().h(timeoutMillis);
    }

    @Override
    public final io.sentry.protocol.i0_2 k(w3_2 transaction) {
        // Each transaction gets a fresh, empty hint.
        return x(transaction, new u_2());
    }

    @Override
    public final l0_2 l(w5_2 transactionContext, x5_2 transactionOptions) {
        return o2_2.g(transactionContext, transactionOptions);
    }

    @Override
    public final void n(f_2 event, u_2 hint) {
        o2_2.d().n(event, hint);
    }

    @Override
    public final void o(f2_2 scope) {
        o2_2.c(scope);
    }

    @Override
    public final k0_2 p() {
        return o2_2.d().p();
    }

    @Override
    public final io.sentry.protocol.i0_2 u(io.sentry.protocol.w0_2 event, t5_2 traceContext, u_2 hint, z1_2 scopeCallback) {
        return o2_2.d().u(event, traceContext, hint, scopeCallback);
    }

    @Override
    public final p4_2 r() {
        return o2_2.d().r();
    }

    @Override
    public final void v() {
        o2_2.d().v();
    }

    @Override
    public final e0_2 clone() {
        // Returns the clone from d(), not a new a0_2.
        return o2_2.d().clone();
    }

    @Override
    public final io.sentry.protocol.i0_2 m(io.sentry.protocol.w0_2 event, t5_2 traceContext, u_2 hint) {
        // Same as u with no scope callback.
        return u(event, traceContext, hint, null);
    }

    @Override
    public final void w() {
        o2_2.d().w();
    }

    @Override
    public final io.sentry.protocol.i0_2 x(w3_2 transaction, u_2 hint) {
        return o2_2.d().x(transaction, hint);
    }

    @Override
    public final void q(Throwable throwable, k0_2 hint, String message) {
        o2_2.d().q(throwable, hint, message);
    }

    @Override
    public final void s(String message) {
        // The message becomes field e of a new f_2 and goes through i, so it also gets a fresh
        // hint.
        f_2 event = new f_2();
        event.e = message;
        i(event);
    }

    @Override
    public final void t(io.sentry.android.core.z0_2 options) {
        o2_2.h(options);
    }
}
