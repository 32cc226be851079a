/*
 * Streams MediaPlayer output into an external OES texture and draws it on a quad that moves and
 * scales between the ID logo's position and the full view. setup, run on the GL thread, builds the
 * shader program, creates a SurfaceTexture that the player renders into and starts asynchronous
 * preparation. onFrameAvailable, on the frame callback's thread, flags new frames and records the
 * playback position. updateFrame, called each frame before draw, latches the newest image, and the
 * first latched frame sets ready and calls onReady. Those two methods share this object's monitor,
 * which the renderer also locks when reading the recorded position.
 */
package app.profile

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.view.Surface
import app.gl.GlUtil
import math.Lerp
import app.motion.Easings
import java.nio.FloatBuffer

class VideoTexture(private val player: MediaPlayer) : SurfaceTexture.OnFrameAvailableListener {

    /**
     * Needs a current GL context. Any missing shader attribute or uniform throws, and the renderer
     * reports that through onError.
     */
    fun setup(textureId: Int) {
        programHandle = GlUtil.createProgram(vertexShaderSource, fragmentShaderSource)
        if (programHandle == 0) {
            throw RuntimeException("Could not create videoProgram")
        }
        aPositionHandle = GLES20.glGetAttribLocation(programHandle, "aPosition")
        GlUtil.checkGlError("glGetAttribLocation aPosition")
        if (aPositionHandle == -1) {
            throw RuntimeException("Could not get attrib location for aPosition")
        }
        aTextureCoordHandle = GLES20.glGetAttribLocation(programHandle, "aTextureCoord")
        GlUtil.checkGlError("glGetAttribLocation aTextureCoord")
        if (aTextureCoordHandle == -1) {
            throw RuntimeException("Could not get attrib location for aTextureCoord")
        }
        mvpMatrixHandle = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix")
        GlUtil.checkGlError("glGetUniformLocation uMVPMatrix")
        if (mvpMatrixHandle == -1) {
            throw RuntimeException("Could not get attrib location for uMVPMatrix")
        }
        stMatrixHandle = GLES20.glGetUniformLocation(programHandle, "uSTMatrix")
        GlUtil.checkGlError("glGetUniformLocation uSTMatrix")
        if (stMatrixHandle == -1) {
            throw RuntimeException("Could not get attrib location for uSTMatrix")
        }

        videoTextureId = textureId
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureId)
        GlUtil.checkGlError("glBindTexture videoTextureID")

        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())

        val texture = SurfaceTexture(videoTextureId)
        surfaceTexture = texture
        texture.setOnFrameAvailableListener(this)

        val surface = Surface(texture)
        player.setSurface(surface)
        player.setScreenOnWhilePlaying(true)

        surface.release()
        // Playback starts as soon as asynchronous preparation finishes.
        player.setOnPreparedListener { it.start() }

        // Exceptions from prepareAsync are dropped; no frame then arrives, ready stays false, and
        // draw keeps returning early.
        try {
            player.prepareAsync()
        } catch (_: Exception) {
        }
    }

    fun draw(quadVertices: FloatBuffer, progress: Float) {
        // Draws nothing until a first frame has been latched, and nothing after release.
        if (!ready || released) {
            return
        }

        GLES20.glUseProgram(programHandle)
        GlUtil.checkGlError("glUseProgram")

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureId)

        quadVertices.position(0)
        // Stride 20 bytes is one vertex of 5 floats.
        GLES20.glVertexAttribPointer(aPositionHandle, 3, GLES20.GL_FLOAT, false, 20, quadVertices)
        GlUtil.checkGlError("glVertexAttribPointer maPosition")
        GLES20.glEnableVertexAttribArray(aPositionHandle)
        GlUtil.checkGlError("glEnableVertexAttribArray maPositionHandle")

        // Each vertex holds 3 position floats followed by 2 texture coordinate floats
        quadVertices.position(3)
        GLES20.glVertexAttribPointer(aTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 20, quadVertices)
        GlUtil.checkGlError("glVertexAttribPointer maTextureHandle")
        GLES20.glEnableVertexAttribArray(aTextureCoordHandle)
        GlUtil.checkGlError("glEnableVertexAttribArray maTextureHandle")

        GLES20.glEnable(GLES20.GL_BLEND)
        // Source colours are added unscaled while the destination is scaled by 1 - alpha, so alpha
        // comes only from the fragment shader's computed value.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // Scale from the ID logo size to the full view size
        val scaleProgress = Easings.easeInOutSharp.getInterpolation(progress)
        Matrix.setIdentityM(scaleMatrix, 0)
        Matrix.scaleM(scaleMatrix, 0,
                Lerp.lerp(scaleX, logoScaleX, scaleProgress, logoScaleX),
                (scaleY - logoScaleY) * scaleProgress + logoScaleY,
                1F)

        // Move the video from the ID logo position to the center
        Matrix.setIdentityM(translateMatrix, 0)
        // Offset eases from the logo position at progress 0 to the centre at 1.
        Matrix.translateM(translateMatrix, 0,
                Lerp.lerp(0F, logoOffsetX, scaleProgress, logoOffsetX),
                (0F - logoOffsetY) * scaleProgress + logoOffsetY,
                0F)

        // Multiplying translate by scale applies the scale to each vertex first, then the
        // translation.
        Matrix.multiplyMM(mvpMatrix, 0, translateMatrix, 0, scaleMatrix, 0)

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0)
        GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GlUtil.checkGlError("glDrawArrays")
    }

    @Synchronized
    fun updateFrame() {
        if (frameAvailable) {
            surfaceTexture?.updateTexImage()
            surfaceTexture?.getTransformMatrix(stMatrix)
            frameAvailable = false
            if (!ready) {
                ready = true
                onReady?.invoke()
            }
        }
    }

    @Synchronized
    override fun onFrameAvailable(surface: SurfaceTexture) {
        if (released) {
            return
        }

        frameAvailable = true
        try {
            // Remember the latest playback position and when it was seen
            val currentPlayerPositionMs = player.currentPosition
            if (currentPlayerPositionMs > lastPositionMs) {
                lastPositionMs = currentPlayerPositionMs
                lastFrameTimeNanos = System.nanoTime()
            }
        } catch (e: Exception) {
        }
    }

    @Volatile var scaleX = 1F
    @Volatile var scaleY = 1F
    /**
     * Written only inside updateFrame; draw reads it without the lock.
     */
    var ready = false
    @Volatile var released = false

    /**
     * -1 means no position yet, which the renderer treats as zero progress.
     */
    var lastPositionMs = -1
    var lastFrameTimeNanos = 0L

    private var aPositionHandle = 0
    private var aTextureCoordHandle = 0
    @Volatile var logoOffsetX = 0F
    @Volatile var logoOffsetY = 0F
    @Volatile var logoScaleX = 0F
    @Volatile var logoScaleY = 0F
    private var mvpMatrixHandle = 0
    private var programHandle = 0
    private var stMatrixHandle = 0
    private var videoTextureId = 0
    var onReady: (() -> Unit)? = null
    private var surfaceTexture: SurfaceTexture? = null

    private val stMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)
    private val scaleMatrix = FloatArray(16)
    private val translateMatrix = FloatArray(16)

    private var frameAvailable = false

    init {
        // Identity until the first frame supplies the real texture transform.
        Matrix.setIdentityM(stMatrix, 0)
    }

    /**
     * Applies the MVP matrix to positions and the SurfaceTexture transform to texture coordinates.
     */
    private val vertexShaderSource: String = """uniform mat4 uMVPMatrix;
uniform mat4 uSTMatrix;
attribute vec4 aPosition;
attribute vec4 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
  gl_Position = uMVPMatrix * aPosition;
  vTextureCoord = (uSTMatrix * aTextureCoord).xy;
}
"""

    /**
     * Alpha is min(1, 1 - blue + red), then blue is replaced by red; pure blue (0, 0, 1) becomes
     * fully transparent, while black, white and red stay opaque.
     */
    private val fragmentShaderSource: String = """#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
  vec4 c = texture2D(sTexture, vTextureCoord);
  c.a = min(1.0, 1.0 - c.b + c.r);
  c.b = c.r;
  gl_FragColor = c;
}
"""

}
