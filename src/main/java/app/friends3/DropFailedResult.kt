package app.friends3

import app.ui.Either
import app.ui.Right

object DropFailedResult : StoreTransformer<Either<Any>?> {

    override fun invoke(t: Either<Any>?): Either<Any>? {
        // A Right becomes null; Left and null pass through unchanged.
        return when (t) {
            is Right -> null
            else -> t
        }
    }
}
