package fragment.strictmode

import android.util.Log

/**
 * The PENALTY_DEATH reaction: logs the violation for the named fragment class and throws it.
 */
internal class EmptyStateRunnable(
    private val fragmentName: String,
    private val violation: Violation
) : Runnable {

    override fun run() {
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
        throw violation
    }
}
