package continuations

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * A [ContextContinuation] that is also a function with a fixed [arity].
 */
abstract class LambdaContinuation(
        override val arity: Int,
        completion: Continuation<Any?>?
) : ContextContinuation(completion), FunctionBase<Any?> {
    /**
     * Builds a lambda with no completion.
     */
    constructor(arity: Int) : this(arity, null)

    /**
     * Without a completion this renders as a lambda; otherwise it uses the continuation's own
     * string.
     */
    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
