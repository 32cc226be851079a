/*
 * Header fragment for a logged-in user that shows a nickname from the shared profile. A type 0
 * MultiStepHandler is registered as a profile listener from onAttach to onDetach. It is also
 * called once in onViewCreated with the current profile value, so the name shows without waiting
 * for a change. View lookups are cached per view and cleared when the view is destroyed.
 */
package app.dialogs2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import com.sellerex.id.SupercellId

open class HeadLoggedInFragment2 : AnimatedFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Open so subclasses can replace the lookup, and it returns null whenever no view exists yet.
     */
    open fun findCachedView(resId: Int): View? = viewCache.getOrPut(resId) { view?.findViewById(resId) }

    /**
     * The listener can fire while attached but without a view. The handler then finds no nickname
     * view and skips the update.
     */
    val profileListener = MultiStepHandler(this, 0)

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        SupercellId.sharedServices.profile.addListener(profileListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_head_logged_in, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    final override fun onDetach() {
        SupercellId.sharedServices.profile.removeListener(profileListener)

        super.onDetach()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The update runs after super so the inflated view is available to the lookup.
        profileListener.invoke(SupercellId.sharedServices.profile.value)
    }

}
