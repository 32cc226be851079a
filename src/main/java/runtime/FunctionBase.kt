package runtime

/**
 * A function with a fixed number of parameters.
 */
interface FunctionBase<out R> : Function<R> {
    /**
     * Returns the arity of this function.
     */
    val arity: Int
}
