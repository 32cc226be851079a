package camera;

import android.os.Handler;

/**
 * A camera and the handler that is told when its preview size is known or when it fails; without
 * a handler nothing is reported.
 */
public final class CameraPreview {
    public final CameraConfig cameraConfig;
    public Handler handler;

    public CameraPreview(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }
}
