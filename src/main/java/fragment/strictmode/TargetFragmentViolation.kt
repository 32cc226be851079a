package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records some instance of [getTargetFragment] or [getTargetRequestCode]
 */
abstract class TargetFragmentViolation(
    fragment: Fragment,
    message: String
) : Violation(
    fragment,
    message
)
