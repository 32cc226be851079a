package androidx.recyclerview.widget

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.sellerex.id.PresentationInfo
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Closeable

/**
 * Helpers for fragments, windows, screen layouts and strings shared by the whole SDK.
 *
 * The screen layouts are: phone portrait (panel below the head), landscape ([p]: panel beside the
 * head) and sort-of-a-tablet ([s]: panel of fixed width at the side).
 */
internal object x_2 {

    /**
     * The MainActivity hosting the fragment, or null when it is detached or hosted elsewhere.
     */
    @JvmStatic
    fun h(fragment: Fragment): MainActivity? = fragment.activity as? MainActivity

    @JvmName("hostOf")
    fun Fragment.h(): MainActivity? = h(this)

    /**
     * True for null, empty or blank text.
     */
    @JvmStatic
    fun k(text: String?): Boolean = text == null || text.trim().isEmpty()

    /**
     * True when the text holds something other than white space.
     */
    @JvmStatic
    fun q(text: String?): Boolean = !k(text)

    /**
     * True when the text parses as a JSON object or a JSON array.
     */
    @JvmStatic
    fun t(text: String?): Boolean {
        try {
            JSONObject(text)
        } catch (e: JSONException) {
            try {
                JSONArray(text)
            } catch (e2: JSONException) {
                return false
            }
        }
        return true
    }

    /**
     * Closes without throwing; null is ignored.
     */
    @JvmStatic
    fun c(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // Nothing to do when closing fails
        }
    }

    /**
     * Hides the soft keyboard from the activity's focused view, or from its window when nothing
     * has focus.
     */
    @JvmStatic
    fun i(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view: View = activity.currentFocus ?: activity.window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True when the activity's window is full screen, so dialogs shown over it follow suit.
     */
    @JvmStatic
    fun n(activity: Activity): Boolean =
        (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0

    /**
     * True in landscape orientation.
     */
    @JvmStatic
    fun o(resources: Resources): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * True for the landscape layout, where the panel sits beside the head. Sort-of-a-tablet
     * screens keep their own layout in landscape too.
     */
    @JvmStatic
    fun p(resources: Resources): Boolean = o(resources) && !s(resources)

    /**
     * True on screens small enough to get the compact head.
     */
    @JvmStatic
    fun r(resources: Resources): Boolean = resources.getBoolean(R.bool.isSmallScreen)

    /**
     * True on screens large enough to show the panel with a fixed width at the side.
     */
    @JvmStatic
    fun s(resources: Resources): Boolean = resources.getBoolean(R.bool.isSortOfATablet)

    /**
     * True when the SDK was opened by the game for one in-game screen (invite to play, friend
     * requests, add friends, a public profile or a chat) rather than for the whole flow.
     */
    @JvmStatic
    fun f(activity: MainActivity): Boolean {
        val info = activity.intent?.getParcelableExtra<PresentationInfo>("INFO")
        return info is PresentationInfo.InviteToPlay ||
            info is PresentationInfo.FriendRequests ||
            info is PresentationInfo.AddFriends ||
            info is PresentationInfo.PublicProfile ||
            info is PresentationInfo.Chat
    }

    /**
     * False when animations are turned off in the system settings.
     */
    @JvmStatic
    fun e(activity: Activity): Boolean =
        Settings.Global.getFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f

    /**
     * Opens a link. The game may take the link over; otherwise it goes to the app that handles it,
     * and nothing happens when no app does.
     */
    @JvmStatic
    fun x(activity: Activity, url: String) {
        if (SupercellId.consumeLink(url)) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app to open the link with
        }
    }
}
