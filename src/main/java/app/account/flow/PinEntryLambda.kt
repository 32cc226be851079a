/*
 * Two-way callback chosen by kind. Kind 0 is the future-email page's PIN-change listener, dimming
 * the confirm button until the PIN is full. Any other kind reads a friend id and a callback taking
 * a BitmapDrawable. It starts loadImage for that id with a GameIconLoader built from the
 * FriendsAdapter target and the callback.
 */
package app.account.flow

import app.profile.FriendsAdapter
import app.profile.GameIconLoader
import app.ui.setTextDimmed
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.graphics.drawable.BitmapDrawable
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda

class PinEntryLambda(private val target: Any, private val kind: Int) : Lambda<Unit>(2), BinaryFunction<Any?, Any?, Unit> {
    override fun invoke(view: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val pinView = view as PinEntryView
                val entered = arg2 as CharSequence
                val confirmButton = (target as FutureEmailPinFragment).getOrNull<WidthAdjustingMultilineButton>(R.id.positive_button)!!
                confirmButton.setTextDimmed(!pinView.isFull)
                return
            }
            else -> {
                val friendId = view as String
                // The type arguments are unchecked, so a callback of another type fails only when
                // it is called.
                val callback = arg2 as Function1<BitmapDrawable, Unit>
                SupercellId.sharedServices.assets.loadImage(friendId, GameIconLoader(target as FriendsAdapter, callback))
                return
            }
        }
    }
}
