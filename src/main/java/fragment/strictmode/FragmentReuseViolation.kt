package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records the reuse of a Fragment with ID [previousFragmentId]
 */
class FragmentReuseViolation(
    fragment: Fragment,
    previousFragmentId: String
) : Violation(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
