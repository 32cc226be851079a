/*
 * Holds what a promotion needs for display: its link, icon and background image URLs, localized
 * texts, and optional text styles for the message and both buttons. equals and hashCode cover all
 * ten properties, so two instances built from equal values compare equal. toString lists the
 * properties in declaration order.
 */
package app.friends4

class PromotionData(
    val link: String,
    val iconUrl: String,
    val backgroundIconUrl: String?,
    val localization: PromotionLocalization,
    val backgroundUrl: String?,
    val openButtonBackgroundUrl: String?,
    val dismissButtonBackgroundUrl: String?,
    val messageStyle: TextStyle?,
    val openButtonStyle: TextStyle?,
    val dismissButtonStyle: TextStyle?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionData) return false

    if (link != other.link) return false
    if (iconUrl != other.iconUrl) return false
    if (backgroundIconUrl != other.backgroundIconUrl) return false
    if (localization != other.localization) return false
    if (backgroundUrl != other.backgroundUrl) return false
    if (openButtonBackgroundUrl != other.openButtonBackgroundUrl) return false
    if (dismissButtonBackgroundUrl != other.dismissButtonBackgroundUrl) return false
    if (messageStyle != other.messageStyle) return false
    if (openButtonStyle != other.openButtonStyle) return false
    if (dismissButtonStyle != other.dismissButtonStyle) return false

    return true
  }

  /**
   * Adds terms in the same order that equals compares them and multiplies by 31 before each term.
   * With link hash L and iconUrl hash I, the result after two steps is 31*L + I. Each null
   * property adds 0.
   */
  override fun hashCode(): Int {
    var result = link.hashCode()
    result = 31 * result + iconUrl.hashCode()
    result = 31 * result + (backgroundIconUrl?.hashCode() ?: 0)
    result = 31 * result + localization.hashCode()
    result = 31 * result + (backgroundUrl?.hashCode() ?: 0)
    result = 31 * result + (openButtonBackgroundUrl?.hashCode() ?: 0)
    result = 31 * result + (dismissButtonBackgroundUrl?.hashCode() ?: 0)
    result = 31 * result + (messageStyle?.hashCode() ?: 0)
    result = 31 * result + (openButtonStyle?.hashCode() ?: 0)
    result = 31 * result + (dismissButtonStyle?.hashCode() ?: 0)
    return result
  }

  /**
   * The text begins with "Data(" rather than the class name.
   */
  override fun toString(): String {
    return "Data(link=$link, " +
        "iconUrl=$iconUrl, " +
        "backgroundIconUrl=$backgroundIconUrl, " +
        "localization=$localization, " +
        "backgroundUrl=$backgroundUrl, " +
        "openButtonBackgroundUrl=$openButtonBackgroundUrl, " +
        "dismissButtonBackgroundUrl=$dismissButtonBackgroundUrl, " +
        "messageStyle=$messageStyle, " +
        "openButtonStyle=$openButtonStyle, " +
        "dismissButtonStyle=$dismissButtonStyle)"
  }
}
