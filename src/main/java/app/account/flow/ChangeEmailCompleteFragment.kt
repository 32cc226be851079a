/*
 * Final page of the change-email flow: it requires services when its dialog is created, inflates
 * the completion layout and wires the positive button to ProfileClickListener.
 */
package app.account.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import androidx.fragment.app.Fragment
import com.sellerex.id.view.WidthAdjustingMultilineButton

class ChangeEmailCompleteFragment : ChangeEmailBaseFragment() {
    companion object {
        const val defaultCode = 0
    }

    override val startTab: Int? = 2

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_change_email_complete_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is found through requireView, so this lookup works only once the view exists,
        // as it does in onViewCreated.
        positive_button.setOnClickListener(ProfileClickListener(this, 0))
    }
}

private val Fragment.positive_button: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.positive_button)
