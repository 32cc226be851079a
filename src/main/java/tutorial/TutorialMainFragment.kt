/*
 * Hosts the tutorial: a main pager of text pages with a tab indicator, plus an image pager that
 * TutorialPageTransformer scrolls and scales to follow it. onViewCreated chooses the toolbar,
 * installs both adapters on the child fragment manager and registers the listener. goToNextPage
 * moves both pagers together and finishes the tutorial after the last page, and the skip button
 * finishes it at once after logging an event.
 */
package tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.t0_2
import androidx.recyclerview.widget.x_2
import androidx.viewpager.widget.FlowPager
import androidx.viewpager.widget.RtlViewPager
import app.dialogs2.AnimatedFragment
import com.google.android.material.tabs.TabLayout
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.tutorial.TutorialFragment.BackStackEntry
import analytics.AnalyticsTracker
import navigation.IntroNavigator

class TutorialMainFragment : AnimatedFragment() {


  companion object {

    /**
     * Logs the "Intro"/"click" event first, then finishes the tutorial only when x_2.h returns
     * non-null.
     */
    fun onSkipClicked(fragment: TutorialMainFragment) {
      AnalyticsTracker.trackEvent(SupercellId.sharedServices.analytics, "Intro", "click")
      val activity = x_2.h(fragment)
      if (activity != null) {
        IntroNavigator.finishTutorial(activity)
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_tutorial, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  fun goToNextPage() {
    val viewPager = view?.findViewById<RtlViewPager>(R.id.pager) ?: return
    val newIndex = viewPager.currentItem + 1

    // A missing adapter counts as zero pages and ends the tutorial; with five pages, moving on
    // from index 4 gives 5, which is not below 5, so the tutorial finishes.
    if (newIndex < (viewPager.adapter?.count ?: 0)) {
      viewPager.setCurrentItem(newIndex)
    } else {
      val activity = x_2.h(this)
      if (activity != null) {
        IntroNavigator.finishTutorial(activity)
      }
    }

    // Moves the image pager to the same index; past the last page it stays where it is.
    view?.findViewById<FlowPager>(R.id.imagePager)?.run {
      if (newIndex < (adapter?.count ?: 0)) {
        setCurrentItem(newIndex)
      }

    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    super.onViewCreated(view, savedInstanceState)
    // A non-null result of another type makes this cast throw, and null takes the else branch,
    // which shows only the end logo.
    val entry = t0_2.f(this) as BackStackEntry?
    if (entry != null && entry.isFirstPage) {

      requireView().findViewById<ImageView>(R.id.toolbar_logo)?.isVisible = true

      requireView().findViewById<Button>(R.id.toolbar_skip_button)?.isVisible = true
      requireView().findViewById<Button>(R.id.toolbar_skip_button)
          ?.setOnClickListener { onSkipClicked(this) }
    } else {
      requireView().findViewById<ImageView>(R.id.toolbar_logo_end)?.isVisible = true
    }


    val adapter = TutorialPagerAdapter(childFragmentManager)
    view.findViewById<RtlViewPager>(R.id.pager).adapter = adapter
    // With true, the indicator rebuilds its tabs whenever the adapter's data changes.
    view.findViewById<TabLayout>(R.id.indicator).setupWithViewPager(view.findViewById<RtlViewPager>(R.id.pager), true)

    view.findViewById<RtlViewPager?>(R.id.pager)
        ?.addOnPageChangeListener(TutorialPageTransformer(this))

    // max(1, 5 - 1) = 4, so all five image pages stay created around the current one.
    view.findViewById<FlowPager>(R.id.imagePager)?.offscreenPageLimit = kotlin.math.max(1,
        adapter.pages.size - 1)
    view.findViewById<FlowPager>(R.id.imagePager)?.adapter =
        TutorialImagesAdapter(childFragmentManager)


  }

}
