package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Records a [Fragment] violation
 */
abstract class Violation(
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
