package proximity;

/**
 * Carries one near or far reading so that setTorch runs on the thread whose handler posts it:
 * near turns the torch on.
 */
public final class ProximityUpdate implements Runnable {
    public final ProximitySensorListener sensorListener;
    public final boolean near;

    public ProximityUpdate(ProximitySensorListener sensorListener, boolean near) {
        this.sensorListener = sensorListener;
        this.near = near;
    }

    public final void run() {
        this.sensorListener.listener.setTorch(this.near);
    }
}
