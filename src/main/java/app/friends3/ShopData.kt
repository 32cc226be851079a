/*
 * Shop state: either the loaded items or a normalized error, plus the donations underway.
 */
package app.friends3

import app.friends4.ShopItems
import app.ui.Either
import com.sellerex.id.util.NormalizedError

data class ShopData (val shopItems: Either<ShopItems, NormalizedError>,
                     val donateInProgress: Set<DonateInProgress>)
