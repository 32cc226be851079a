/*
 * Builds a new DorbeVelPinFragment on each call; the registration flow uses it as its third page.
 */
package app.register

object DorbeVelRegisterStepThreeFactory : () -> DorbeVelPinFragment {

    override fun invoke(): DorbeVelPinFragment {
        return DorbeVelPinFragment()
    }
}
