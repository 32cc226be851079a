/*
 * Builds an expandable FAQ list from localization keys. The fragment reads a key prefix from its
 * arguments and collects each "<prefix>_item_heading_<n>" key that has a matching description key.
 * It sorts these pairs by n and inflates one item row for each into faq_content. Views are looked
 * up through a cache that is cleared when the view is destroyed, and the scroll, header and alpha
 * views feed the AnimatedFragment base. The nested BackStackEntry is the parcelable navigation
 * entry: it creates this fragment with the "faq_topics_v2" prefix and picks the head and
 * navigation fragment classes, dialog mode and offsets from tablet detection and its showProfile
 * flag.
 */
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
import app.contracts.TextDirections
import app.dialogs2.AnimatedFragment
import app.assets.setTextByKey
import app.assets.setTextWithSpan
import app.authentication.ServiceHelpers
import app.ui.ActionClickableSpan
import app.parcel.RequestParcelCreator2
import android.os.Parcel
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable
import ranges.Ranges
import app.profile.VideoMath
import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.BackStack
import app.dialogs2.BaseNavigationFragment
import app.dialogs2.HeadLoggedInFragment
import app.dialogs2.HeadLoggedInFragment2
import app.dialogs2.HeadNotLoggedInFragment
import app.dialogs2.LoggedInHeadFragment
import app.dialogs2.NavigationBackFragment
import app.dialogs2.NavigationBackFragment2
import app.authentication.AuthHeadFragment

/**
 * displays FAQ pages
 */
class FaqFragment : AnimatedFragment() {

    /**
     * Maps a resource id to the view found for it, so repeated lookups skip findViewById; it holds
     * views of the current hierarchy only, which is why onDestroyView clears it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * 20 times TextDirections.density, for example 60 when that value is 3; it is the value
     * returned by getMaxTranslation.
     */
    private val scrollOffset = 20 * TextDirections.density

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns a cached view if there is one, else searches the fragment's root view; misses are
     * not cached, so a later call searches again and can find a view added since.
     */
    private fun findViewCached(resId: Int): View? {
        val cachedView = viewCache[resId]
        if (cachedView != null) {
            return cachedView
        }

        // There is no root view before onCreateView or after the view is destroyed, so every
        // lookup yields null then.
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

        // Clearing after the view is torn down keeps a recreated view from getting stale views out
        // of the cache.
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        ServiceHelpers.requireServices(SupercellId)
    }

    override fun getScrollView(): NestedScrollView? {
        return findViewCached(R.id.faqScrollView) as NestedScrollView?
    }

    override fun getHeaderView(): View? {
        return findViewCached(R.id.toolbar_wrapper) as RelativeLayout?
    }

    override fun getMaxTranslation(): Float = scrollOffset

