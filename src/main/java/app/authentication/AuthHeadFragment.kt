/*
 * Displays the authentication head layout as an AnimatedFragment: onCreateView inflates it
 * unattached to the container, and onDestroyView empties the view cache after the superclass
 * teardown.
 */
package app.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialogs2.AnimatedFragment
import com.sellerex.id.R

class AuthHeadFragment : AnimatedFragment() {

    /**
     * Keyed by view id and emptied through clearViewCache.
     */
    @JvmField
    val viewCache = LinkedHashMap<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_authentication_head, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
