/*
 * Groups three things: static helpers that derive vertical offsets from a full height, a section
 * height and a content height; a mapper from a purchases-received protocol notification to the
 * app's model; and a first-strong-character text direction heuristic. The offset helpers share the
 * mutable density field, which must be set before they are called. While density is 0, every
 * minimum, maximum and threshold in them is 0.
 */
package app.contracts

import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationPurchasesReceived
import app.friends4.PurchasesReceivedNotification
import app.friends4.ShopItem
import app.friends4.ShopProduct
import app.friends4.TokenArgs
import app.text.TextDirectionHeuristic
import kotlin.math.roundToInt

internal object TextDirections : TextDirectionHeuristic {

    private const val STATE_RTL = 0
    private const val STATE_LTR = 1
    private const val STATE_UNKNOWN = 2

    @JvmField
    var density: Float = 0F

    @JvmStatic
    fun clampedOffset(fullHeight: Int, sectionHeight: Int, contentHeight: Int): Int {
        // Takes a third of the leftover height, clamps it to 160-220 dp in pixels, then adds the
        // section height. At density 2, with full 2000, section 200 and content 800, the leftover
        // gives 330, which stays inside 320-440, so the result is 530. A leftover of 600 gives
        // 198, which is raised to 320, so the result is 520.
        val offsetPx = (fullHeight - sectionHeight - contentHeight) * 0.33F
        val min = 160 * density
        val max = 220 * density
        val clamped = when {
            offsetPx.compareTo(min) < 0 -> min
            offsetPx.compareTo(max) > 0 -> max
            else -> offsetPx
        }
        return sectionHeight + clamped.roundToInt()
    }

    @JvmStatic
    fun thresholdOffset(fullHeight: Int, sectionHeight: Int, contentHeight: Int): Int {
        // Takes 10.7% of the leftover height and gives 0, not the section height, when that falls
        // below 57 dp. At density 2 the threshold is 114: a leftover of 1000 gives 107, so the
        // result is 0, while 1200 gives 128, so the result is the section height plus 128.
        val offsetPx = ((fullHeight - sectionHeight - contentHeight) * 0.107F).roundToInt()
        val threshold = (57 * density).roundToInt()
        return if (offsetPx >= threshold) {
            sectionHeight + offsetPx
        } else {
            0
        }
    }

    /**
     * A tenth of the full height once it reaches 600dp, else 0: at density 2, 1400 gives 140 and
     * 1100 gives 0. The section and content heights are not used.
     */
    @JvmStatic
    fun bottomOffset(fullHeight: Int, sectionHeight: Int, contentHeight: Int): Int {
        val threshold = (600 * density).roundToInt()
        return if (fullHeight >= threshold) (fullHeight * 0.1f).roundToInt() else 0
    }

    @JvmStatic
    fun mapPurchasesReceived(
        nap: NotificationPurchasesReceived,
        tokenArgs: TokenArgs
    ): PurchasesReceivedNotification? {
        // A product that fails to map gives null, as does a null or empty token. Shop items that
        // fail are dropped.
        val shopProduct = try {
            val product = nap.product
            ShopProduct(
                product = product
            )
        } catch (e: Exception) {
            null
        }
        val quantity = nap.productQuantity
        val token = nap.token?.takeIf { it.isNotEmpty() } ?: return null
        val itemsList = nap.shopItemsList
        // Items that map keep their source order. An empty list is still accepted when none of
        // them map.
        val grantedItems = ArrayList<ShopItem>()
        for (shopItem in itemsList) {
            val item = try {
                ShopItem(
                    item = shopItem
                )
            } catch (e: Exception) {
                null
            }
            if (item != null) {
                grantedItems.add(item)
            }
        }
        return PurchasesReceivedNotification(
            details = shopProduct ?: return null,
            count = quantity,
            items = grantedItems,
            token = token,
            args = tokenArgs
        )
    }

    /**
     * Scans from index 0 up to count and stops at the first character with a strong direction;
     * embeddings and overrides count as strong. Digits, spaces and punctuation are passed over, so
     * "12 abc" gives STATE_LTR. A count of 0, or text with no strong character, gives
     * STATE_UNKNOWN. count must not exceed the text length, or indexing throws.
     */
    override fun resolveDirection(csq: CharSequence, count: Int): Int {
        var textDirection = STATE_UNKNOWN
        var i = 0
        val e = count + 0
        while (i < e && textDirection == STATE_UNKNOWN) {
            textDirection = when (Character.getDirectionality(csq[i]).toInt()) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT.toInt() -> STATE_LTR

                Character.DIRECTIONALITY_RIGHT_TO_LEFT.toInt(),
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.toInt() -> STATE_RTL

                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING.toInt(),
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE.toInt() -> STATE_RTL

                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING.toInt(),
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE.toInt() -> STATE_LTR

                else -> STATE_UNKNOWN
            }
            ++i
        }
        return textDirection
    }
}
