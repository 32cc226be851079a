package com.google.android.gms.common.api;

/**
 * A result that carries only its status (games.StatusResult builds on it).
 */
public abstract class u_2 implements Result {
    private final Status status;

    protected u_2(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
