/*
 * Hosts a GameLogoRenderer in a transparent GL surface drawn above the window. Callers set the
 * on-screen frames of the ID logo and the game logo; each change, and each view resize, converts
 * that frame into fractions of this view and pushes it into the renderer, which re-runs its
 * layout. Renderer and texture callbacks are wired to action objects, and two completable signals
 * are exposed read-only through videoReady and animationComplete.
 */
package app.profile

import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaPlayer
import android.opengl.GLSurfaceView
import com.google.crypto.tink.shaded.protobuf.b2_2
import com.sellerex.id.ui.MainActivity
import app.imagecrop.CameraDeniedDialogAction
import app.imagecrop.ProfileImageAction
import app.ui.rectOnScreen
import coroutines.CompletableSignal
import coroutines.Signal

internal class GameVideoView(context: MainActivity, player: MediaPlayer, game: String) : GLSurfaceView(context) {

    @JvmField val videoReadyEvent: CompletableSignal<Unit> = b2_2.b()
    @JvmField val animationCompleteEvent: CompletableSignal<Unit> = b2_2.b()
    /**
     * These getters hand out the same objects as the fields, typed as plain Signal.
     */
    val videoReady: Signal<Unit> get() = videoReadyEvent
    val animationComplete: Signal<Unit> get() = animationCompleteEvent
    /**
     * The logo image name is built from the game string, for example "AppIcon_<game>.png".
     */
    val renderer = GameLogoRenderer(player, "AppIcon_$game.png")
    /**
     * The setter recomputes only when the frame actually differs.
     */
    var idLogoFrameOnScreen = Rect()
        set(value) {
            if(field != value) {
                field = value
                updateIdLogoRect(width, height)
            }
        }
    var gameLogoFrameOnScreen = Rect()
        set(value) {
            if(field != value) {
                field = value
                updateGameLogoRect(width, height)
            }
        }

    init {
        player.setOnVideoSizeChangedListener { _, videoWidth, videoHeight ->
            // A zero size falls back to aspect 1, as in the renderer's surface callback.
            renderer.videoAspect = if (videoWidth > 0 && videoHeight > 0) videoWidth.toFloat() / videoHeight else 1F
            renderer.updateLayout()
        }
        // onReady is called from VideoTexture.updateFrame, so it runs on the GL thread.
        renderer.videoTexture.onReady = { ProfileImageAction(this, 2).invoke() }
        renderer.onCompleted = AnimationCompleteAction(this)
        renderer.onError = CameraDeniedDialogAction(this, 1)
        // Requests a GLES 2 context with 8 bits per channel including alpha and no depth or
        // stencil bits. Together with the RGBA surface format and top z-order, transparent pixels
        // let the views underneath show through.
        setEGLContextClientVersion(2)
        setZOrderOnTop(true)
        setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        holder.setFormat(PixelFormat.RGBA_8888)
        setRenderer(renderer)
        isClickable = true
    }

    /**
     * Both rects are stored as fractions of the view size, so a resize changes them even when the
     * on-screen frames stay the same.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        updateIdLogoRect(width, height)
        updateGameLogoRect(width, height)
    }

    /**
     * Skips zero sizes to avoid dividing by zero. Example: a 200×200 frame at screen (100, 300) in
     * a 1000×2000 view whose origin is (0, 200) gives RectF(0.1, 0.05, 0.3, 0.15).
     */
    fun updateIdLogoRect(width: Int, height: Int) {
        if(width > 0 && height > 0) {
            val origin = rectOnScreen
            val left = idLogoFrameOnScreen.left - origin.left
            val top = idLogoFrameOnScreen.top - origin.top
            val right = idLogoFrameOnScreen.width() + left
            val bottom = idLogoFrameOnScreen.height() + top
            val rectF = RectF(left.toFloat() / width, top.toFloat() / height, right.toFloat() / width, bottom.toFloat() / height)
            if(renderer.idLogoRect != rectF) {
                renderer.idLogoRect = rectF
                renderer.updateLayout()
            }
        }
    }

    fun updateGameLogoRect(width: Int, height: Int) {
        if(width > 0 && height > 0) {
            val origin = rectOnScreen
            val left = gameLogoFrameOnScreen.left - origin.left
            val top = gameLogoFrameOnScreen.top - origin.top
            val right = gameLogoFrameOnScreen.width() + left
            val bottom = gameLogoFrameOnScreen.height() + top
            val rectF = RectF(left.toFloat() / width, top.toFloat() / height, right.toFloat() / width, bottom.toFloat() / height)
            if(renderer.gameLogoRect != rectF) {
                renderer.gameLogoRect = rectF
                renderer.updateLayout()
            }
        }
    }
}
