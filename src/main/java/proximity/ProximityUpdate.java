package proximity;

/**
 * Carries one near or far reading so that setNear runs on the thread whose handler posts it.
 */
public final class ProximityUpdate implements Runnable {
    public final ProximitySensorListener sensorListener;
    public final boolean near;

    public ProximityUpdate(ProximitySensorListener sensorListener, boolean near) {
        this.sensorListener = sensorListener;
        this.near = near;
    }

    public final void run() {
        this.sensorListener.listener.setNear(this.near);
    }
}
