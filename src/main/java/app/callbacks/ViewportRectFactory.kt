/*
 * Produces a value chosen by kind. Kind 0 reads the pt claim from the game account token's second
 * dot-separated segment, returning null on any decode or parse failure and for a claim that is not
 * a string. Other kinds build a rectangle anchored at the top-left corner for the
 * BackdropDrawable's activity. It is either a side panel sized from the root layout width and
 * insets, a fixed tablet width, or the full display width.
 */
package app.callbacks

import android.content.Context
import android.graphics.Rect
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.x_2
import app.actions.BackdropDrawable
import app.contracts.TextDirections
import app.profile.VideoMath
import com.sellerex.id.IdConfiguration
import com.sellerex.id.R
import com.sellerex.id.view.RootFrameLayout
import org.json.JSONObject

internal class ViewportRectFactory(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val jwtToken = (source as IdConfiguration)._gameAccountToken
            try {
                jwtToken.split('.').getOrNull(1)?.let {
                    Base64.decode(it, 8)?.let { JSONObject(String(it, Charsets.UTF_8)) }
                }
            } catch (e: Exception) {
                null
            }?.opt("pt")?.takeIf { it != JSONObject.NULL }?.takeIf { it is String }?.let { it as String }
        }

        else -> {
            val backdropDrawable = source as BackdropDrawable
            val packageManager = backdropDrawable.mainActivity.resources
            val mainActivity = backdropDrawable.mainActivity

            if (x_2.p(packageManager)) {
                val outMetrics = DisplayMetrics()
                (mainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getMetrics(outMetrics)

                val rootLayout = R.id.root_layout
                val maxWidth = (mainActivity.findViewCached(rootLayout) as RootFrameLayout).width

                // This value is the inset on the layout's start side: the right inset under RTL,
                // the left inset otherwise.
                val systemWindowInsetRight = if (
                    androidx.core.view.ViewCompat.getLayoutDirection(mainActivity.findViewCached(rootLayout) as RootFrameLayout) == View.LAYOUT_DIRECTION_RTL
                ) {
                    (mainActivity.findViewCached(rootLayout) as RootFrameLayout).systemWindowInsets.right
                } else {
                    (mainActivity.findViewCached(rootLayout) as RootFrameLayout).systemWindowInsets.left
                }

                val isRtl =
                    androidx.core.view.ViewCompat.getLayoutDirection(mainActivity.findViewCached(rootLayout) as RootFrameLayout) == View.LAYOUT_DIRECTION_RTL
                val systemWindowInsets = (mainActivity.findViewCached(rootLayout) as RootFrameLayout).systemWindowInsets
                // The usable width subtracts the start-side inset and the end-side inset, which is
                // the left inset under RTL and the right inset otherwise.
                val availableWidth = (maxWidth -
                        systemWindowInsetRight -
                        (if (isRtl) systemWindowInsets.left else systemWindowInsets.right)
                        ).toFloat()

                val panelWidth = 0.45f * availableWidth
                val optimalPanelWidth = 180f * TextDirections.density
                // Example at density 2 with 1000 px usable: 45% is 450, the lower bound is 360 and
                // the upper bound is 1000 − 600 = 400, so the width is 400. With 600 px usable the
                // upper bound is 0 and 270 < 360, so the width becomes 360.
                val maxPanelWidth = availableWidth - 300f * TextDirections.density

                // the lower bound wins when both bounds apply
                val clampedPanelWidth = if (panelWidth < optimalPanelWidth) {
                    optimalPanelWidth
                } else if (panelWidth > maxPanelWidth) {
                    maxPanelWidth
                } else {
                    panelWidth
                }

                // The right edge is the start inset plus the rounded panel width plus the
                // activity's getRightInset(). The height is the full display height, not the
                // content height.
                Rect(
                    0,
                    0,
                    systemWindowInsetRight +
                            VideoMath.roundToInt(clampedPanelWidth) +
                            mainActivity.getRightInset(),
                    outMetrics.heightPixels
                )
            } else if (mainActivity.resources.getBoolean(R.bool.isSortOfATablet)) {
                // Tablet-like configurations use a fixed width from resources and the activity's
                // content height.
                Rect(
                    0,
                    0,
                    mainActivity.resources.getDimensionPixelSize(R.dimen.tablet_panel_width),
                    mainActivity.getContentHeight()
                )
            } else {
                val outMetrics = DisplayMetrics()
                (mainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                    .getMetrics(outMetrics)

                // In the remaining case the panel spans the whole display width, again with the
                // content height.
                Rect(
                    0,
                    0,
                    outMetrics.widthPixels,
                    mainActivity.getContentHeight()
                )
            }
        }
    }
}
