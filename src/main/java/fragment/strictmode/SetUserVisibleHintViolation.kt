package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records a call to [setUserVisibleHint] for [fragment] and the [isVisible] value passed
 */
class SetUserVisibleHintViolation(
    fragment: Fragment,
    isVisible: Boolean
) : Violation(
    fragment,
    "Attempting to set user visible hint to $isVisible for fragment $fragment"
)
