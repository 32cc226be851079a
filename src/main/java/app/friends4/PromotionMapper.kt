package app.friends4

import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion

internal object PromotionMapper {
  fun toPromotionNotification(promotion: NotificationPromotion, tokenArgs: TokenArgs): PromotionNotification? {
    // A missing or empty token or data URL drops the promotion, and null is returned.
    val token = promotion.token?.takeIf { it.isNotEmpty() } ?: return null
    val url = promotion.dataJsonUrl?.takeIf { it.isNotEmpty() } ?: return null

    return PromotionNotification(url, token, tokenArgs)
  }

  /**
   * The message key is the title and the button key the optional button; the link is opened on
   * a tap, the logo and game icon are image keys. Empty optional keys become null.
   */
  fun toCustomNotification(custom: NotificationCustom, tokenArgs: TokenArgs): CustomNotification =
    CustomNotification(custom.messageKey, custom.buttonKey.ifEmpty { null }, custom.link, custom.logoImageKey, custom.gameIconKey.ifEmpty { null }, tokenArgs)
}
