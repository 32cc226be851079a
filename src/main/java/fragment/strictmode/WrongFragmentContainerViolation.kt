package fragment.strictmode

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Records the addition of a Fragment in to the wrong [container]
 */
class WrongFragmentContainerViolation(
    fragment: Fragment,
    container: ViewGroup
) : Violation(
    fragment,
    "Attempting to add fragment $fragment to container $container which is not a " +
        "FragmentContainerView"
)
