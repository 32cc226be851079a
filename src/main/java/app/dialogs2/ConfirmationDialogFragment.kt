/*
 * Confirmation dialog that attaches negative and positive click listeners to its cancel and OK
 * buttons once the view exists. View lookups are cached by resource id and cleared in
 * onDestroyView, so a recreated view is looked up afresh. The callback field takes the fragment
 * and a DialogButton.
 */
package app.dialogs2

import android.os.Bundle
import android.view.View
import com.sellerex.id.R
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ConfirmationDialogFragment : BaseConfirmDialogFragment() {

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * getOrPut treats a stored null as absent, so a failed lookup is retried on the next call
     * rather than remembered.
     */
    override fun findCachedView(resId: Int): View? = viewCache.getOrPut(resId) { view?.findViewById(resId) }

    @JvmField
    var callback: ((ConfirmationDialogFragment, DialogButton) -> Unit)? = null

    /**
     * Both casts throw if the layout lacks either button, because findCachedView then returns
     * null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.cancelButton) as WidthAdjustingMultilineButton).setOnClickListener(NegativeClickListener(this))

        (findCachedView(R.id.okButton) as WidthAdjustingMultilineButton).setOnClickListener(PositiveClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewCache.clear()
    }

    companion object {

        @JvmField
        val DEFAULT_RESULT = 0
    }


}
