/*
 * Chooses and applies a camera flash mode. applyTorch reads the device's supported flash modes and
 * asks firstSupportedMode for the first acceptable option. For torch the preference is torch, then
 * on; otherwise only off is accepted. The chosen mode is written back only when it differs from
 * the current one.
 */
package camera;

import android.hardware.Camera;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class FlashHelper {
    public static final int NONE;

    static {
        NONE = 0;
        Pattern.compile(";");
    }

    /** Returns the first of the given options that is in the supported list, or null. */
    public static String firstSupportedMode(List supportedModes, String... options) {
        Arrays.toString(options);
        Objects.toString(supportedModes);
        String result;
        // A null supported list makes the method return null, and applyTorch then leaves the flash
        // mode unchanged.
        if (supportedModes != null) {
            // Options are tried in argument order, so earlier ones win. E.g. with supported [off,
            // on] and options (torch, on), torch misses and on is returned.
            for (String mode : options) {
                if (supportedModes.contains(mode)) {
                    result = mode;
                    return result;
                }
            }
        }

        result = null;
        return result;
    }

    public static void applyTorch(Camera.Parameters params, boolean torch) {
        List<String> supportedModes = params.getSupportedFlashModes();

        String mode;
        if (torch) {
            mode = firstSupportedMode(supportedModes,
                    Camera.Parameters.FLASH_MODE_TORCH,
                    Camera.Parameters.FLASH_MODE_ON
            );
        } else {
            mode = firstSupportedMode(supportedModes, Camera.Parameters.FLASH_MODE_OFF);
        }

        // A null mode, meaning no option is supported, changes nothing. Comparing with the current
        // mode skips a write that would set the same value again.
        if (mode != null && !mode.equals(params.getFlashMode())) {
            params.setFlashMode(mode);
        }
    }
}
