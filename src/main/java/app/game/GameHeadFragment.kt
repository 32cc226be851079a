/*
 * Shows a header logo for a game on an animated fragment. The logo key is the gameName of the
 * GameFragment.BackStackEntry returned by t0_2.f(this). Once the fixed layout is inflated,
 * onViewCreated loads the matching image into the head_logo view.
 */
package app.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.t0_2
import app.assets.loadImageByKey
import app.dialogs2.AnimatedFragment
import com.sellerex.id.R
import com.sellerex.id.ui.game.GameFragment

class GameHeadFragment : AnimatedFragment() {

    /**
     * Computed once, on its first read in onViewCreated; a null entry gives a null key.
     */
    private val headLogoKey by lazy {
        (t0_2.f(this) as GameFragment.BackStackEntry?)?.gameName
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_game_head, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val headLogoImageView = view.findViewById<ImageView>(R.id.head_logo)
        // The key goes into the file name, so a gameName of abc loads gp_head_logo_abc.png.
        headLogoImageView.loadImageByKey("gp_head_logo_$headLogoKey.png", true)
    }
}
