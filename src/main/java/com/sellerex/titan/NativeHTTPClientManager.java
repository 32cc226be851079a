package com.sellerex.titan;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Finished connections wait here until the engine takes them; NativeHttpHandler adds them on the
 * handler's thread and the engine polls from its own.
 */
public class NativeHTTPClientManager {
    public static final ConcurrentLinkedQueue<NativeHTTPConnection> connectionQueue = new ConcurrentLinkedQueue<>();
}
