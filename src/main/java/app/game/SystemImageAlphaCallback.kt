/*
 * Sets a row's system image alpha to the GameFragment's contentScale. The value is read afresh
 * each time the observable fires.
 */
package app.game

import android.view.View
import android.widget.ImageView
import com.sellerex.id.R
import java.util.Observable

internal class SystemImageAlphaCallback(private val containerView: View,private val adapter: GameAccountDelegate): (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, arg: Any?) {
        containerView.findViewById<ImageView>(R.id.systemImageView).alpha = (adapter.fragment as GameFragment).contentScale
    }
}
