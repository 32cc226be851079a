/*
 * Intro page of young player registration. It inflates its layout and wires the cancel and OK
 * buttons to listeners built with 3 and 2. It fills two localized texts. The subtitle goes through
 * LocalizedTextFormatter to apply bracket spans. The trusted-adult text is underlined, hidden when
 * empty, and wired to app.settings.ActionClickListener with 1. createDialog only checks the shared
 * services.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.flow.ActionClickListener
import app.account.flow.DispatchClickListener
import app.assets.setTextByKey
import app.authentication.ServiceHelpers
import app.dialogs2.FlowFragment
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton

class DorbeVelRegisterIntroFragment : BaseRegisterFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_young_player_register_intro_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two different ActionClickListener classes are used: this one comes from
        // app.account.flow, and the one on the trusted-adult text comes from app.settings.
        view.findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton)
                .setOnClickListener(ActionClickListener(this, 3))

        view.findViewById<WidthAdjustingMultilineButton>(R.id.okButton)
                .setOnClickListener(DispatchClickListener(this, 2))

        view.findViewById<TextView>(R.id.subtitleTextView).setTextByKey(
                "young_player_register_start_description_v2",
                LocalizedTextFormatter)

        // The underline is set on the paint, not on a span, so it also applies to the text that
        // setTextByKey sets next.
        view.findViewById<TextView>(R.id.trustedAdultInfoTextView).paint.isUnderlineText = true
        // HideIfEmptyTextBinder sets the view to GONE when the localized text is empty and passes
        // the text through unchanged.
        view.findViewById<TextView>(R.id.trustedAdultInfoTextView).setTextByKey(
                "young_player_register_trusted_adult_info_v2",
                HideIfEmptyTextBinder)

        view.findViewById<TextView>(R.id.trustedAdultInfoTextView)
                .setOnClickListener(app.settings.ActionClickListener(this, 1))
    }

    /**
     * Only checks that the shared services are set up.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    /**
     * The view with [id] in this page, or null before the view exists.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * The registration flow that hosts this page, or null under another parent.
     */
    val flowFragment: FlowFragment? get() = registerFragment

    companion object {
        const val flag = 0
        const val DEFAULT_INDEX = 0
    }
}
