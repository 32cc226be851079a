package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records a call to [getRetainInstance] for [fragment]
 */
class RetainInstanceUsageViolation(
    fragment: Fragment
) : RetainInstanceViolation(
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)
