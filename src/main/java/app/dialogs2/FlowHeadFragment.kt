/*
 * Header that shows up to three step titles over a progress bar. Titles come from the title0,
 * title1 and title2 arguments when the view is created. setCurrentStep dims every title but the
 * current one and moves the bar, and it has an effect only while views exist; the title list is
 * cleared when the view is destroyed.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.assets.setTextByKey
import com.sellerex.id.R
import com.sellerex.id.view.FlowPhaseIndicator

class FlowHeadFragment : AnimatedFragment() {

    companion object {
        const val defaultStep = 0
    }

    var progressTitles = emptyList<TextView>()

    fun setCurrentStep(currentStep: Int) {
        // Kept at least 1 so the division is safe; with three titles, step 1 gives 1 / 2 = 0.5
        // progress, and with two titles step 1 gives 1.0.
        val maxStep = (progressTitles.count() - 1).coerceAtLeast(1).toFloat()
        progressTitles.forEachIndexed { index, title ->
            title.alpha = if (currentStep == index) 1f else 0.5f
        }
        view?.findViewById<FlowPhaseIndicator>(R.id.flowProgressBar)?.progress = currentStep / maxStep
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_flow_head, container, false)
        val title0 = arguments?.getString("title0")
        val title1 = arguments?.getString("title1")
        val title2 = arguments?.getString("title2")
        // With no third title the middle view is detached, so the lookup below finds nothing and
        // the second title's text lands in the last view.
        if (title2 == null) root.findViewById<TextView>(R.id.flowProgressTitle1)?.let { (it.parent as? ViewGroup)?.removeView(it) }
        progressTitles = listOfNotNull(
                root.findViewById<TextView>(R.id.flowProgressTitle0),
                root.findViewById<TextView>(R.id.flowProgressTitle1),
                root.findViewById<TextView>(R.id.flowProgressTitle2)
        )
        val titles = listOfNotNull(title0, title1, title2)
        progressTitles.forEachIndexed { index, textView ->
            titles.getOrNull(index)?.let { textView.setTextByKey(it, null) }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(FocusClearTouchListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressTitles = emptyList()
    }
}
