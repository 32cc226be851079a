/*
 * Renders a video quad that grows from the ID logo's rectangle to fill the view, then shows the
 * game logo once playback passes 1600 ms. UI-thread code writes the view aspect, video aspect and
 * both logo rectangles into volatile fields and calls updateLayout, which turns them into scales,
 * offsets and matrices on videoTexture and gameLogo. On the GL thread, onSurfaceCreated hands out
 * textures and onDrawFrame derives progress from the video position. onCompleted fires once when
 * the logo animation ends, and exceptions from both GL callbacks go to onError.
 */
package app.profile

import android.graphics.RectF
import android.media.MediaPlayer
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

internal class GameLogoRenderer(player: MediaPlayer, image: String) : GLSurfaceView.Renderer {

    var onCompleted: (() -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    @Volatile var gameLogoRect = RectF()
    @Volatile var idLogoRect = RectF()

    val gameLogo = ImageQuadRenderer(image)
    val videoTexture = VideoTexture(player)

    /**
     * 80 bytes holds 4 vertices × 5 floats × 4 bytes; a direct buffer in native order can be
     * passed straight to glVertexAttribPointer.
     */
    private val vertexBuffer = ByteBuffer
            .allocateDirect(80)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()

    @Volatile var viewAspect = 1F
    @Volatile var videoAspect = 1F
    /**
     * While this stays at Float.MAX_VALUE, logoProgress stays 0, so the logo never starts and
     * onCompleted never fires until a caller sets a real start time.
     */
    var startTimeMs = Float.MAX_VALUE
    private var completed = false

    init {
        vertexBuffer.put(floatArrayOf(
                -1F, -1F, 0F, 0F, 0F,
                +1F, -1F, 0F, 1F, 0F,
                -1F, +1F, 0F, 0F, 1F,
                +1F, +1F, 0F, 1F, 1F
        ))
        vertexBuffer.position(0)
    }

    fun updateLayout() {
        // This ratio is always at least 1; for a 0.5 view aspect and a 16:9 video it is 1.778 /
        // 0.5 ≈ 3.56.
        val leftRightCrop = Math.max(viewAspect, videoAspect) / Math.min(viewAspect, videoAspect)

        // Scale one axis to crop the video to the aspect ratio of the view
        val scaleX: Float
        val scaleY: Float
        if(viewAspect > videoAspect) {
            scaleX = 1F
            scaleY = leftRightCrop
        } else {
            scaleX = leftRightCrop
            scaleY = 1F
        }

        val cameraWidthUnits: Float
        val cameraHeightUnits: Float
        // Sizes the camera in units where 1920 is the video's long side; the example above scales
        // X by 3.56, so the camera is 540 by 1080 units.
        if(videoAspect > 1F) { // Video is landscape
            cameraWidthUnits = Math.rint((1920F / scaleX).toDouble()).toFloat()
            cameraHeightUnits = Math.rint((1920F / (viewAspect * scaleX)).toDouble()).toFloat()
        } else { // Video is portrait or square
            cameraWidthUnits = Math.rint((1920F / (scaleY / viewAspect)).toDouble()).toFloat()
            cameraHeightUnits = Math.rint((1920F / scaleY).toDouble()).toFloat()
        }

        // Logo rects are fractions of the view; centers are mapped from 0..1 to -1..1 clip space,
        // with Y flipped because view Y grows downward.
        videoTexture.logoScaleX = idLogoRect.width() * cameraWidthUnits / 592F
        videoTexture.logoScaleY = idLogoRect.height() * cameraHeightUnits / 592F
        videoTexture.logoOffsetX = idLogoRect.centerX() * 2F - 1F
        videoTexture.logoOffsetY = 6.5F / cameraHeightUnits * 2F + (1F - idLogoRect.centerY() * 2F)
        videoTexture.scaleX = scaleX
        videoTexture.scaleY = scaleY

        // Reads the volatile field once so all four values below come from the same rectangle even
        // if the UI thread replaces it meanwhile.
        val localGameLogoRect = gameLogoRect
        synchronized(gameLogo) {
            gameLogo.scaleX = localGameLogoRect.width() * cameraWidthUnits / 1920F
            gameLogo.scaleY = localGameLogoRect.height() * cameraHeightUnits / 1920F
            gameLogo.panX = (localGameLogoRect.centerX() * 2F - 1F) * cameraWidthUnits / 1920F
            gameLogo.panY = (1F - localGameLogoRect.centerY() * 2F) * cameraHeightUnits / 1920F

            // Move the camera back so that the logo plane fills the field of view
            Matrix.setIdentityM(gameLogo.modelMatrix, 0)
            // At distance 1 / tan(angle), a plane of half-height 1 exactly fills a field of view
            // of twice that angle (about 2.78 units here).
            val startTan = Math.tan(0.3455752F.toDouble()).toFloat()
            val returnDistance = 1F / startTan
            Matrix.translateM(gameLogo.modelMatrix, 0, 0F, 0F, -returnDistance)

            // Perspective matrix for the camera size of the current view
            val logoAspect = cameraWidthUnits / cameraHeightUnits
            // Field of view in degrees: with a camera height of 1920 it is twice the start angle
            // (about 39.6°), and smaller heights narrow it. The far plane sits 2 units beyond the
            // logo plane.
            val fov = Math.atan((startTan * cameraHeightUnits / 1920F).toDouble()).toFloat() * 2F * 180F / 3.1415927F
            Matrix.perspectiveM(gameLogo.viewMatrix, 0, fov, logoAspect, 0.1F, returnDistance + 2F)
            Matrix.multiplyMM(gameLogo.projectionMatrix, 0, gameLogo.viewMatrix, 0, gameLogo.modelMatrix, 0)
        }
    }


    companion object {}

    override fun onDrawFrame(glUnused: GL10) {
        try {
            gameLogo.uploadBitmap()
            videoTexture.updateFrame()

            // Get progress
            val videoProgressMs = synchronized(videoTexture) {
                val position = videoTexture.lastPositionMs
                if(position >= 0) {
                    (System.nanoTime() - videoTexture.lastFrameTimeNanos) * 1e-6F + position
                } else {
                    0F
                }
            }
            // The video animation finishes 800 ms into playback; the logo animation runs for 800
            // ms from startTimeMs.
            val videoProgress = (videoProgressMs / 800F).coerceIn(0F, 1F)
            val logoProgress = if(videoProgressMs > startTimeMs) {
                val timeMs = videoProgressMs - startTimeMs
                timeMs / 800F
            } else {
                0F
            }
            // After the logo finishes, onCompleted runs only once, and each later frame returns
            // before clearing or drawing.
            if(logoProgress >= 1F) {
                if(!completed) {
                    completed = true
                    onCompleted?.invoke()
                }
                return
            }

            // Darken the background while the video fades in, and clear it as the logo animation ends
            val alpha = (1F - logoProgress) * (0.3F * videoProgress)
            GLES20.glClearColor(0F, 0F, 0F, alpha)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

            if(videoProgressMs > 1.6E3f) {
                gameLogo.draw(vertexBuffer, logoProgress)
            }
            videoTexture.draw(vertexBuffer, videoProgress)

            // Blocks until all queued GL commands complete before the frame is handed back.
            GLES20.glFinish()
        } catch (e : Exception) {
            onError?.invoke(e)
        }
    }

    override fun onSurfaceChanged(glUnused: GL10, width: Int, height: Int) {
        // Zero sizes fall back to aspect 1, and layout is recomputed only when the aspect actually
        // changes.
        val aspect = when {
            width > 0 && height > 0 -> width.toFloat() / height
            else -> 1F
        }
        if(viewAspect != aspect) {
            viewAspect = aspect
            updateLayout()
        }
    }

    override fun onSurfaceCreated(glUnused: GL10, config: EGLConfig) {
        try {
            // The first texture feeds the video, the second the game logo image.
            val textures = IntArray(2)
            GLES20.glGenTextures(2, textures, 0)
            videoTexture.setup(textures[0])
            gameLogo.initGl(textures[1])
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

}
