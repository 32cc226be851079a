package login2

/**
 * Returns a new EnterPinPage on every call, typed as Any.
 */
internal object EnterPinPageFactory : Function0<Any> {

    override fun invoke(): Any {
        return EnterPinPage()
    }

}
