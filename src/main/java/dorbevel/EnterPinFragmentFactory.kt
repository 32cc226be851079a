/*
 * Factory that creates a new DorbeVelPinFragment on every call.
 */
package dorbevel

object EnterPinFragmentFactory : () -> BaseAccountFragment {
    override fun invoke() = DorbeVelPinFragment()
}
