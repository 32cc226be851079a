/*
 * Shows a picked image behind a translucent mask with a circular opening and lets the user pan and
 * pinch it to choose the crop. AsyncTask.execute runs LoadImageRunnable with the image URI off the
 * main thread. Once imageRect is known and the hole view is laid out, updateCropRect fits the
 * image around the hole and records the starting scale. The two gesture detectors share two
 * matrices: imageMatrix keeps the committed transform, while drawMatrix is reset from it at the
 * start of each gesture, changed, and then copied back.
 */
package app.imagecrop

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.AsyncTask
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.t0_2
import app.actions.VectorIconDrawable
import analytics.AnalyticsTracker
import app.dialogs2.AnimatedFragment
import app.dialogs2.PaintFactory
import app.contracts.TextDirections.density
import app.drawable.VectorPathKt.addCubicTo as curveTo
import app.drawable.VectorPathKt.scalePath as finishPath
import app.drawable.VectorPathKt.addLineTo as lineTo
import app.drawable.VectorPathKt.moveTo
import app.ui.RootAttachListener
import app.ui.applyBackground
import app.ui.setAttachListener
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.customprofileimage.ProfileImageCropFragment
import kotlin.math.roundToInt

class CropFragment : AnimatedFragment() {

    /**
     * Found views keyed by id. They are valid only for the current view hierarchy, so the cache is
     * emptied in onDestroyView.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Intrinsic bounds of the loaded drawable, in its own pixels. It is null until set, and
     * updateCropRect does nothing while it is null.
     */
    @JvmField
    var imageRect: RectF? = null
    @JvmField
    val imageMatrix: Matrix = Matrix()
    @JvmField
    val drawMatrix: Matrix = Matrix()
    /**
     * Rectangle, in the hole's parent coordinates, that updateCropRect fitted the image into. It
     * reaches past the hole on one axis.
     */
    @JvmField
    var holeRect: RectF? = null
    /**
     * Scale after the initial fit, used as the lower pinch-zoom bound, with six times it as the
     * upper bound. It is null until updateCropRect runs, and pinches are ignored until then.
     */
    private var initialScale: Float? = null

