/*
 * Creates an EditNicknameDialogFragment, storing a non-null nickname under "currentNicknameKey" in
 * its arguments. With null, no arguments bundle is set.
 */
package app.settings

import android.os.Bundle

internal object SubscriptionsFragmentFactory {
    fun newInstance(nickname: String?): EditNicknameDialogFragment {
        val fragment = EditNicknameDialogFragment()
        if (null != nickname) {
            val args = Bundle()
            args.putString("currentNicknameKey", nickname)
            fragment.setArguments(args)
        }
        return fragment
    }
}
