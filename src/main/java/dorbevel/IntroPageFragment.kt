/*
 * First page of the young-player login flow. It inflates the intro layout and sets the subtitle
 * from a localization key. It wires the cancel and OK buttons to listeners built with this
 * fragment and the value 1. Views are found through private extensions that need the view to
 * exist. findViewByIdCached instead returns null when there is no view.
 */
package dorbevel

import accountswitcher.ButtonClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.assets.setTextByKeyOnly
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import app.invite.DialogClickListener
import app.authentication.ServiceHelpers
import androidx.fragment.app.Fragment
import com.sellerex.id.view.WidthAdjustingMultilineButton
import android.widget.TextView

/**
 Young Player login intro page
 */
internal class IntroPageFragment : BaseAccountFragment() {

    override fun createDialog() {
        ServiceHelpers.requireServices(SupercellId)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_login_intro_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both listeners receive this fragment, so the click handling lives in those listener
        // classes rather than here.
        cancelButton.setOnClickListener(ButtonClickListener(this, 1))
        okButton.setOnClickListener(DialogClickListener(this, 1))

        // update intro
        subtitleTextView.setTextByKeyOnly("young_player_log_in_intro_description")
    }

    /**
     * The view with [id] in this page, or null before the view exists.
     */
    fun findViewByIdCached(id: Int): View? = view?.findViewById(id)

    companion object {
        const val pageIndex = 0
    }
}

/**
 * These throw through requireView if read before onCreateView has produced a view.
 */
private val Fragment.cancelButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.cancelButton)
private val Fragment.okButton: WidthAdjustingMultilineButton get() = requireView().findViewById(R.id.okButton)
private val Fragment.subtitleTextView: TextView get() = requireView().findViewById(R.id.subtitleTextView)