    /**
     * listOfNotNull drops ids that are not in the layout, so the base class gets only views that
     * exist.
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

        // A missing argument gives an empty prefix, so keys are then matched against plain
        // "_item_heading_".
        val faqItemPrefix = arguments?.getString("faqItemPrefix") ?: ""

        // Get keys of all supercell ID strings.
        val strings = SupercellId.sharedServices.localization
        // Uses the loaded strings when there are any, else the default set; only the key names are
        // needed here.
        val stringKeys = (if (strings.strings.size > 0) strings.strings else strings.defaultStrings)
                .keys

        // Get all exisiting items (by title element), heading and description from the supercell ID strings.
        val faqItems = stringKeys
                .mapNotNull { key ->
                    val baseKey = faqItemPrefix + "_item_heading_"
                    // Example with prefix "faq_topics_v2": key "faq_topics_v2_item_heading_3"
                    // gives index 3 and description key "faq_topics_v2_item_description_3". The
                    // suffix must be a decimal integer, otherwise toInt throws
                    // NumberFormatException.
                    if (key.startsWith(baseKey)) {
                        val index = key.removePrefix(baseKey).toInt()

                        val descriptionKey = faqItemPrefix + "_item_description_" + index

                        // A heading without a matching description key produces no item.
                        if (stringKeys.contains(descriptionKey)) {
                            return@mapNotNull kotlin.Triple(index, key, descriptionKey)
                        }
                    }

                    // Keys that are not headings map to null, and mapNotNull drops them.
                    null
                }
                .sortedWith(FaqItemComparator<kotlin.Triple<Int, String, String>>())

        // Create item views.
        var isFirstView = true

        for ((index, _headingKey, descriptionKey) in faqItems) {
            val itemIndex = index
            var headingKey = _headingKey

            // An item with a link gets a click action on its description.
            var onClickFunc: (() -> Unit)? = null

            // The optional link key follows the same numbering; a null result means the item has
            // no link and its description stays plain text.
            val link = SupercellId
                    .sharedServices
                    .localization
                    .getText(faqItemPrefix + "_item_link_" + itemIndex)

            if (link != null) {
                // The lambda captures this item's link string, so every row opens its own link;
                // the event is tracked before the link is handled.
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

            isFirstView = false

            // Title text view.
            itemView.findViewById<TextView>(R.id.titleTextView).setTextByKey(headingKey, null)

            // Description text view. Handle click on the link embedded in the description.
            onClickFunc?.let { _onClickFunc ->
                itemView.findViewById<TextView>(R.id.descriptionTextView).movementMethod = LinkMovementMethod.getInstance()
                // LinkMovementMethod is what routes taps on the text to the clickable span;
                // without it the span would never fire.
                itemView.findViewById<TextView>(R.id.descriptionTextView).linksClickable = true

                itemView.findViewById<TextView>(R.id.descriptionTextView).setTextWithSpan(
                        descriptionKey,
                        ActionClickableSpan(_onClickFunc)
                )
            } ?: run {
                // Items without a link get the description text without any span.
                itemView.findViewById<TextView>(R.id.descriptionTextView).setTextByKey(descriptionKey, null)
            }

            // Replace title text
            val customTitleText = SupercellId
                    .sharedServices
                    .localization
                    .getText(headingKey)

            // From here on headingKey holds the localized heading text if there is one. The title
            // view was already set from the key, so only the TitleRowClickListener below receives
            // this value.
            if (customTitleText != null) {
                headingKey = customTitleText
            }

            // Click handling of item
            (itemView.findViewById<LinearLayout>(R.id.titleRow)).setOnClickListener(
                    TitleRowClickListener(itemView, headingKey)
            )

            // The listener gets an expansion fraction and a state on each change, and it drives
            // both the arrow and the scrolling.
            itemView.findViewById<ExpandableFrameLayout>(R.id.descriptionContainer).setOnStateChangeListener {
                fraction: Float, state: ExpandState ->

                // Rotate Arrow
                val isRtl = ViewCompat.getLayoutDirection(itemView) == ViewCompat.LAYOUT_DIRECTION_RTL

                // In left-to-right layouts the arrow turns from 90° at fraction 0 to -90° at
                // fraction 1, and it is at 0° at fraction 0.5. In right-to-left layouts it turns
                // from 90° to 270°.
                itemView.findViewById<ImageView>(R.id.titleArrow).rotation =
                        90f - (if (isRtl) -1f else 1f) * 180f * fraction

                // Only expansion posts work to the scroll view; collapsing just rotates the arrow.
                if (state == ExpandState.EXPANDING) {
                    // These casts are non-null, so they throw if either id is missing from the
                    // layout.
                    val faqScrollView = findViewCached(R.id.faqScrollView) as NestedScrollView
                    val faqContainer = findViewCached(R.id.faqContainer) as FrameLayout

                    // post queues the EmailErrorHandler on the scroll view's message queue, so it
                    // runs after this callback returns. It is given the current fraction, the
                    // container's bottom padding, the item view and the scroll view.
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

/**
 * Navigation entry for the FAQ page; showProfile is its only state, and it alone decides equality,
 * hashing and parcel contents.
 */
data class BackStackEntry(
    val showProfile: Boolean
) : BackStack.Entry(), KParcelable {

    override val fragmentClass: Class<out AnimatedFragment>
        get() = FaqFragment::class.java

    /**
     * Adds the "faq_topics_v2" prefix to the created fragment's arguments, so onViewCreated reads
     * the keys under that prefix.
     */
    override fun getFragment(mainActivity: MainActivity): AnimatedFragment {
        return super.getFragment(mainActivity).apply {
            Ranges.putStringArgument(this, "faqItemPrefix", "faq_topics_v2")
        }
    }

    /**
     * False only on a tablet with showProfile set; on a phone, back is always enabled.
     */
    override fun isBackEnabled(mainActivity: MainActivity): Boolean {
        return !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") || !showProfile
    }

    /**
     * The entry is a dialog only on a tablet when showProfile is false, which is exactly the
     * opposite case to the one isBackEnabled disables.
     */
    override fun isDialog(mainActivity: MainActivity): Boolean {
        return ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") && !showProfile
    }

    /**
     * Branches are tried in order, so a tablet with showProfile gets HeadLoggedInFragment before
     * any resource check runs. The third and fourth branches cover every remaining showProfile
     * case, so the else branch is reached only when showProfile is false.
     */
    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
        val isTablet = ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")
        return when {
            isTablet && showProfile -> HeadLoggedInFragment::class.java
            x_2.p(mainActivity.resources) && !showProfile -> AuthHeadFragment::class.java
            x_2.r(mainActivity.resources) && showProfile -> LoggedInHeadFragment::class.java
            !x_2.r(mainActivity.resources) && showProfile -> HeadLoggedInFragment2::class.java
            else -> HeadNotLoggedInFragment::class.java
        }
    }

    /**
     * Phones always get BaseNavigationFragment; on tablets, showProfile chooses between the two
     * back-navigation fragments.
     */
    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
        if (!ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources")) {
            return BaseNavigationFragment::class.java
        }

        return if (showProfile) {
            NavigationBackFragment2::class.java
        } else {
            NavigationBackFragment::class.java
        }
    }

    override fun getTopOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        // Without a profile the page starts at the top, with offset 0.
        return if (showProfile) {
            TextDirections.thresholdOffset(
                screenLayout,
                headHeight,
                navigationHeight
            )
        } else {
            0
        }
    }

    override fun getXOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        // Without a profile the base class offset is kept unchanged.
        return if (showProfile) {
            TextDirections.clampedOffset(
                screenLayout,
                headHeight,
                navigationHeight
            )
        } else {
            super.getXOffset(mainActivity, screenLayout, headHeight, navigationHeight)
        }
    }

    override fun getYOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        // Example with density 2: the offset is 128 plus headHeight in the first case and 300 plus
        // headHeight in the other. showProfile plays no part here.
        val navigationOffset = if (x_2.r(mainActivity.resources)) {
            VideoMath.roundToInt(64 * TextDirections.density)
        } else {
            VideoMath.roundToInt(150 * TextDirections.density)
        }

        return navigationOffset + headHeight
    }

    override val isInline: Boolean
        get() = true

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches the data class equality, which compares only showProfile: true gives 1 and false
     * gives 0.
     */
    override fun hashCode(): Int {
        return if (showProfile) 1 else 0
    }

    override fun toString(): String {
        return "BackStackEntry(showProfile=$showProfile)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only showProfile is written, as the int 1 or 0.
        dest.writeInt(if (showProfile) 1 else 0)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = RequestParcelCreator2(4)
    }
}
}
