/*
 * A shared two-argument callback that ignores its second argument and advances the parent login
 * flow to its next page, if there is one.
 */
package login2

import app.dialogs2.FlowFragment
import kotlin.jvm.internal.Lambda

object RetryOnErrorHandler : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(receiver: Any?, message: Any?): Any {
        val fragment = receiver as LoginConfirmFragment
        val flowFragment: FlowFragment? = fragment.loginFragment
        if (flowFragment != null) {
            flowFragment.nextPage()
        }

        return Unit
    }
}
