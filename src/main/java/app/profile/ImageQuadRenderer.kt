/*
 * Draws one textured quad with OpenGL ES 2.0 and animates its scale, spin about the Y axis and
 * offset from a progress value. The image is requested at construction. A bitmap placed in
 * pendingBitmap is moved into the texture by uploadBitmap, which sets textureLoaded so that draw
 * starts rendering. initGl must run first, on the thread that holds the GL context, to store the
 * texture name and build the program. Each frame, draw mixes the pan and scale fields with the
 * eased progress into a model matrix.
 */
package app.profile

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import app.friends.DrawableCallback
import app.motion.Easings
import app.gl.GlUtil
import math.Lerp
import com.sellerex.id.SupercellId
import java.nio.FloatBuffer

class ImageQuadRenderer(image: String) {
    var textureId = 0
    var programId = 0
    var uMvpHandle = 0
    var uStHandle = 0
    var positionHandle = 0
    var textureCoordHandle = 0

    /**
     * Volatile, so a bitmap set on another thread is seen by the GL thread that reads it in
     * uploadBitmap.
     */
    @Volatile
    var pendingBitmap: Bitmap? = null
    /**
     * Until the first upload succeeds, draw returns without drawing anything.
     */
    var textureLoaded = false

    @Volatile var panX: Float = 0f
    @Volatile var panY: Float = 0f

    /**
     * The shader flips v to 1 − v after applying uSTMatrix, so the texture is sampled upside down
     * relative to the supplied coordinates.
     */
    val vertexShaderSource = "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vec2 uv = (uSTMatrix * aTextureCoord).xy;\n" +
            "  uv.y = 1.0 - uv.y;\n" +
            "  vTextureCoord = uv;\n" +
            "}\n"

    val fragmentShaderSource = "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n"

    /**
     * Every draw rebuilds the scale, rotation, translation, temp, model and MVP matrices from
     * scratch; stMatrix stays as init sets it.
     */
    val modelMatrix = FloatArray(16)
    val viewMatrix = FloatArray(16)
    val projectionMatrix = FloatArray(16)
    val tempMatrix = FloatArray(16)
    val mvpMatrix = FloatArray(16)
    val stMatrix = FloatArray(16)
    val scaleMatrix = FloatArray(16)
    val rotationMatrix = FloatArray(16)
    val translationMatrix = FloatArray(16)

    /**
     * These are the vertical scale and the vertical offset at eased progress 0.
     */
    val minScale: Float = 0.27708334f
    val minOffset: Float = 0.0052083335f

    @Volatile var scaleX: Float = 1f

    @Volatile var scaleY: Float = 1f

    init {
        // Nothing in this class changes stMatrix after this.
        Matrix.setIdentityM(stMatrix, 0)
        SupercellId.sharedServices.assets.loadImage(image, DrawableCallback(this, 1))
    }

    /**
     * glGetAttribLocation and glGetUniformLocation return -1 for a name the linked program does
     * not use, so renaming a shader variable without updating these strings throws here.
     * uploadBitmap binds textureId, so call this method before it.
     */
    fun initGl(textureId: Int) {
        this.textureId = textureId
        programId = GlUtil.createProgram(vertexShaderSource, fragmentShaderSource)
        if (programId == 0) {
            throw RuntimeException("Could not create gameProgram")
        }
        positionHandle = GLES20.glGetAttribLocation(programId, "aPosition")
        GlUtil.checkGlError("glGetAttribLocation aPosition")
        if (positionHandle == -1) {
            throw RuntimeException("Could not get attrib location for aPosition")
        }
        textureCoordHandle = GLES20.glGetAttribLocation(programId, "aTextureCoord")
        GlUtil.checkGlError("glGetAttribLocation aTextureCoord")
        if (textureCoordHandle == -1) {
            throw RuntimeException("Could not get attrib location for aTextureCoord")
        }
        uMvpHandle = GLES20.glGetUniformLocation(programId, "uMVPMatrix")
        GlUtil.checkGlError("glGetUniformLocation uMVPMatrix")
        if (uMvpHandle == -1) {
            throw RuntimeException("Could not get attrib location for uMVPMatrix")
        }
        uStHandle = GLES20.glGetUniformLocation(programId, "uSTMatrix")
        GlUtil.checkGlError("glGetUniformLocation uSTMatrix")
        if (uStHandle == -1) {
            throw RuntimeException("Could not get attrib location for uSTMatrix")
        }
    }

