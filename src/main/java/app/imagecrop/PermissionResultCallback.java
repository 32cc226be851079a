/*
 * Acts on the answer to the camera permission request. A grant starts camera capture with the host
 * fragment's context. A denial shows either a rationale or a denied dialog through the
 * MainActivity from x_2.h, and shows nothing when that is null.
 */
package app.imagecrop;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final ProfileImagePicker fragment;

    public PermissionResultCallback(ProfileImagePicker fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        boolean isGranted = (boolean) result;
        ProfileImagePicker profileImagePicker = this.fragment;
        // Reset on every answer, whether granted or not.
        profileImagePicker.rationaleShown = false;
        Fragment hostFragment = profileImagePicker.fragment;
        if (isGranted) {
            profileImagePicker.startCameraCapture(hostFragment.requireContext());
        } else if (hostFragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            MainActivity mainActivity = x_2.h(hostFragment);
            if (mainActivity != null) {
                profileImagePicker.showCameraRationale(mainActivity);
            }
        } else {
            MainActivity mainActivity = x_2.h(hostFragment);
            if (mainActivity != null) {
                ProfileImagePicker.showCameraDeniedDialog(mainActivity);
            }
        }
    }
}
