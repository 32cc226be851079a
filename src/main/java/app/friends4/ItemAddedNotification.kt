/*
 * A non-persistent visible notification that a shop item was added, shown with an image key.
 * Equality needs exactly the same class and compares only the item and the image key.
 */
package app.friends4

class ItemAddedNotification(
    val shopItem: ShopItem,
    val imageKey: String,
    tokenArgs: TokenArgs
) : VisibleNotification(tokenArgs) {

  override val isPersistent: Boolean
    get() = false

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ItemAddedNotification

    if (shopItem != other.shopItem) return false
    if (imageKey != other.imageKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = shopItem.hashCode()
    result = 31 * result + imageKey.hashCode()
    return result
  }
}
