package camera;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraManager;

/**
 * The configured state of one camera: configure() sets up the camera and records its natural
 * preview size and its rotation in degrees, which stays -1 until then.
 */
public final class CameraConfig {
    public final CameraManager manager;
    public Size previewSize;
    public int rotation = -1;

    public CameraConfig(CameraManager manager) {
        this.manager = manager;
    }

    public void configure() {
        manager.configure();
        previewSize = manager.getNaturalPreviewSize();
        rotation = manager.getCameraRotation();
    }
}
