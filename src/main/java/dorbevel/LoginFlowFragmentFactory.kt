/*
 * Factory that creates a new DorbeVelEnterEmailFragment on every call.
 */
package dorbevel

object LoginFlowFragmentFactory : () -> BaseAccountFragment {
    override fun invoke() = DorbeVelEnterEmailFragment()
}