    /**
     * Lazy so the detector is built only on first use, because requireContext throws while the
     * fragment is not attached.
     */
    @JvmField
    val scaleDetector = lazy {
        ScaleGestureDetector(requireContext(), object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                drawMatrix.set(imageMatrix)
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val initial = initialScale ?: return false
                // Index 0 of the matrix values is the x scale, which is taken as the current zoom.
                val earlierFactor = FloatArray(9).also { drawMatrix.getValues(it) }[0]
                val newScale = earlierFactor * detector.scaleFactor
                val min = initial
                val max = 6F * initial

                // A step that would leave the range is dropped rather than clamped. With an
                // initial scale of 0.8 the range is 0.8 to 4.8, so at 4.6 a factor of 1.1 (giving
                // 5.06) is ignored, while 1.04 (giving 4.78) is applied.
                if (min <= newScale && newScale <= max) {
                    drawMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                }
                imageMatrix.set(drawMatrix)
                return true
            }
        })
    }

    @JvmField
    val gestureDetector = lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                drawMatrix.set(imageMatrix)
                return true
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Scroll distances are the finger's movement reversed, so negating them makes the
                // image follow the finger.
                drawMatrix.postTranslate(-distanceX, -distanceY)
                imageMatrix.set(drawMatrix)
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_image_crop, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    @JvmName("findCachedView")
    internal fun findCachedView(id: Int): View? {
        // The return null inside the lambda exits findCachedView itself. A missing view, or an
        // absent fragment view, is therefore not stored and is looked up again next time.
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    /**
     * Logs the back press for analytics and returns false, so the press is not reported as
     * consumed here.
     */
    override fun consumeBackPress(): Boolean {
        AnalyticsTracker.trackEvent(SupercellId, "Profile Picture Crop", "click")
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an image URI the method stops here, so no touch handling, mask, layout listener
        // or loading is set up.
        val uri = (t0_2.f(this) as ProfileImageCropFragment.BackStackEntry?)?.imageUri ?: return

        (findCachedView(R.id.crop_view) as ConstraintLayout).setOnTouchListener(CropImageTouchListener(this))

        findCachedView(R.id.hole)!!.let {
            val context = requireContext()
            // The mask path is drawn in a 1024 by 1024 box, and the drawable is given a width and
            // height of 1024 times the screen density.
            val holeSize = 1024 * density
            // Square mask with a circular opening
            val path = Path()
            moveTo(path, 1024F, 0F)
            lineTo(path, 1024F, 1024F)
            lineTo(path, 512F, 1024F)
            lineTo(path, 512F, 1024F)
            curveTo(path, 794.77F, 1024F, 1024F, 794.77F, 1024F, 512F)
            curveTo(path, 1024F, 229.23F, 794.77F, 0F, 512F, 0F)
            curveTo(path, 229.23F, 0F, 0F, 229.23F, 0F, 512F)
            curveTo(path, 0F, 794.77F, 229.23F, 1024F, 512F, 1024F)
            lineTo(path, 0F, 1024F)
            lineTo(path, 0F, 0F)
            lineTo(path, 1024F, 0F)
            path.close()
            finishPath(path)
            val paint = PaintFactory.createAntiAliasedPaint(true)
            paint.style = Paint.Style.FILL
            it.background = VectorIconDrawable("Hole", holeSize, holeSize,
                    io.sentry.d_2.a(context, R.color.blackTranslucent60, paint, path, paint))
        }

        (findCachedView(R.id.crop_image) as ImageView).scaleType = ImageView.ScaleType.MATRIX

        findCachedView(R.id.hole)!!.addOnLayoutChangeListener(CropLayoutChangeListener(this))

        // AsyncTask.execute runs the runnable on AsyncTask's shared serial background executor,
        // not on the main thread.
        AsyncTask.execute(LoadImageRunnable(uri, this))

        (findCachedView(R.id.cancel_button) as Button).setOnClickListener(ClickActionListener(this, 0))
        (findCachedView(R.id.confirm_button) as Button).setOnClickListener(ProfileCropClickListener(this))

        (findCachedView(R.id.title) as TextView).applyBackground(1, R.id.body, false)
        (findCachedView(R.id.button_container) as LinearLayoutCompat).applyBackground(2, R.id.body, false)

        findCachedView(R.id.hole)!!.setAttachListener(object : RootAttachListener() {
            override fun onBoundsChanged(systemWindowInsets: Rect) {
                (findCachedView(R.id.hole)!!.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    // Vertical margins keep the hole 64 dp clear of the system bars, and
                    // horizontal margins are a fixed 16 dp. With density 2 and a 48 px top inset,
                    // the top margin is 48 + 128 = 176 px.
                    bottomMargin = systemWindowInsets.bottom + (density * 64).roundToInt()
                    topMargin = systemWindowInsets.top + (64 * density).roundToInt()
                    leftMargin = (density * 16).roundToInt()
                    rightMargin = (16 * density).roundToInt()
                }
            }
        })
    }

    /**
     * Fits the image so it covers the hole. The target rectangle keeps the hole's centre but is
     * stretched on one axis to the image's aspect ratio, and setRectToRect with CENTER maps the
     * image into it. For example, a 800 by 800 hole and a 1000 by 2000 image give a ratio of 0.5
     * and dY = (800 / 0.5 - 800) / 2 = 400. That yields an 800 by 1600 target and a scale of 0.8.
     * The hole must be laid out, since a zero width or height makes the ratios meaningless.
     */
    fun updateCropRect() {
        val imageSize = imageRect ?: return
        val imageRatio = imageSize.width() / imageSize.height()
        val hole = findCachedView(R.id.hole)!!
        val viewRatio = hole.width.toFloat() / hole.height.toFloat()

        var holeRect = if (imageRatio < viewRatio) {
            val maxSize = Math.max(hole.width, hole.height)
            val dY = ((maxSize / imageRatio) - hole.height) / 2F
            RectF(hole.left.toFloat(), hole.top - dY, hole.right.toFloat(), hole.bottom + dY)
        } else {
            val maxSize = Math.max(hole.width, hole.height)
            val dX = ((maxSize * imageRatio) - hole.width) / 2F
            RectF(hole.left - dX, hole.top.toFloat(), hole.right + dX, hole.bottom.toFloat())
        }
        drawMatrix.setRectToRect(imageSize, holeRect, Matrix.ScaleToFit.CENTER)
        initialScale = FloatArray(9).also { drawMatrix.getValues(it) }[0]
        // Overwriting imageMatrix here discards any earlier pan or pinch, so every call restarts
        // from the fitted position and new zoom limits.
        imageMatrix.set(drawMatrix)

        (findCachedView(R.id.crop_image) as ImageView).imageMatrix = imageMatrix

        this.holeRect = holeRect
    }

    companion object {
        const val defaultValue = 0
    }
}
