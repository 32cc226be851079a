/*
 * Opens a bottom sheet for choosing a profile image. It inflates the chooser layout and gives the
 * take, choose and cancel rows icons and click handlers. It then shows the sheet expanded. take
 * and choose use the friends2 listeners built with 1, the fragment and the dialog; cancel only
 * dismisses the sheet.
 */
package onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.p0_2;

import com.sellerex.id.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.friends2.FriendRequestAcceptClickListener;
import app.friends2.FriendRequestDeclineClickListener;

import filewalk.IconFactory;

import androidx.core.widget.TextViewCompat;

public final class ImageChooserClickListener implements View.OnClickListener {
    public final ProfilePageFragment fragment;

    public ImageChooserClickListener(ProfilePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.fragment.requireContext(), 0);
        dialog.setContentView(R.layout.dialog_profile_custom_image_chooser);
        TextView take = (TextView) dialog.findViewById(R.id.take);
        TextView choose = (TextView) dialog.findViewById(R.id.choose);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        // take is shown (0, VISIBLE) when p0_2.a returns true for the
        // "android.hardware.camera.any" feature name. Otherwise it is removed from the layout (8,
        // GONE).
        int i = 0;
        // findViewById may return null for any of the three ids, so each step checks its view on
        // its own.
        if (take != null) {
            if (p0_2.a(this.fragment.requireContext(), "android.hardware.camera.any")) {
                i = 0;
            } else {
                i = 8;
            }
            take.setVisibility(i);
        }
        if (take != null) {
            // Icons are set as relative start drawables, so they sit on the left in left-to-right
            // layouts and on the right in right-to-left ones.
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(take, IconFactory.INSTANCE.createPhotoCamera(this.fragment.requireContext()), null, null, null);
        }
        if (take != null) {
            take.setOnClickListener(new FriendRequestAcceptClickListener(1, this.fragment, dialog));
        }
        if (choose != null) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(choose, IconFactory.INSTANCE.createCollections(this.fragment.requireContext()), null, null, null);
        }
        if (choose != null) {
            choose.setOnClickListener(new FriendRequestDeclineClickListener(1, this.fragment, dialog));
        }
        if (cancel != null) {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(cancel, IconFactory.INSTANCE.createClose(this.fragment.requireContext()), null, null, null);
        }
        if (cancel != null) {
            cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        }
        // 3 is BottomSheetBehavior.STATE_EXPANDED. It is set before show so the sheet opens fully
        // instead of at its peek height.
        dialog.getBehavior().setState(3);
        dialog.show();
    }
}
