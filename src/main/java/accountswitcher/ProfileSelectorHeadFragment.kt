/*
 * Shows the head section of the profile selector as an animated fragment. It inflates a fixed
 * layout without attaching it to the container and adds nothing of its own when its view is
 * destroyed.
 */
package accountswitcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sellerex.id.R
import app.dialogs2.AnimatedFragment

class ProfileSelectorHeadFragment : AnimatedFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_profile_selector_head, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
