/*
 * Final page of the registration flow. It inflates the done layout and wires its OK button to an
 * OkButtonClickListener that holds this fragment. createDialog shows nothing; it only checks the
 * shared services.
 */
package app.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.authentication.ServiceHelpers
import com.sellerex.id.R
import com.sellerex.id.SupercellId

class DorbeVelRegisterDoneFragment : BaseRegisterFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_young_player_register_done_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the view passed in here, because the fragment's view is already
        // set when onViewCreated runs.
        requireView().findViewById<Button>(R.id.okButton)
                .setOnClickListener(OkButtonClickListener(this))
    }

    /**
     * Only checks that the shared services are set up; nothing is shown.
     */
    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }

    companion object {
        const val flag = 0
    }
}
