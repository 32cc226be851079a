package app.register

/**
 * Returns a new fragment on every call; no instance is reused.
 */
object DorbeVelRegisterStepThreeFactory : () -> DorbeVelRegisterStepThreeFragment {

    override fun invoke(): DorbeVelRegisterStepThreeFragment {
        return DorbeVelRegisterStepThreeFragment()
    }
}
