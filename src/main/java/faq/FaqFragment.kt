package faq

import analytics.trackEvent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.c5_2
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.x_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.view.ExpandState
import com.sellerex.id.view.ExpandableFrameLayout
import com.sellerex.id.view.SubPageTabLayout
import display.Screen
import app.dialogs2.AnimatedFragment
import localization.setTextByKey
import localization.setTextWithSpan
import app.authentication.ServiceHelpers
import app.ui.ActionClickableSpan

/**
 * displays FAQ pages
 */
class FaqFragment : AnimatedFragment() {

    /**
     * Caches findViewById results by id. It must be emptied when the view is destroyed, or lookups
     * would return views of the old hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 20 dp in pixels. With density 3, this is 60 px.
     */
    private val scrollOffset = 20 * Screen.density

    private fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns null when the fragment has no view or the id is absent. Misses are not cached, so
     * they are looked up again on the next call.
     */
    private fun findViewCached(resId: Int): View? {
        val cachedView = viewCache[resId]
        if (cachedView != null) {
            return cachedView
        }

        val viewLocal = view ?: return null
        val v = viewLocal.findViewById<View>(resId)

        if (v != null) {
            viewCache[resId] = v
            return v
        }

        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_faq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        ServiceHelpers.requireServer2(SupercellId)
    }

    override fun getScrollView(): NestedScrollView? {
        return findViewCached(R.id.faqScrollView) as NestedScrollView?
    }

    override fun getHeaderView(): View? {
        return findViewCached(R.id.toolbar_wrapper) as RelativeLayout?
    }

    /**
     * The header's translation range equals scrollOffset.
     */
    override fun getMaxTranslation(): Float = scrollOffset

    /**
     * Views missing from the layout are left out rather than passed on as null.
     */
    override fun getAlphaViews(): List<View> {
        return listOfNotNull(
                findViewCached(R.id.toolbar_background),
                findViewCached(R.id.toolbar_shadow)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar tabs
        val toolbarTabs = findViewCached(R.id.toolbar_tabs) as SubPageTabLayout
        c5_2.d(
                toolbarTabs,
                "faq_topics_heading"
        )

        // The prefix selects which set of FAQ keys is shown.
        val faqItemPrefix = arguments?.getString("faqItemPrefix") ?: ""

        // Get keys of all supercell ID strings.
        val strings = SupercellId.sharedServices.localization.strings
        // fallbackTexts is used only when the loaded texts map is empty.
        val stringKeys = (if (strings.texts.size > 0) strings.texts else strings.fallbackTexts)
                .keys

        // Get all exisiting items (by title element), heading and description from the supercell ID strings.
        val faqItems = stringKeys
                .mapNotNull { key ->
                    val baseKey = faqItemPrefix + "_item_heading_"
                    if (key.startsWith(baseKey)) {
                        // The suffix must be an integer: prefix "faq" and key "faq_item_heading_3"
                        // give index 3. A non-numeric suffix makes toInt() throw
                        // NumberFormatException.
                        val index = key.removePrefix(baseKey).toInt()

                        val descriptionKey = faqItemPrefix + "_item_description_" + index

                        // A heading without a matching description key is dropped.
                        if (stringKeys.contains(descriptionKey)) {
                            return@mapNotNull kotlin.Triple(index, key, descriptionKey)
                        }
                    }

                    null
                }
                .sortedWith(FaqItemComparator<kotlin.Triple<Int, String, String>>())

        // Create item views.
        var isFirstView = true

        // Items appear in ascending index order, so gaps between indices are harmless.
        for ((index, _headingKey, descriptionKey) in faqItems) {
            val itemIndex = index
            var headingKey = _headingKey

            // An item with a link gets a click action on its description.
            var onClickFunc: (() -> Unit)? = null

            // An optional link key. Without it, the description is plain text with no click
            // action.
            val link = SupercellId
                    .sharedServices
                    .localization
                    .getText(faqItemPrefix + "_item_link_" + itemIndex)

            if (link != null) {
                onClickFunc = {
                    SupercellId.sharedServices.analytics.trackEvent("FAQ", "click")

                    x_2.h(this)?.let { activity ->
                        x_2.x(activity, link)
                    }
                }
            }

            // Create view and add to item parent layout.
            val itemView = LayoutInflater
                    .from(requireContext())
                    .inflate(R.layout.fragment_faq_item,
                             findViewCached(R.id.faq_content) as LinearLayout?,
                             false)

            (findViewCached(R.id.faq_content) as LinearLayout).addView(itemView)

            // Show / hide separators (only the first one is hidden)
            itemView.findViewById<View>(R.id.rowSeparator).visibility = if (isFirstView) View.GONE else View.VISIBLE

            // Only the first item hides its separator.
            isFirstView = false

            // Title text view.
            itemView.findViewById<TextView>(R.id.titleTextView).setTextByKey(headingKey, null)

            // Description text view. Handle click on the link embedded in the description.
            onClickFunc?.let { _onClickFunc ->
                itemView.findViewById<TextView>(R.id.descriptionTextView).movementMethod = LinkMovementMethod.getInstance()
                itemView.findViewById<TextView>(R.id.descriptionTextView).linksClickable = true

                // The span carries the link action. LinkMovementMethod is what delivers taps on
                // spans.
                itemView.findViewById<TextView>(R.id.descriptionTextView).setTextWithSpan(
                        descriptionKey,
                        ActionClickableSpan(_onClickFunc)
                )
            } ?: run {
                itemView.findViewById<TextView>(R.id.descriptionTextView).setTextByKey(descriptionKey, null)
            }

            // Replace title text
            val customTitleText = SupercellId
                    .sharedServices
                    .localization
                    .getLocalizedText(headingKey)

            // headingKey becomes the localized title when one exists. That value is what
            // TitleRowClickListener receives.
            if (customTitleText != null) {
                headingKey = customTitleText
            }

            // Click handling of item
            (itemView.findViewById<LinearLayout>(R.id.titleRow)).setOnClickListener(
                    TitleRowClickListener(itemView, headingKey)
            )

            itemView.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer).setOnStateChangeListener {
                fraction: Float, state: ExpandState ->

                // Rotate Arrow
                val isRtl = ViewCompat.getLayoutDirection(itemView) == ViewCompat.LAYOUT_DIRECTION_RTL

                // Example: fraction 0 gives 90°. Fraction 0.5 gives 0° in LTR or 180° in RTL.
                // Fraction 1 gives -90° in LTR or 270° in RTL.
                itemView.findViewById<ImageView>(R.id.titleArrow).rotation =
                        90f - (if (isRtl) -1f else 1f) * 180f * fraction

                // Scrolling is only scheduled while expanding. It is posted so it runs after this
                // callback returns.
                if (state == ExpandState.EXPANDING) {
                    val faqScrollView = findViewCached(R.id.faqScrollView) as NestedScrollView
                    val faqContainer = findViewCached(R.id.faqContainer) as FrameLayout

                    faqScrollView.post(
                            EmailErrorHandler(
                                    fraction,
                                    faqContainer.paddingBottom,
                                    itemView,
                                    faqScrollView
                            )
                    )
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }

}
