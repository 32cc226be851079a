/*
 * The final registration page. Tapping OK disables the button and enters the profile state for the
 * object returned by x_2.h, when it is not null. Views come from a lazy ID cache that is cleared
 * in onDestroyView. createDialog only requires the shared services.
 */
package app.register2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.authentication.ServiceHelpers
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId

class RegisterDoneFragment : RegisterPageFragment() {
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * A cache miss searches the root view; a result of null is not cached, so the next call
     * searches again.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id]
                ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_done_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.okButton) as Button).setOnClickListener {
            // The button is disabled so the profile is entered only once.
            it.isEnabled = false
            // When x_2.h returns null nothing further happens, and the button stays disabled.
            x_2.h(this)?.let { activity -> SupercellId.enterProfileState(activity) }
        }
    }

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

}
