/*
 * ViewPump interceptor that first lets the rest of the chain inflate the view. It then reads
 * custom View attributes from the inflation attrs and applies background, press/sound, drop-shadow
 * and inner-shadow settings to that view. For ImageViews it also swaps in a vector icon chosen by
 * the srcPathDrawable name. Both TypedArrays are recycled in finally blocks, so they are released
 * even when an apply step throws. The result is rebuilt around the same view instance.
 */
package app.ui

import android.widget.ImageView
import androidx.appcompat.widget.c5_2
import app.actions.VectorIconDrawable
import filewalk.IconFactory
import app.contracts.TextDirections
import com.sellerex.id.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

class StyledViewInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val context = result.context
        val attrs = result.attrs
        // Shadow dimension defaults are dp values scaled by this density; at density 2 the corner
        // radius defaults to 24 px, the blur to 16 and the offset to 6.
        val density = TextDirections.density

        val styledAttrs = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.View,
            0,
            0
        )
        try {
            val scaleMode = styledAttrs.getInteger(R.styleable.View_insetSystemWindow, 0)
            val invertInsets =
                styledAttrs.getBoolean(R.styleable.View_forceInsetSystemWindow, false)
            val backgroundResId =
                styledAttrs.getResourceId(R.styleable.View_insetSystemWindowUsingParent, 0)
            val shadowEnabled =
                styledAttrs.getBoolean(R.styleable.View_dropShadow, false)
            val shadowColor = styledAttrs.getColor(R.styleable.View_dropShadowColor, 335544320)
            val shadowRadius = styledAttrs.getDimension(
                R.styleable.View_dropShadowCornerRadius,
                12 * density
            )
            val shadowAlpha =
                styledAttrs.getDimension(R.styleable.View_dropShadowBlur, 8 * density)
            val shadowOffset =
                styledAttrs.getDimension(R.styleable.View_dropShadowDY, 3 * density)
            val gradientBorder =
                styledAttrs.getBoolean(R.styleable.View_innerShadow, false)

            // applyBackground runs only for a non-zero View_insetSystemWindow value; it receives
            // the resource id, which is 0 when unset, and the force flag.
            if (scaleMode != 0 && view != null) {
                view.applyBackground(scaleMode, backgroundResId, invertInsets)
            }

            val clickSound = styledAttrs.getInteger(R.styleable.View_audioEffect, -1)
            val pressScale =
                styledAttrs.getInteger(R.styleable.View_animateOnPress, -1)
            // -1 marks an unset attribute, so setting either attribute to 0 or more configures the
            // view; both values are passed on, and one of them may still be -1.
            if (pressScale >= 0 || clickSound >= 0) {
                if (view != null) {
                    view.setAccessibilityAndTouch(pressScale, clickSound)
                }
                if (clickSound >= 0 && view != null) {
                    // The platform click sound is turned off only when View_audioEffect was given.
                    view.setSoundEffectsEnabled(false)
                }
            }

            if (shadowEnabled && view != null) {
                // Runs only when dropShadow is true; the values are passed in the order color,
                // blur, DY offset, corner radius.
                c5_2.a(
                    view,
                    shadowColor,
                    shadowAlpha,
                    shadowOffset,
                    shadowRadius,
                    0,
                    16
                )
            }

            if (gradientBorder && view != null) {
                view.applyRoundedBackground()
            }
        } finally {
            styledAttrs.recycle()
        }

        // The is check also excludes null, so this block needs no separate null check.
        if (view is ImageView) {
            val imageAttrs = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ImageView,
                0,
                0
            )
            try {
                // A missing or unknown name gives null, which leaves the inflated image unchanged.
                val drawable = imageAttrs.getString(R.styleable.ImageView_srcPathDrawable)?.let {
                        drawablePath ->
                    when (drawablePath) {
                        "arrow" -> IconFactory.createArrow(context)
                        "back_arrow" -> IconFactory.createBackArrow(context)
                        "add_friends_plus_sign" -> IconFactory.createAddFriendsPlusSign(
                            context
                        )
                        "checkmarkcircle" -> IconFactory.createCheckmarkCircle(
                            context
                        )
                        "checkmarkcircle_border" -> IconFactory.createCheckmarkCircleBorder(
                            context
                        )
                        "cross" -> IconFactory.createCross(context)
                        "eye_icon" -> IconFactory.createEyeIcon(context)
                        "cancel_upload_icon" -> IconFactory.createCancelUploadIcon(
                            context
                        )
                        "external_link" -> IconFactory.createExternalLink(context)
                        "cross_profile_selector" -> IconFactory.createCrossProfileSelector(
                            context
                        )
                        "info_button_i" -> IconFactory.createInfoButtonI(context)
                        "info_dialog_triangle" -> IconFactory.createInfoDialogTriangle(
                            context
                        )
                        "info_dialog_triangle_top" -> IconFactory.createInfoDialogTriangleTop(
                            context
                        )
                        "camera_viewfinder" -> IconFactory.createCameraViewfinder(
                            context
                        )
                        else -> null
                    }
                }
                if (drawable != null) {
                    view.setImageDrawable(drawable)
                }
            } finally {
                imageAttrs.recycle()
            }
        }

        // The view may have been changed in place above, but it is the same instance that was
        // inflated.
        return result.toBuilder().view(view).build()
    }
}
