/*
 * Each click builds a new bottom sheet from the chooser layout and wires its take, choose and
 * cancel rows. Rows are looked up with safe calls, so a row missing from the layout is skipped
 * rather than failing. The presenter is read from the fragment only when a row is tapped.
 */
package app.profile.image

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.p0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellerex.id.R
import filewalk.IconFactory

/**
 * Upload button of the image editor: a sheet offers taking a photo, when the device has a camera,
 * or choosing one from the gallery. Either choice closes the sheet.
 */
class UploadImageClickListener(private val fragment: ProfileImageEditorFragment2) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        val dialog = BottomSheetDialog(context)
        // The content view must be set before the lookups below, or they return null and no row
        // gets wired.
        dialog.setContentView(R.layout.dialog_profile_custom_image_chooser)
        dialog.findViewById<TextView>(R.id.take)?.let { take ->
            take.visibility = if (p0_2.a(context, "android.hardware.camera.any")) View.VISIBLE else View.GONE
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(take, IconFactory.createPhotoCamera(context), null, null, null)
            take.setOnClickListener {
                // lazyPresenter.value is read only on tap, so the presenter is created the first
                // time a row needs it.
                fragment.lazyPresenter.value.takePhoto(context)
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.choose)?.let { choose ->
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(choose, IconFactory.createCollections(context), null, null, null)
            choose.setOnClickListener {
                fragment.lazyPresenter.value.pickImage()
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(R.id.cancel)?.let { cancel ->
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(cancel, IconFactory.createClose(context), null, null, null)
            cancel.setOnClickListener { dialog.dismiss() }
        }
        // Opening fully expanded shows all three rows at once.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }
}
