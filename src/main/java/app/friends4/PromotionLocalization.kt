/*
 * Holds the three localized texts of a promotion: the message, the open button and the dismiss
 * button. The companion maps region keys to the language codes that select them, and equality
 * covers all three texts.
 */
package app.friends4

class PromotionLocalization(
    val messageText: String,
    val openButtonText: String,
    val dismissButtonText: String
) {
  companion object {
    /**
     * No code appears under two regions, so each list in languageAliases has exactly one entry,
     * for example "zh-tw" to ["cnt"]. Adding a code to a second region would give that code two
     * regions.
     */
    val REGIONS = mapOf(
        "cn" to listOf("ch", "zh", "zh-cn", "zh-hans"),
        "cnt" to listOf("cht", "zh-tw", "zh-hant", "zh-hk"),
        "jp" to listOf("ja"),
        "kr" to listOf("ko")
    )

    /**
     * [REGIONS] turned around: a language code to the region keys it selects, for example "ja" to
     * ["jp"]. Codes that select no region have no entry.
     */
    val languageAliases: Map<String, List<String>> = REGIONS.entries
        .flatMap { (region, codes) -> codes.map { code -> code to region } }
        .groupBy({ it.first }, { it.second })
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionLocalization) return false

    if (messageText != other.messageText) return false
    if (openButtonText != other.openButtonText) return false
    if (dismissButtonText != other.dismissButtonText) return false

    return true
  }

  override fun hashCode(): Int {
    var result = messageText.hashCode()
    result = 31 * result + openButtonText.hashCode()
    result = 31 * result + dismissButtonText.hashCode()
    return result
  }

  override fun toString(): String {
    return "Localization(messageText=$messageText, openButtonText=$openButtonText, dismissButtonText=$dismissButtonText)"
  }
}
