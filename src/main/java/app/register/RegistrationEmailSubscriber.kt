/*
 * Takes the email fragment and a Boolean, and records the email as a pending registration with
 * false. It then copies the email into the hosting registration flow and moves that flow to its
 * next page. With no such parent, only the record is made.
 */
package app.register

import com.sellerex.id.SupercellId

class RegistrationEmailSubscriber(private val email: String) : (Any?, Any?) -> Any {

    override fun invoke(value1: Any?, value2: Any?): Any {
        val fragment = value1 as DorbeVelEmailFragment
        value2 as Boolean
        val supercellId = SupercellId
        supercellId.setPendingRegistrationWithEmail(email, false)
        val registerFragment = fragment.registerFragment
        if (registerFragment != null) {
            val pendingEmail = email
            registerFragment.email = pendingEmail
        }
        val registerFragment2 = fragment.registerFragment
        registerFragment2?.nextPage()
        return Unit
    }
}
