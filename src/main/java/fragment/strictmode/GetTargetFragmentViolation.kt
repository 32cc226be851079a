package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records an attempt to get the target fragment from [fragment]
 */
class GetTargetFragmentViolation(
    fragment: Fragment
) : TargetFragmentViolation(
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
