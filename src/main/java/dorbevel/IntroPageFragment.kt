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
import kotlinx.android.synthetic.main.fragment_young_player_login_intro_page.*
import services.requireServices

/**
 Young Player login intro page
 */
internal class IntroPageFragment : BaseAccountFragment() {

    override fun createDialog() {
        SupercellId.requireServices()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_young_player_login_intro_page, container, false)
    }

    /**
     * Wires both buttons and sets the subtitle from a localization key with no replacement values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelButton.setOnClickListener(ButtonClickListener(this, 1))
        okButton.setOnClickListener(DialogClickListener(this, 1))

        // update intro
        subtitleTextView.setTextByKeyOnly("young_player_log_in_intro_description")
    }
}
