/*
 * Header fragment for the logged-out state that only inflates its layout, with no listeners or
 * view wiring.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R

class HeadNotLoggedInFragment : AnimatedFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_head_not_logged_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }
}
