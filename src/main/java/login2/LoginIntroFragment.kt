/*
 * Intro page of the login flow whose subtitle depends on the config token and the PIN state.
 */
package login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.assets.setTextByKey
import app.authentication.ServiceHelpers
import androidx.recyclerview.widget.x_2
import com.sellerex.id.ui.DialogResult
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.WidthAdjustingMultilineButton

/**
 * Intro page; OK moves on to the email page and cancel closes the dialog.
 */
class LoginIntroFragment : BaseLoginFragment() {

    /**
     * Only requires the shared services; no state is set up here.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login_intro_page, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The full description is shown only when the config holds a non-empty game account token
        // and hasPin() is false; a present PIN or an empty token selects the load-only text.
        requireView().findViewById<TextView>(R.id.subtitleTextView).setTextByKey(
            if (SupercellId.sharedServices.config.gameAccountToken.isNotEmpty() && !hasPin()) {
                "log_in_intro_description"
            } else {
                "log_in_intro_description_load_only"
            },
            null
        )

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.cancelButton).setOnClickListener {
            x_2.h(this)?.closeDialog(DialogResult.CANCEL)
        }

        requireView().findViewById<WidthAdjustingMultilineButton>(R.id.okButton).setOnClickListener {
            // Nothing happens when loginFragment is null.
            loginFragment?.nextPage()
        }
    }
}
