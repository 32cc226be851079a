package fragment.strictmode

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Records the addition of a Fragment using the <fragment> tag in [container]
 */
class FragmentTagUsageViolation(
    fragment: Fragment,
    container: ViewGroup
) : Violation(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)
