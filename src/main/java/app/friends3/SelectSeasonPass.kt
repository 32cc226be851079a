/*
 * When invoked, dispatches DonateDoneAction for the captured name and account id, with the
 * purchase type fixed to SEASON_PASS.
 */
package app.friends3

import app.friends4.PurchaseType
import com.sellerex.id.model.AccountId

class SelectSeasonPass(
        private val dispatcher: ShopRepository,
        private val name: String,
        private val accountId: AccountId) : Function0<Unit> {

    private val type = PurchaseType.SEASON_PASS

    override fun invoke() {
        dispatcher.dispatch(DonateDoneAction(name, type, accountId))
    }
}
