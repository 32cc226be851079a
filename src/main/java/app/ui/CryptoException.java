/*
 * Unchecked exception wrapping a checked cause, as SecureStorage does for its cipher setup
 * failures.
 */
package app.ui;

public final class CryptoException extends RuntimeException {

    public CryptoException(Exception cause) {
        super(cause);
    }
}
