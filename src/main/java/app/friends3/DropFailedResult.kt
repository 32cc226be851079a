/*
 * Turns a friends result holding a NormalizedError (a Right) into null, so only a Left or an
 * absent value passes through.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.Friends
import app.ui.Either
import app.ui.Right
import com.sellerex.id.util.NormalizedError

object DropFailedResult : b_2<Either<Friends, NormalizedError>>() {

    override fun invoke(t: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError>? {
        return when (t) {
            is Right -> null
            else -> t
        }
    }
}
