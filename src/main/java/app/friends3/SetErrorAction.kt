/*
 * Replaces the friends state with the given error wrapped in Right, dropping any Friends value.
 * The previous state is never read.
 */
package app.friends3

import androidx.appcompat.app.b_2

import app.friends4.Friends
import app.ui.Either
import app.ui.Right
import com.sellerex.id.util.NormalizedError

data class SetErrorAction(val exception: NormalizedError): b_2<Either<Friends, NormalizedError>>() {
    override fun invoke(state: Either<Friends, NormalizedError>?): Either<Friends, NormalizedError> {
        return Right(exception)
    }

    override fun toString(): String = "SetError(exception=$exception)"
}
