/*
 * Whatever Boolean arrives, dispatches ClaimCompleted with the captured name as its claim token.
 */
package app.friends3

class ProfileNameHandler(
        private val store: ShopRepository,
        private val name: String
) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        store.dispatch(ClaimCompleted(claimToken = name))
    }
}
