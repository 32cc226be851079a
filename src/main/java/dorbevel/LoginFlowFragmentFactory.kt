package dorbevel

/**
 * Each call creates a new enter-email page; no instance is shared.
 */
object LoginFlowFragmentFactory : () -> LoginFlowFragment {
    override fun invoke() = DorbeVelEnterEmailFragment()
}
