package com.sellerex.id.ui.tokenlogin

import androidx.fragment.app.Fragment
import app.dialogs2.FlowFragment
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import app.dialogs2.AnimatedFragment
import app.dialogs2.HeadNotLoggedInFragment
import kotlinx.parcelize.Parcelize
import login.TokenLoginFragment

class TokenLoginFlowFragment {
    @Parcelize
    data class BackStackEntry(
        val email: String?,
        val scidToken: String,
        val bound: Boolean
    ) : FlowFragment.BackStackEntry(), KParcelable {
        override val fragmentClass: Class<out AnimatedFragment> = TokenLoginFragment::class.java

        override fun isDialog(mainActivity: MainActivity) = true

        override val isInline get() = false

        override fun getFragmentForActivity(mainActivity: MainActivity): AnimatedFragment {
            // The result of Fragment.instantiate is cast without a check, so a null or non-AnimatedFragment
            // result throws here.
            return Fragment.instantiate(mainActivity, HeadNotLoggedInFragment::class.java.name) as AnimatedFragment
        }

        /**
         * Names the same class passed to Fragment.instantiate above, so both head lookups agree.
         */
        override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
            return HeadNotLoggedInFragment::class.java
        }
    }
}
