package login2

/**
 * Returns a new LoginConnectedFragment on every call, typed as Any.
 */
internal object RecoveryPageFactory : Function0<Any> {

    override fun invoke(): Any {
        return LoginConnectedFragment()
    }

}
