/*
 * One-argument callback whose behaviour is chosen by an integer type fixed at construction, with
 * owner cast to the class that type expects. Type 0 sets a HeadLoggedInFragment2's nickname text
 * from a profile. Type 1 logs a camera rationale click and calls the MainActivity's popOrDismiss.
 * Any other value restarts continuous decoding on a ScanCodeCameraFragment's camera view. If the
 * owner or argument class does not match the type, a ClassCastException is thrown.
 */
package app.dialogs2

import analytics.AnalyticsTracker
import app.friends3.ProfileSource
import com.journeyapps.barcodescanner.BarcodeView
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.view.WidthAdjustingMultilineTextView
import ui.scancode.ScanCodeCameraFragment

class MultiStepHandler : (Any?) -> Unit {

    private val type: Int
    val owner: Any

    constructor(
        owner: Any,
        type: Int
    ) {
        this.type = type
        this.owner = owner
    }

    override fun invoke(p1: Any?) {
        // Any type other than 0 or 1 falls through to the barcode branch.
        when (type) {
            0 -> {
                //HeadLoggedInFragment2
                val p = p1 as ProfileSource?

                ((owner as HeadLoggedInFragment2).findCachedView(R.id.my_nickname) as WidthAdjustingMultilineTextView?)?.let {
                    // The configured game account nickname is used when the profile, its resolved
                    // profile or its name is null.
                    val nickname = p?.resolveProfile()?.name ?: SupercellId.sharedServices.config.gameAccountNickname

                    it.text = nickname
                }
            }
            1 -> {
                (p1 as BaseConfirmDialogFragment).also {
                    AnalyticsTracker.logEvent(SupercellId, "Profile Picture Editor - Camera Rationale Dialog", "click")
                    (owner as MainActivity).popOrDismiss()
                }
            }
            else -> {
                (p1 as AnimatedDialogFragment).also {
                    (owner as ScanCodeCameraFragment).also { fragment ->
                        (fragment.findCachedView(R.id.camera_view) as BarcodeView?)?.also {
                            // Decoding resumes with the fragment's own barcodeCallback. If the
                            // camera view is absent, nothing happens.
                            it.decodeContinuous(fragment.barcodeCallback)
                        }
                    }
                }
            }
        }
    }
}
