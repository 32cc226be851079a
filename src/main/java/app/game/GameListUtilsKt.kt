/*
 * Helpers for building list rows: separators between items, shop data narrowed to one game's
 * season passes, and neighbour checks against the shared SEPARATOR instance.
 */
package app.game

import app.friends3.ShopData
import app.friends4.PurchaseType
import app.friends4.ShopItem
import app.friends4.ShopItems
import app.ui.Comparable
import app.ui.DividerRow
import app.ui.ErrorRow
import app.ui.Left
import app.ui.Right

val SEPARATOR = DividerRow()

/**
 * Example: [A, B, C] gives [A, SEPARATOR, B, SEPARATOR, C]. No separator goes next to an ErrorRow
 * on either side, so [A, Err, B] stays as it is. An empty list gives an empty list.
 */
fun insertSeparators(items: List<Comparable>): ArrayList<Comparable> {
    var index = 0
    return items.fold(ArrayList<Comparable>()) { out, item ->
        val idx = index++
        if (idx != 0 && item !is ErrorRow && out.lastOrNull() !is ErrorRow) {
            out.add(SEPARATOR)
        }
        out.add(item)
        out
    }
}

/**
 * A Right error is passed through unchanged. Pending donations are kept only when they are season
 * passes for this game, collected into a set.
 */
fun filterSeasonPass(shopData: ShopData, game: String): ShopData =
    ShopData(
        when (val shopItems = shopData.shopItems) {
            is Left -> Left(filterSeasonPass(shopItems.value, game))
            is Right -> Right(shopItems.value)
        },
        shopData.donateInProgress.filterTo(ArrayList()) { it.game == game && it.type == PurchaseType.SEASON_PASS }.toSet()
    )

private fun filterSeasonPass(shopItems: ShopItems, game: String): ShopItems =
    shopItems.run {
        ShopItems(
            inventory = inventory.filterSeasonPassByGame(game),
            donationsSent = donationsSent.filterSeasonPassByGame(game),
            donationsReceived = donationsReceived.filterSeasonPassByGame(game),
            claimsInProgress = claimsInProgress.filterSeasonPassByGame(game)
        )
    }

fun List<ShopItem>.filterSeasonPassByGame(game: String) =
    filterTo(ArrayList()) { it.applications.contains(game) && it.type == PurchaseType.SEASON_PASS }

fun isLastInGroup(i: Int, items: List<Comparable>): Boolean = i == items.size - 1 || items[i + 1] != SEPARATOR

fun isFirstInGroup(i: Int, items: List<Comparable>): Boolean = i == 0 || items[i - 1] != SEPARATOR
