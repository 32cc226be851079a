package com.google.protobuf

import android.view.View
import android.widget.ImageView
import app.assets.LocalizationManager
import app.friends4.DonationReceivedNotification
import app.friends4.ShopItem
import app.friends4.TokenArgs
import app.friends4.ValueNotification
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationReceived
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationRejected
import java.io.InputStream
import kotlin.math.cos

object p_2 {

    /**
     * Reads a strings file: one "key" = "value"; entry per line. Other lines are skipped.
     */
    @JvmStatic
    fun e(stream: InputStream): Map<String, String> {
        val strings = LinkedHashMap<String, String>()
        stream.bufferedReader().forEachLine { line ->
            LocalizationManager.ENTRY_PATTERN.matchEntire(line.trim())?.let { strings[it.groupValues[1]] = it.groupValues[2] }
        }
        return strings
    }

    /**
     * The rejected donation, carrying the donation id.
     */
    @JvmStatic
    fun f(rejected: NotificationDonationRejected, args: TokenArgs): ValueNotification = ValueNotification(rejected.id, args)

    /**
     * The received donation with its shop item and token, or null when the item is incomplete.
     */
    @JvmStatic
    fun g(received: NotificationDonationReceived, args: TokenArgs): DonationReceivedNotification? {
        val item = try {
            ShopItem(received.shopItem)
        } catch (e: Exception) {
            return null
        }
        return DonationReceivedNotification(item, received.token, args)
    }

    /**
     * Centres [indicator] on the lower right point of the round [avatar]'s edge (at 45 degrees),
     * both views being laid out in the same parent.
     */
    @JvmStatic
    fun h(indicator: ImageView, avatar: View) {
        val radius = avatar.width / 2f
        val edge = radius * cos(Math.PI / 4).toFloat()
        indicator.x = avatar.x + radius + edge - indicator.width / 2f
        indicator.y = avatar.y + avatar.height / 2f + edge - indicator.height / 2f
    }
}