    /**
     * quadVertices holds four vertices of five floats each (20-byte stride), drawn as a triangle
     * strip. Blending uses GL_ONE and GL_ONE_MINUS_SRC_ALPHA, which suits premultiplied alpha.
     */
    fun draw(quadVertices: FloatBuffer, progress: Float) {
        if (textureLoaded) {
            GLES20.glUseProgram(programId)
            GlUtil.checkGlError("glUseProgram")
            GLES20.glActiveTexture(33984)
            GLES20.glBindTexture(3553, textureId)
            // The attribute pointer reads from the buffer's current position, so the position must
            // be reset on every call.
            quadVertices.position(0)
            GLES20.glVertexAttribPointer(positionHandle, 3, 5126, false, 20, quadVertices)
            GlUtil.checkGlError("glVertexAttribPointer maPosition")
            GLES20.glEnableVertexAttribArray(positionHandle)
            GlUtil.checkGlError("glEnableVertexAttribArray maPositionHandle")
            // Texture coordinates start at float 3 of each vertex.
            quadVertices.position(3)
            GLES20.glVertexAttribPointer(textureCoordHandle, 3, 5126, false, 20, quadVertices)
            GlUtil.checkGlError("glVertexAttribPointer maTextureHandle")
            GLES20.glEnableVertexAttribArray(textureCoordHandle)
            GlUtil.checkGlError("glEnableVertexAttribArray maTextureHandle")
            GLES20.glEnable(3042)
            GLES20.glBlendFunc(1, 771)
            val easedProgress = Easings.easeInOutSharp.getInterpolation(progress)
            Matrix.setIdentityM(scaleMatrix, 0)

            // Scale and offset move from their start values towards the targets while the quad spins around the Y axis
            val sx = Lerp.lerp(this.scaleX, this.minScale, easedProgress, this.minScale)
            // With scaleY 1 and eased progress 0.5, sy = (1 − 0.27708334) × 0.5 + 0.27708334 ≈
            // 0.6385.
            val sy = (this.scaleY - this.minScale) * easedProgress + this.minScale
            Matrix.scaleM(scaleMatrix, 0, sx, sy, 1f)

            // The spin uses a different easing from scale and offset, so the two are not in step.
            // An interpolated 0.5 gives −180°, which is a half turn.
            val angle = -360f * Easings.easeInOut.getInterpolation(progress)
            Matrix.setRotateM(rotationMatrix, 0, angle, 0f, 1f, 0f)

            Matrix.setIdentityM(translationMatrix, 0)
            val offsetX = Lerp.lerp(this.panX, 0f, easedProgress, 0f)
            // offsetY is minOffset at eased progress 0 and panY at eased progress 1.
            val offsetY = (this.panY - this.minOffset) * easedProgress + this.minOffset
            Matrix.translateM(translationMatrix, 0, offsetX, offsetY, 0f)

            // model = translation × rotation × scale, so vertices are scaled first, then spun,
            // then moved. Swapping the order would move the spin axis.
            Matrix.multiplyMM(tempMatrix, 0, rotationMatrix, 0, scaleMatrix, 0)
            Matrix.multiplyMM(modelMatrix, 0, translationMatrix, 0, tempMatrix, 0)
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0)

            GLES20.glUniformMatrix4fv(uMvpHandle, 1, false, mvpMatrix, 0)
            GLES20.glUniformMatrix4fv(uStHandle, 1, false, stMatrix, 0)
            GLES20.glDrawArrays(5, 0, 4)
            GlUtil.checkGlError("glDrawArrays")
        }
    }

    @Synchronized
    fun uploadBitmap() {
        // The field is cleared before the upload, so a repeated call does nothing until a new
        // bitmap arrives.
        val bitmap = pendingBitmap
        if (bitmap != null) {
            pendingBitmap = null
            GLES20.glBindTexture(3553, textureId)
            val glError = GLES20.glGetError()
            if (glError != 0) {
                throw RuntimeException("glBindTexture gameTextureID: glError $glError")
            }
            // The texture clamps to its edges and uses linear filtering. No mipmaps are built, so
            // a mipmap min filter would leave the texture incomplete.
            GLES20.glTexParameterf(3553, 10242, 33071.0f)
            GLES20.glTexParameterf(3553, 10243, 33071.0f)
            GLES20.glTexParameterf(3553, 10241, 9729.0f)
            GLES20.glTexParameterf(3553, 10240, 9729.0f)
            GLUtils.texImage2D(3553, 0, bitmap, 0)
            // After recycling, no other holder of this Bitmap may use it.
            bitmap.recycle()
            textureLoaded = true
        }
    }
}
