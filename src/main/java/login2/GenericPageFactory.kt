package login2

/**
 * Returns a new LoginIntroFragment on every call, typed as Any.
 */
internal object GenericPageFactory : Function0<Any> {

    override fun invoke(): Any {
        return LoginIntroFragment()
    }

}
