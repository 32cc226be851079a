/*
 * When run, reads the current value from the lambda's source and passes it to the same lambda's
 * accept.
 */
package app.net;

public final class RefreshTask implements Runnable {

    public final SuccessLambda lambda;

    public RefreshTask(SuccessLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public final void run() {
        this.lambda.accept(this.lambda.source.get());
    }
}
