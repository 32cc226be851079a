/*
 * Zero-argument function that returns ProfileFragment.tabDefinitions on each call.
 */
package app.dialogs2

import app.profile.ProfileFragment
import kotlin.jvm.internal.Lambda

object DefaultValueLambda : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = ProfileFragment.tabDefinitions
}
