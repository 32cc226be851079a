/*
 * Replaces the friends state with the given Friends wrapped in Left, whatever the previous value
 * was, including null or an error.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.Friends
import app.ui.Either
import app.ui.Left
import com.sellerex.id.util.NormalizedError

data class ResetToAction(val friends: Friends) : b_2<Either<Friends, NormalizedError>>() {
    override fun invoke(p1: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError> {
        return Left(friends)
    }

    override fun toString(): String = "ResetTo(friends=$friends)"
}
