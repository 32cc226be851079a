/*
 * Holds mutable connect, read and write timeouts; read defaults to twelve times the others.
 */
package app.net;

public final class TimeoutConfig {

    public int connectTimeout = 5000;

    public int readTimeout = 60000;

    public int writeTimeout = 5000;

    public TimeoutConfig() {
    }
}
