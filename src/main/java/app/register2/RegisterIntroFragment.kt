/*
 * First page of the registration flow. Cancel passes a back press through x_2.h(this), and OK
 * moves the parent flow to the email page. Views are found through findCachedView, which caches
 * each id's view until onDestroyView clears the cache. This page adds no listener, so there is
 * nothing to remove when its view is destroyed.
 */
package app.register2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.x_2
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton

class RegisterIntroFragment : RegisterPageFragment() {
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun createDialog() = ServiceHelpers.requireServices(SupercellId)

    /**
     * Returns the cached view, or finds and caches it; returns null when there is no view or no
     * match.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton.setOnClickListener {
            x_2.h(this)?.onBackPressed()
        }

        // Selects the page by type, so the flow jumps to the email page wherever it sits among the
        // pages.
        okButton.setOnClickListener {
            parentFragmentType2?.transitionToPage { page -> page is RegisterEnterEmailFragment }
        }
    }

    private val cancelButton: WidthAdjustingMultilineButton
        get() = findCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton
    private val okButton: WidthAdjustingMultilineButton
        get() = findCachedView(R.id.okButton) as WidthAdjustingMultilineButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_register_intro_page, container, false)
    }

    private val viewCache = LinkedHashMap<Int, View>()

    companion object {

        const val DEFAULT_MODE = 0
    }

}
