/*
 * Records a pending email registration with the captured marketing flag and logs an analytics
 * event. It then sets the email on the parent fragment and moves that parent to its next page.
 */
package app.register2

import analytics.AnalyticsTracker
import com.sellerex.id.SupercellId
import kotlin.jvm.internal.Lambda

class AcceptMarketingLambda(val email: String, val acceptMarketing: Boolean) : Lambda<Unit>(2), (RegisterEnterEmailFragment, Boolean) -> Unit {

    override fun invoke(p1: RegisterEnterEmailFragment, p2: Boolean) {

        SupercellId.setPendingRegistrationWithEmail(email, acceptMarketing)

        AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Accept marketing", "Selection")

        // Both parent steps are skipped silently when parentFragmentType2 is null.
        p1.parentFragmentType2
                ?.let { editor -> editor.email = email }
        p1.parentFragmentType2
                ?.let { flowFragment -> flowFragment.nextPage() }
    }


}
