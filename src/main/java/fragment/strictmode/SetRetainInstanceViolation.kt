package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records a call to [setRetainInstance] for [fragment]
 */
class SetRetainInstanceViolation(
    fragment: Fragment
) : RetainInstanceViolation(
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
