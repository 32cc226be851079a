package app.net;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * A value source and the consumer its value goes to; RefreshTask hands the one to the other.
 */
public final class SuccessLambda {
    public final Supplier<Object> source;
    public final Consumer<Object> target;

    public SuccessLambda(Supplier<Object> source, Consumer<Object> target) {
        this.source = source;
        this.target = target;
    }

    public final void accept(Object value) {
        this.target.accept(value);
    }
}
