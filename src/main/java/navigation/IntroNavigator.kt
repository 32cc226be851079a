package navigation

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.tutorial.TutorialFragment

/**
 * Leaves the tutorial. It is marked complete so the first-run start does not show it again. On
 * the first run the stack is replaced by the default start entries; opened from the settings, it
 * goes back.
 */
internal object IntroNavigator {

    @JvmStatic
    fun finishTutorial(activity: MainActivity) {
        SupercellId.setTutorialComplete()
        val entry = activity.backStackEntries.lastOrNull() as? TutorialFragment.BackStackEntry
        if (entry != null && entry.isFirstPage) {
            activity.setStack(*MainActivity.createDefaultEntries())
        } else {
            activity.popOrDismiss()
        }
    }
}
