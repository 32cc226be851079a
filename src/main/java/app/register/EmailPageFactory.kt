package app.register

/**
 * Each call returns a fresh email page with empty validation state.
 */
object EmailPageFactory : () -> Any {
    override fun invoke(): Any {
        return DorbeVelEmailFragment()
    }
}
