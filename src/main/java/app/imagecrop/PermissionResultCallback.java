package app.imagecrop;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.j0_2;
import androidx.recyclerview.widget.x_2;

import com.sellerex.id.ui.MainActivity;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final ProfileImagePicker fragment;

    public PermissionResultCallback(ProfileImagePicker fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // result is the granted flag of the permission request.
        boolean isGranted = (boolean) result;
        ProfileImagePicker profileImagePicker = this.fragment;
        profileImagePicker.rationaleShown = false;
        j0_2 hostFragment = profileImagePicker.fragment;
        if (isGranted) {
            profileImagePicker.startCameraCapture(hostFragment.u0());
        } else if (hostFragment.B0()) {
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
