package login2

/**
 * Returns a new EnterEmailPage on every call, typed as Any.
 */
internal object EnterEmailPageFactory : Function0<Any> {

    override fun invoke(): Any {
        return EnterEmailPage()
    }

}
