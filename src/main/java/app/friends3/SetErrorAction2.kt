package app.friends3

import app.ui.Right
import com.sellerex.id.util.NormalizedError

data class SetErrorAction2(
    val error: NormalizedError
) : (ActionResult?) -> ActionResult? {
    /**
     * old is ignored. The result becomes the error and functions are cleared, even when old is
     * null.
     */
    override operator fun invoke(old: ActionResult?) = ActionResult(result = Right(error), functions = emptySet())

    override fun toString(): String = "SetError(exception=$error)"
}
