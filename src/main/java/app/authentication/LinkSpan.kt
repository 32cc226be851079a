/*
 * Makes text clickable: a click plays BUTTON_01 and, when x_2.h(host) returns non-null, passes it
 * with createRegisterEntry(null) to MainActivity.navigateTo; the empty updateDrawState leaves the
 * paint unchanged.
 */
package app.authentication

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.x_2
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import sound.SoundEffect

class LinkSpan(val host: AuthenticationFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        SupercellId.sharedServices.soundPlayer.playSound(SoundEffect.BUTTON_01)
        x_2.h(host)?.let { MainActivity.navigateTo(it, MainActivity.createRegisterEntry(null)) }
    }

    override fun updateDrawState(ds: TextPaint) { }

}
