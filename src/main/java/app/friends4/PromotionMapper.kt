package app.friends4

import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion

internal object PromotionMapper {
  fun toPromotionNotification(promotion: NotificationPromotion, tokenArgs: TokenArgs): PromotionNotification? {
    // A missing or empty token or data URL drops the promotion, and null is returned.
    val token = promotion.token?.takeIf { it.isNotEmpty() } ?: return null
    val url = promotion.dataJsonUrl?.takeIf { it.isNotEmpty() } ?: return null

    return PromotionNotification(url, token, tokenArgs)
  }
}
