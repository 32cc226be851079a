/*
 * Builds a new DorbeVelRegisterDoneFragment on each call and serves as the last page factory of
 * the registration flow.
 */
package app.register

object DorbeVelRegisterDoneFactory : () -> DorbeVelRegisterDoneFragment {

    override fun invoke(): DorbeVelRegisterDoneFragment {
        return DorbeVelRegisterDoneFragment()
    }
}
