/*
 * Runnable with two jobs selected by taskType: 0 posts the debugger notification through
 * SupportNotifier, opening HSDebugActivity, and any other value treats target as a CameraPreview,
 * configures its camera and reports the preview size or the failure to the preview's handler. The
 * target's type must match taskType, or the cast throws ClassCastException.
 */
package app.notify;

import android.os.Handler;

import com.google.zxing.client.android.R;
import com.helpshift.activities.HSDebugActivity;

import com.journeyapps.barcodescanner.Size;

import camera.CameraConfig;
import camera.CameraPreview;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
        case 0:
            SupportNotifier.postSupportNotification((SupportNotifier) this.target, "Helpshift Debugger", HSDebugActivity.class);
            return;
        default:
            try {
                ((CameraPreview) this.target).cameraConfig.configure();
                // Without a handler the camera is still configured, but nothing is reported.
                if (((CameraPreview) this.target).handler != null) {
                    Handler handler = ((CameraPreview) this.target).handler;
                    CameraConfig config = ((CameraPreview) this.target).cameraConfig;
                    Size previewSize = config.previewSize;
                    // A null preview size is sent as is. Otherwise rotation must already be
                    // computed, with -1 meaning not yet, and the IllegalStateException thrown for
                    // it is reported below as a camera error. Example: 640x480 at rotation 90 is
                    // sent as 480x640.
                    if (previewSize != null) {
                        int rotation = config.rotation;
                        if (rotation == -1) {
                            throw new IllegalStateException("Rotation not calculated yet. Call configure() first.");
                        }
                        // Swap the dimensions for a camera rotated by 90 or 270 degrees
                        if (rotation % 180 != 0) {
                            previewSize = new Size(previewSize.height, previewSize.width);
                        }
                    }
                    handler.obtainMessage(R.id.zxing_prewiew_size_ready, previewSize).sendToTarget();
                }
            } catch (Exception e) {
                Handler handler = ((CameraPreview) this.target).handler;
                if (handler != null) {
                    handler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
                }
            }
            return;
        }
    }
}
