/*
 * Navigation fragment with no buttons that only inflates its layout, and it adds no animated views
 * or listeners.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R

class NavigationNoneFragment : AnimatedTransitionFragment() {

    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_navigation_none, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }
}
