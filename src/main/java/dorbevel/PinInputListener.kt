package dorbevel

import com.sellerex.id.view.PinEntryView
import kotlinx.android.synthetic.main.fragment_young_player_login_confirm_page.okButton
import app.ui.setTextEnabledAlpha

/**
 * Runs on every pin change. Only isFull drives the ok button look; the entered text is ignored.
 */
class PinInputListener(private val fragment: DorbeVelPinFragment) : (PinEntryView, CharSequence) -> Unit {
    override fun invoke(pinEditText: PinEntryView, text: CharSequence) {
        fragment.okButton.setTextEnabledAlpha(!pinEditText.isFull)
    }
}
