/*
 * Sets a donation message on a TextView, first with text only and then by starting a load of the
 * "pass_<first application>.png" image through the shared asset loader, handing it a
 * GameIconLoader that holds the view only weakly. The text key is built from the item's first
 * application and its type value, and a DonationTextUpdater carrying the optional drawable formats
 * the result.
 */
package app.messages

import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import app.assets.setTextByKey
import app.friends4.ShopItem
import app.ui.DividerRow
import com.sellerex.id.SupercellId
import java.lang.ref.WeakReference
import java.util.Locale

class DonationIconLoader {

    companion object {

        @JvmField
        val separator = DividerRow()

        fun loadPassIcon(view: TextView, item: ShopItem) {
            setDonationText(view, item, null)
            val viewRef = WeakReference(view)
            SupercellId.sharedServices.assets.loadImage("pass_${item.applications.first()}.png", GameIconLoader(viewRef, item))
        }

        fun setDonationText(view: TextView, item: ShopItem, drawable: BitmapDrawable?) {
            // Both methods call first() on applications, so an item with no applications throws
            // NoSuchElementException. Locale.ENGLISH keeps the key the same on every device
            // locale, so a type value "Gold" with application "x" always gives
            // account_messages_donation_x_gold.
            val objectivesText = item.applications.first()
            val qualityString = item.type.value
            view.setTextByKey("account_messages_donation_${objectivesText}_${qualityString.lowercase(Locale.ENGLISH)}", DonationTextUpdater(drawable))
        }
    }
}
