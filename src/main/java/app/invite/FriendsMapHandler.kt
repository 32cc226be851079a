/*
 * A single callback class whose behavior is picked by `$id`. Id 0 treats the argument as a
 * presence map for an InviteToPlayFragment, and any other id treats it as a URL for a weakly held
 * RegisterEnterEmailFragment. For id 0 the fragment's stored map is replaced, and the friends
 * callback is rerun with the friends service's current value, so a presence change rebuilds the
 * invite list.
 */
package app.invite

import android.text.style.URLSpan
import android.widget.TextView
import app.assets.setTextWithSpan
import app.friends4.PresenceStatus
import app.register2.RegisterEnterEmailFragment
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class FriendsMapHandler(
    val target: Any,
    val `$id`: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (`$id`) {
            0 -> {
                val map: Map<AccountId, Map<IdAppAccount, PresenceStatus>>? =
                    p as Map<AccountId, Map<IdAppAccount, PresenceStatus>>?
                val s: InviteToPlayFragment = target as InviteToPlayFragment
                // Equal maps are skipped, so the list is not rebuilt when presence did not change.
                if (s.friendsByAccount != map) {
                    s.friendsByAccount = map
                    val a: Any? = SupercellId.sharedServices.friends.value
                    s.friendsCallback.invoke(a)
                }
                return Unit
            }
            else -> {
                val url: String = p as String
                val fragment: RegisterEnterEmailFragment? =
                    (target as WeakReference<*>).get() as RegisterEnterEmailFragment?
                if (fragment != null) {
                    val view: TextView? = fragment.view?.findViewById(R.id.privacyTextView)
                    if (view != null) {
                        view.setTextWithSpan("register_privacy_text", URLSpan(url))
                    }
                }
                return Unit
            }
        }
    }
}
