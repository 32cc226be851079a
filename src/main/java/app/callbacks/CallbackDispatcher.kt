/*
 * Dispatches one of three callbacks by caseIndex, with captured as that case's context. Case 0
 * reports a profile failure, and case 1 puts a game name into the in-game friends toolbar. Any
 * other index reads a stream into a JSONObject.
 */
package app.callbacks

import android.widget.TextView
import androidx.appcompat.widget.c5_2
import app.assets.setTextWithReplacements
import app.ui.ImageLoader
import api.TokenSource
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.SubPageTabLayout
import friends.IngameFriendsFragment
import java.io.InputStream
import java.lang.ref.WeakReference
import org.json.JSONObject

class CallbackDispatcher(val captured: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val err = p1 as Exception
                val svc = captured as TokenSource
                // Only a failure from the token source the profile API currently uses reaches the
                // delegate. Errors from a replaced source are ignored, and the exception itself is
                // never passed on.
                if (svc == SupercellId.sharedServices.profileApi.bearer) {
                    val cb = SupercellId.delegate
                    cb?.profileInfoFailed()
                }
                return Unit
            }
            1 -> {
                val gameName = p1 as String
                val fragRef = captured as WeakReference<IngameFriendsFragment>
                // The fragment is held weakly, so the update is skipped once the fragment has been
                // collected.
                val frag = fragRef.get()
                frag?.let {
                    val title = it.findCachedViewById(R.id.toolbar_title) as TextView?
                    if (title != null) title.setTextWithReplacements("account_invite_friends_ingame_title", arrayOf("game" to gameName), null)
                    val tabs = it.findCachedViewById(R.id.toolbar_tabs) as SubPageTabLayout?
                    c5_2.d(tabs, "account_invite_friends_ingame_title", "game" to gameName)
                }
                return Unit
            }
            else -> {
                val stream = p1 as InputStream
                // use closes the stream after reading it to the end. Text that is not a JSON
                // object makes the JSONObject constructor throw JSONException.
                val text = stream.bufferedReader().use { it.readText() }
                ImageLoader.bitmapCache
                return JSONObject(text)
            }
        }
    }
}

/** The fragment keeps no view cache of its own, so the view is looked up in its current view. */
private fun IngameFriendsFragment.findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)
