/*
 * Draws an animated backdrop: a radial gradient clipped to a rectangle whose top corners may be
 * rounded, a diagonal stream of app icons with shadows, an opaque background layer, and a
 * cover-scaled overlay image. The icon and shadow bitmaps are requested in the second init block,
 * and each callback calls updateIcons. updateIcons seeds the first two icon entries once bounds,
 * lane limits and every bitmap are available. draw then moves each entry by elapsed wall time,
 * drops finished ones, and counts down two timers that call advanceIcons to add more, invalidating
 * itself each frame while shadowPaint is visible. shadow, backgroundVisible and setOverlay fade
 * their paints' alpha with ValueAnimators started through runOnUiThread.
 */
package app.actions

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.widget.t0_2
import app.assets.AssetLocation
import app.bitmaps.AssetBitmaps
import androidx.core.content.ContextCompat
import app.contracts.TextDirections
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.MainActivity
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.random.Random

class BackdropDrawable internal constructor(val mainActivity: MainActivity) : Drawable() {
    /**
     * Opaque layer painted over the gradient. backgroundVisible drives its alpha: at 255 it hides
     * the gradient and icons, and below 255 draw renders them.
     */
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = ContextCompat.getColor(mainActivity, R.color.white) }
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * Paints both shadows and icon images. At alpha 0 draw neither draws nor advances icons, and
     * shadow(true) raises it to 77.
     */
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also { it.alpha = 0 }
    /**
     * At alpha 0, draw skips the overlay even when overlayBitmap is set.
     */
    val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).also { it.alpha = 0 }
    /**
     * updatePath rebuilds this from the bounds and cornerRadius. It is filled with the gradient
     * and background and clips the icons and overlay.
     */
    private val clipPath = Path()
    /**
     * Base of the gradient radius: the tablet panel width resource, or else the shorter display
     * side, e.g. 1080 on a 1080x1920 screen.
     */
    private val sideLength: Int

    init {
        val isSortOfATablet = mainActivity.resources.getBoolean(R.bool.isSortOfATablet)
        sideLength = if (isSortOfATablet) mainActivity.resources.getDimensionPixelSize(R.dimen.tablet_panel_width) else {
            val metrics = DisplayMetrics()
            val windowManager = mainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(metrics)
            min(metrics.widthPixels, metrics.heightPixels)
        }
    }

    private var backgroundVisible = false
    private var shadowVisible = false

    var overlayBitmap: Bitmap? = null
    /**
     * updateOverlayMatrix computes this scale and the top-left offset; draw translates and scales
     * by them before drawing the overlay at the origin.
     */
    private var overlayScale = 1f
    private var overlayX = 0f
    private var overlayY = 0f

    /**
     * updateIcons sets these from the first large icon's height. When it recomputes them,
     * smallScale is half of largeScale.
     */
    private var smallScale = 1f
    private var largeScale = 1f
    /**
     * Loaded bitmaps keyed by asset name, filled by the init callbacks.
     */
    private var largeIcons = mutableMapOf<String, Bitmap>()
    private var smallIcons = mutableMapOf<String, Bitmap>()
    private var shadowBitmap: Bitmap? = null
    private var smallShadowBitmap: Bitmap? = null

    /**
     * Lane geometry along the rotated axis, set in onBoundsChange. topOffset and bottomOffset are
     * added to each lane's y, and bottomLimit bounds the random offset within a lane.
     */
    private var topOffset = 0f
    private var bottomOffset = 0f
    private var bottomLimit = 0f
    private var boundsReady = false
    var iconsEnabled = false

    /**
     * Index of the last random pick in each icon list, so the next pick tries to differ; -1 before
     * any pick.
     */
    private var largeIconIndex = -1
    private var smallIconIndex = -1
    /**
     * Milliseconds until the next entry. addIconEntry sets largeIconDelay for top-lane entries and
     * smallIconDelay for bottom-lane ones, and draw counts them down.
     */
    private var largeIconDelay = 0L
    private var smallIconDelay = 0L

    /**
     * Icons currently crossing the screen. The list is replaced, never mutated, when entries are
     * added or finished ones filtered out.
     */
    var iconEntries = emptyList<AnimatedIcon>()
    private var lastFrameTime = 0L
    private var shadowAnimator: ValueAnimator? = null
    private var backgroundAnimator: ValueAnimator? = null
    private var overlayAnimator: ValueAnimator? = null

    private var currentCallback: ((Any, AssetLocation) -> Unit)? = null
    /**
     * Full display size, computed once on first use. It sets icon travel length and lane offsets.
     */
    private val screenSize by lazy {
        val metrics = DisplayMetrics()
        val windowManager = mainActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Fades shadowPaint from its current alpha toward 77 or 0, cancelling any fade in progress so
     * toggles never jump. Asking for the current state does nothing.
     */
    fun shadow(visible: Boolean) {
        if (visible == shadowVisible) return
        shadowVisible = visible
        val alpha = if (visible) 77 else 0
        shadowAnimator?.also { it.cancel() }
        shadowAnimator = null

        shadowAnimator = ValueAnimator.ofInt(shadowPaint.alpha, alpha).also {
            it.addUpdateListener {
                val value = it.animatedValue as Int
                shadowPaint.alpha = value
                invalidateSelf()
            }
            mainActivity.runOnUiThread { it.start() }
        }
    }

    /**
     * Only calls updateIcons. Turning icons off removes neither entries already on screen nor the
     * shadow.
     */
    fun icons(enabled: Boolean) {
        iconsEnabled = enabled
        updateIcons()
    }

    /**
     * Requires the matching shadow bitmap to be loaded, or the !! throws; updateIcons checks both
     * before seeding.
     */
    fun addIconEntry(bitmap: Bitmap, large: Boolean, top: Boolean, additionalDelay: Float) {
        val shadow = (if (large) shadowBitmap else smallShadowBitmap)!!
        val scale = if (large) largeScale else smallScale

        // Uses the larger of icon and shadow, scaled, so the travel span covers whichever is
        // bigger.
        val width = max(bitmap.width, shadow.width) * scale
        val height = max(bitmap.height, shadow.height) * scale

        val heightForDelay = bitmap.height * 0.5f * (if (large) largeScale else smallScale)
        // random position between heightForDelay and bottomLimit - heightForDelay
        val offsetDelay = if (heightForDelay < bottomLimit - heightForDelay) {
            (bottomLimit - heightForDelay - heightForDelay) * Random.nextFloat() + heightForDelay
        } else {
            0.5f * bottomLimit
        }

        val y = if (top) offsetDelay + topOffset else offsetDelay + bottomOffset
        // Travel time in ms: large 15–16.5 s, small 8–9 s, doubled by SCALE_FACTOR to 30000–33000
        // or 16000–18000.
        val extraDelay = ((if (large) Random.nextFloat() * 1.5f + 15f else Random.nextFloat() + 8f) * SCALE_FACTOR * 1000).toLong()
        // x runs along the canvas rotated by -45°, so a larger lane y starts further back.
        // Example: y 300, width and height 200, screen width 1080 give startX -500 and endX ≈ -500
        // + 1810 + 200 = 1510.
        val startX = -y - (width + height) * 0.5f
        val endX = startX + ((screenSize.width() + width) * SQRT_2 + height)

        if (top) {
            // Next entry for this lane comes after (0.6 large or 0.4 small, minus additionalDelay)
            // times extraDelay, at least 1 ms. Example: large, additionalDelay 0.5, extraDelay
            // 30000 waits 3000 ms.
            largeIconDelay = max(1f, ((if (large) 0.6f else 0.4f) - additionalDelay) * extraDelay).toLong()
        } else {
            smallIconDelay = max(1f, ((if (large) 0.6f else 0.4f) - additionalDelay) * extraDelay).toLong()
        }

        // Shadow shift of 50 or 30 density units, times the icon scale.
        val shadowOffset = (if (large) 50 else 30) * TextDirections.density * scale

        iconEntries += AnimatedIcon(
            bitmap,
            large,
            shadow,
            shadowOffset,
            scale,
            startX,
            endX,
            y,
            extraDelay,
            additionalDelay
        )
    }

    /**
     * Counts large entries across both lanes. It adds a large icon when none is on screen,
     * otherwise a small one with chance 2 in 3 and a large one with chance 1 in 3.
     */
    private fun advanceIcons(top: Boolean) {
        val large = iconEntries.count { it.large }

        if (large < 1) {
            largeIcons(top, 0f, null)
        } else if (Random.nextInt(3) != 0) {
            smallIcons(0f, top)
        } else {
            largeIcons(top, 0f, null)
        }
    }

    /**
     * Uses the asset named by assetKey when it is loaded, otherwise a random pick. The pick
     * retries up to 100 times to avoid repeating largeIconIndex, so a one-icon map still ends the
     * loop. The map must be non-empty, since Random.nextInt(0) throws.
     */
    private fun largeIcons(top: Boolean, additionalDelay: Float, assetKey: String?) {
        val icon = assetKey?.let { largeIcons[it] } ?:
                largeIcons.values.toList().let {
                    var index = largeIconIndex
                    val size = it.size
                    var tries = 100

                    while (index == largeIconIndex && tries > 0) {
                        index = Random.nextInt(size)
                        tries--
                    }

                    it[index.also { largeIconIndex = it }]
                }

        addIconEntry(icon, true, top, additionalDelay)
    }

    /**
     * Same random pick as largeIcons, for small icons, with no key lookup.
     */
    private fun smallIcons(additionalDelay: Float, top: Boolean) {
        val bitmap = smallIcons.values.toList().let {
            var index = smallIconIndex
            val size = it.size
            var tries = 100

            while (index == smallIconIndex && tries > 0) {
                index = Random.nextInt(size)
                tries--
            }

            it[index.also { smallIconIndex = it }]
        }

        addIconEntry(bitmap, false, top, additionalDelay)
    }

    /**
     * Seeds the animation only when icons are on, bounds and bottomLimit are set, both maps and
     * both shadows are loaded, and the shadow is off. shadow(true) then sets shadowVisible, so
     * later calls from loads or bounds changes do nothing until shadow(false).
     */
    fun updateIcons() {
        if (!shadowVisible && iconsEnabled && boundsReady && bottomLimit > 0f && !largeIcons.isEmpty() && !smallIcons.isEmpty() && shadowBitmap != null && smallShadowBitmap != null) {
            shadow(true)

            largeIcons.values.firstOrNull()?.also { bitmap ->
                val height = bitmap.height.toFloat()
                // Rescales when the first large icon's height is outside 85–90% of bottomLimit.
                // Example: bottomLimit 400, height 256 gives scale 1.40625 and smallScale 0.703.
                if (height > 0.9f * bottomLimit ||  height < 0.85f * bottomLimit) {
                    val scale = (0.9f * bottomLimit / height).coerceIn(0.01f, 2f)
                    largeScale = scale
                    smallScale = scale / 2f
                }
            }

            // Seeds a bottom-lane large icon for the current game, or a random one if that asset
            // is absent, and a top-lane small icon; together they start both lane timers.
            // lastFrameTime is reset so the first delta excludes time before seeding.
            largeIcons(false, 0.5f, "AppIcon_${SupercellId.sharedServices.config.game}.png")
            smallIcons(0.3f, true)
            lastFrameTime = System.currentTimeMillis()
        }
    }

    override fun draw(canvas: Canvas) {
        val backgroundAlpha = backgroundPaint.alpha
        val path = clipPath

        // At full background alpha the gradient and icons would be covered, so they are skipped.
        if (backgroundAlpha < 255) {
            canvas.drawPath(path, gradientPaint)
            if (shadowPaint.alpha > 0) {
                canvas.save()
                canvas.clipPath(path)
                // Rotation about the canvas origin makes x travel diagonally.
                canvas.rotate(-45f)

                // Shadows go in their own pass first, so no shadow covers an icon.
                iconEntries.forEach {
                    val width = it.shadowImage.getScaledWidth(canvas) * it.scale * 0.5f
                    val height = it.shadowImage.getScaledHeight(canvas) * it.scale * 0.5f
                    // Interpolates startX to endX by animationPosition. The shadow is shifted by
                    // shadowOffset back along x and down along y in rotated space.
                    val animationX =
                        (it.endX - it.startX) * it.animationPosition + it.startX - it.shadowOffset
                    val y = it.y + it.shadowOffset
                    outRect.set(animationX - width, y - height, animationX + width, y + height)
                    canvas.drawBitmap(it.shadowImage, null, outRect, shadowPaint)
                }

                iconEntries.forEach {
                    val width = it.image.getScaledWidth(canvas) * it.scale * 0.5f
                    val height = it.image.getScaledHeight(canvas) * it.scale * 0.5f
                    val animationX = (it.endX - it.startX) * it.animationPosition + it.startX
                    outRect.set(animationX - width, it.y - height, animationX + width, it.y + height)
                    canvas.drawBitmap(it.image, null, outRect, shadowPaint)
                }

                canvas.restore()
                // Entries advance by elapsed ms over their duration, so speed follows wall time,
                // not frame rate; those past 1 are dropped.
                val now = System.currentTimeMillis()
                val deltaTime = now - lastFrameTime
                lastFrameTime = now
                iconEntries.forEach {
                    it.animationPosition += deltaTime.toFloat() / it.duration
                }

                iconEntries = iconEntries.filter { it.animationPosition <= 1f }


                // When a timer crosses zero it adds an entry to its lane, and addIconEntry sets
                // that lane's next delay.
                if (largeIconDelay > 0) {
                    largeIconDelay -= deltaTime
                    if (largeIconDelay <= 0) {
                        advanceIcons(true)
                    }
                }

                if (smallIconDelay > 0) {
                    smallIconDelay -= deltaTime
                    if (smallIconDelay <= 0) {
                        advanceIcons(false)
                    }
                }

                // Keeps the frame loop running while icons are being drawn.
                invalidateSelf()
            }
        }

        // Background covers gradient and icons; the overlay is drawn last, above everything.
        if (backgroundPaint.alpha > 0) canvas.drawPath(path, backgroundPaint)
        overlayBitmap?.also { bitmap ->
            if (overlayPaint.alpha <= 0) return@also
            canvas.save()
            canvas.clipPath(path)
            canvas.translate(overlayX, overlayY)
            canvas.scale(overlayScale, overlayScale)
            canvas.drawBitmap(bitmap, 0f, 0f, overlayPaint)
            canvas.restore()
        }
    }

    /**
     * Alpha and colour filter requests are ignored; only the paints' own alphas control the
     * layers.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity() = PixelFormat.OPAQUE

    /**
     * Skips the path rebuild when the radius is unchanged.
     */
    fun setCornerRadius(radius: Float) {
        if (radius == cornerRadius) return
        cornerRadius = radius
        updatePath(bounds)
        invalidateSelf()
    }

    var cornerRadius = 0f
        private set

    fun setOverlay(key: String?, withCrossFade: Boolean) {
        if (key != null) {
            // Held weakly so a pending image load does not keep this drawable alive.
            val reference = WeakReference(this)
            val callback = object : ((Any, AssetLocation) -> Unit) {
                override fun invoke(drawable: Any, location: AssetLocation) {
                    val backdropDrawable = reference.get()

                    // Drops results from loads superseded by a later setOverlay or cleared by
                    // setOverlay(null).
                    if (backdropDrawable == null || this !== backdropDrawable.currentCallback) {
                        return
                    }

                    val bitmap = (drawable as? BitmapDrawable)?.bitmap
                    bitmap?.let {
                        // Drawables without a bitmap are ignored, and an EXTERNAL load always
                        // cross-fades.
                        backdropDrawable.setOverlayBitmap(it, withCrossFade || location == AssetLocation.EXTERNAL)
                    }
                }
            }

            currentCallback = callback
            SupercellId.sharedServices.assets.loadImage(key, callback)
        } else {
            currentCallback = null
            setOverlayBitmap(null, withCrossFade)
        }
    }

    /**
     * Read only by updateOverlayMatrix, which runs on bounds changes and new overlay bitmaps.
     */
    var paddingTop: Int = 0
    var paddingBottom: Int = 0
    var paddingStart: Int = 0
    var paddingEnd: Int = 0

    /**
     * A new bitmap replaces overlayBitmap immediately, and null keeps the old one so it can fade
     * out. If alpha is already at the target, e.g. one visible overlay replacing another, the
     * bitmap swaps without a fade.
     */
    private fun setOverlayBitmap(bitmap: Bitmap?, withCrossFade: Boolean) {
        val alpha = if (bitmap != null) 255 else 0

        bitmap?.also { b ->
            overlayBitmap = b
            updateOverlayMatrix(bounds)
        }

        overlayAnimator?.also { it.cancel() }
        overlayAnimator = null

        if (overlayPaint.alpha == alpha) return

        if (withCrossFade) {
            overlayAnimator = ValueAnimator.ofInt(overlayPaint.alpha, alpha).also {
                // Fade-in waits 175 ms and then runs 175 ms; fade-out starts at once.
                it.startDelay = if (bitmap == null) 0 else 700 / 4
                it.duration = 700 / 4
                it.addUpdateListener {
                    val value = it.animatedValue as Int
                    // Releases the old bitmap only when the fade-out reaches 0.
                    if (value == 0 && bitmap == null) overlayBitmap = null
                    overlayPaint.alpha = value
                    invalidateSelf()
                }
                mainActivity.runOnUiThread { it.start() }
            }
        } else {
            // Without a fade, a null request leaves overlayBitmap set, but alpha 0 makes draw skip
            // it.
            if (overlayPaint.alpha != alpha) {
                overlayPaint.alpha = alpha
            }
            invalidateSelf()
        }
    }

    /**
     * visible means the gradient shows, so the background alpha goes to 0; hidden means 255.
     */
    fun backgroundVisible(visible: Boolean, animated: Boolean) {
        val alpha = if (visible) 0 else 255
        if (visible != backgroundVisible) {
            backgroundVisible = visible

            backgroundAnimator?.also { it.cancel() }
            backgroundAnimator = null

            if (animated) {
                backgroundAnimator = ValueAnimator.ofInt(backgroundPaint.alpha, alpha).also {
                    it.addUpdateListener {
                        val value = it.animatedValue as Int
                        backgroundPaint.alpha = value
                        invalidateSelf()
                    }
                    mainActivity.runOnUiThread { it.start() }
                }
            } else {
                if (backgroundPaint.alpha != alpha) {
                    backgroundPaint.alpha = alpha
                }
                invalidateSelf()
            }
        } else if (!animated) {
            backgroundAnimator?.also { it.cancel() }
            backgroundAnimator = null
            if (backgroundPaint.alpha != alpha) {
                backgroundPaint.alpha = alpha
            }
            invalidateSelf()
        }
    }

    private fun updatePath(rect: Rect) {
        val path = clipPath
        path.reset()

        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so the first four
        // values round only the top corners.
        if (cornerRadius > 0f) {
            val cornerRadiusArray = FloatArray(8) { index ->
                if (index < 4) {
                    cornerRadius
                } else {
                    0f
                }
            }

            path.addRoundRect(RectF(rect), cornerRadiusArray, Path.Direction.CW)
        } else {
            path.addRect(RectF(rect), Path.Direction.CW)
        }

    }

    fun updateOverlayMatrix(rect: Rect) {
        overlayBitmap?.also { bitmap ->
            val viewWidth = rect.width().toFloat()
            val viewHeight = rect.height().toFloat()
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            // The frame is widened so the larger padding applies on both sides, and scaling by the
            // larger ratio covers it. Example: view 1000, paddingStart 40, end 0, bitmap 520 wide
            // give frame 1040, scale 2, overlayX 0, centring the image at 520.
            val frameWidth = viewWidth - paddingStart - paddingEnd + 2 * max(paddingStart, paddingEnd)
            val frameHeight = viewHeight - paddingTop - paddingBottom + 2 * max(paddingTop, paddingBottom)
            val frameScale = max(frameWidth / bitmapWidth, frameHeight / bitmapHeight)

            overlayScale = frameScale
            overlayX = 0.5f * (viewWidth - bitmapWidth * frameScale + paddingStart - paddingEnd)
            overlayY = 0.5f * (viewHeight - bitmapHeight * frameScale + paddingTop - paddingBottom)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        // Centred at the bottom-left corner with radius 1.25 × sideLength.
        gradientPaint.shader = RadialGradient(0f, bounds.height().toFloat(), 1.25f * sideLength, GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP)
        updatePath(bounds)
        boundsReady = true
        // On the first bounds change this returns early, because bottomLimit is still 0; the later
        // call runs with lane limits set.
        updateIcons()

        val width = screenSize.width().toFloat()
        val height = screenSize.height().toFloat()
        val diagonal = sqrt(width * width + height * height)
        val length = 1.0f / SQRT_2

        val angle = atan(height / width)
        // diagonal·cos(angle − π/4) equals (width + height)/√2, the screen's extent along the 45°
        // axis. Example: 1080x1920 at density 3 gives ≈2121, topOffset ≈21.2, bottomOffset
        // ≈1092.5, bottomLimit ≈1007.6.
        val rangeLength = diagonal * cos(angle - (PI.toFloat() / 4f))
        val density = TextDirections.density
        topOffset = 10 * density * length
        bottomOffset = rangeLength * 0.5f + 15 * density * length
        bottomLimit = rangeLength * 0.5f - 25 * density * length
        updateIcons()
        updateOverlayMatrix(bounds)
    }

    /**
     * One RectF reused for every icon in draw.
     */
    private val outRect = RectF()

    /**
     * Placed after every property, so callbacks calling updateIcons always see initialised state.
     */
    init {
        LARGE_ICON_NAMES.forEach { key ->
            t0_2.y(AssetBitmaps.load(SupercellId.sharedServices.assets, key)) { bitmap -> largeIcons[key] = bitmap; updateIcons() }
        }
        SMALL_ICON_NAMES.forEach { key ->
            t0_2.y(AssetBitmaps.load(SupercellId.sharedServices.assets, key)) { bitmap -> smallIcons[key] = bitmap; updateIcons() }
        }
        t0_2.y(AssetBitmaps.load(SupercellId.sharedServices.assets, "AppIcon_shadow.png")) { bitmap -> shadowBitmap = bitmap; updateIcons() }
        t0_2.y(AssetBitmaps.load(SupercellId.sharedServices.assets, "small_icon_shadow.png")) { bitmap -> smallShadowBitmap = bitmap; updateIcons() }
    }

    companion object {
        private val SQRT_2 = sqrt(2.0f)
        private val LARGE_ICON_NAMES = listOf("AppIcon_scroll.png", "AppIcon_reef.png", "AppIcon_magic.png", "AppIcon_soil.png", "AppIcon_laser.png")
        private val SMALL_ICON_NAMES = listOf("small_icon_1.png", "small_icon_2.png", "small_icon_3.png", "small_icon_4.png")

        private val GRADIENT_COLORS = intArrayOf(Color.parseColor("#5BC5E8"), Color.parseColor("#3780BD"), Color.parseColor("#103A8B"), Color.parseColor("#021847"))
        private val GRADIENT_POSITIONS = floatArrayOf(0f, 0.222f, 0.557f, 1f)
        /**
         * Multiplies icon travel times.
         */
        private const val SCALE_FACTOR = 2f
    }
}
