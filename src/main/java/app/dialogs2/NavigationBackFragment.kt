/*
 * Fragment holding a single back button that takes part in AnimatedTransitionFragment transitions.
 * It registers the button as its animated view and tints it white. On fade-out it shrinks and
 * fades the button away, and after the transition it scales the button back in.
 */
package app.dialogs2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.x_2
import app.motion.Easings
import app.ui.animateScaleIn
import com.sellerex.id.R

class NavigationBackFragment : AnimatedTransitionFragment() {

	/**
	 * Only the back button is animated, not primaryView. It goes linearly to zero alpha and zero
	 * scale over 300 ms.
	 */
	override fun fadeOutPrimaryView(primaryView: View) {
		backButtonView?.animate()
				?.alpha(0f)
				?.scaleX(0f)
				?.scaleY(0f)
				?.setDuration(300L)
				?.setInterpolator(Easings.linear)
				?.start()
	}

	/**
	 * Looked up on each access, so it is null before the view exists or after it is destroyed;
	 * callers therefore use safe calls.
	 */
	override val backButtonView: ImageButton? get() = view?.findViewById<ImageButton>(R.id.navigation_back_button)

	override fun onTransitionEnd(transitionEntryView: View) {
		// Scales the button back in after the transition, taking 500 ms when x_2.p(resources) holds
		// and 300 ms otherwise.
		backButtonView?.animateScaleIn(if (x_2.p(resources)) 500L else 300L)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_navigation_landscape_back, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Assigned before super.onViewCreated, so the list is in place when the base class's
		// version runs. The list is empty if the button is not found.
		animatedViews = listOfNotNull(backButtonView)
		backButtonView?.let {
            androidx.core.widget.ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(view.context, R.color.white)))
		}
		super.onViewCreated(view, savedInstanceState)
	}


	companion object {

		init {
			setOf(

				R.id.navigation_back_button
			)
		}
	}
}
