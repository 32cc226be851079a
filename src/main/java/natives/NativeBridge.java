package natives;

/**
 * Engine callbacks that are not tied to one service.
 */
public final class NativeBridge {
    private NativeBridge() {
    }

    public static native void notifyTime(long time);
}
