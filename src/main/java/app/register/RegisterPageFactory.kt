package app.register

/**
 * Each call creates a new intro page instance.
 */
object RegisterPageFactory : () -> Any {
    override fun invoke(): Any {
        return DorbeVelRegisterIntroFragment()
    }
}
