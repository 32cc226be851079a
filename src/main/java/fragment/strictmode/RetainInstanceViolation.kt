package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records some instance of [setRetainInstance] or [getRetainInstance] being used on [fragment]
 */
abstract class RetainInstanceViolation(
    fragment: Fragment,
    message: String
) : Violation(
    fragment,
    message
)
