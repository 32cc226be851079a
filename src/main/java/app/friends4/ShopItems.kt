/*
 * Groups shop items into four lists according to the runtime type of each item's status.
 */
package app.friends4

data class ShopItems(
    val inventory: List<ShopItem>,
    val donationsSent: List<ShopItem>,
    val donationsReceived: List<ShopItem>,
    val claimsInProgress: List<ShopItem>,
) {
    init {
        claimsInProgress.plus(donationsReceived.plus(donationsSent.plus(inventory)))
    }

    /**
     * Splits a flat list by status type. An item whose status matches none of the checked types is
     * left out. AvailableStatus and DonationAcceptedStatus items both go into inventory.
     */
    constructor(items: List<ShopItem>) : this(
        inventory = items.filter { it.status is AvailableStatus || it.status is DonationAcceptedStatus },
        donationsSent = items.filter { it.status is DonationSentNotification },
        donationsReceived = items.filter { it.status is DonationReceivedStatus },
        claimsInProgress = items.filter { it.status is ClaimInProgressStatus }
    )

    override fun toString(): String {
        return "IdShopItems(inventory=$inventory, donationsSent=$donationsSent, donationsReceived=$donationsReceived, claimsInProgress=$claimsInProgress)"
    }

    companion object
}
