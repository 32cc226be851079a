package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records a call to [getTargetRequestCode] for [fragment]
 */
class GetTargetRequestCodeViolation(
    fragment: Fragment
) : TargetFragmentViolation(
    fragment,
    "Attempting to get target request code from fragment $fragment"
)
