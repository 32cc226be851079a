package pushtoken;

import network.PushTokenRegistrar;

/**
 * The network that push token register and deregister requests go through.
 */
public interface PushTokenNetwork extends PushTokenRegistrar {
}
