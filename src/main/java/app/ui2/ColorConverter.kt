/*
 * Provides color helpers in a companion object: a lightness-only conversion to a gray ARGB color,
 * a luminance curve for one channel value, and a fixed mid-gray luminance. The instance method
 * copies a range of bytes.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import androidx.core.widget.t0_2
import app.friends3.ClearGlobalState
import androidx.core.graphics.ColorUtils
import com.google.protobuf.r_2
import kotlin.math.pow

class ColorConverter(value: Any?) : r_2 {


    /**
     * Returns a new array of size bytes starting at start. copyOfRange throws when start + size
     * goes past the array's end or size is negative.
     */
    override fun a(bytes: ByteArray, start: Int, size: Int): ByteArray {
        return bytes.copyOfRange(start, size + start)
    }


    companion object {
        @JvmField
        val matrixRgbToXyz = arrayOf(
            floatArrayOf(0.401288F, 0.650173F, -0.051461F),
            floatArrayOf(-0.250268F, 1.204414F, 0.045854F),
            floatArrayOf(-0.002079F, 0.048952F, 0.953127F)
        )
        val matrixSrgbToXyz = arrayOf(
            floatArrayOf(0.41233894F, 0.35762063F, 0.18051042F),
            floatArrayOf(0.2126F, 0.7152F, 0.0722F),
            floatArrayOf(0.01932141F, 0.11916382F, 0.9503448F)
        )
        val matrixXyzToRgb = arrayOf(
            floatArrayOf(1.8620678F, -1.0112547F, 0.14918678F),
            floatArrayOf(0.38752654F, 0.62144744F, -0.00897398F),
            floatArrayOf(-0.0158415F, -0.03412294F, 1.0499644F)
        )
        @JvmField
        val whitePoint = floatArrayOf(95.047F, 100.0F, 108.883F)

        fun initEmojiCompat(context: Context) {
            t0_2.A(ClearGlobalState(context))
        }

        /**
         * Values below 1 give black and values above 99 give white. Above 8, x, y and z all use
         * the cube of fy, so the result is a neutral gray. For 50, fy = 66/116 ≈ 0.569 and its
         * cube ≈ 0.184, giving x, y, z ≈ 17.5, 18.4, 20.1 before XYZToColor.
         */
        fun labToArgb(lFloat: Float): Int {
            if (lFloat < 1.0f) return Color.BLACK
            if (lFloat > 99.0f) return Color.WHITE

            val fy = (lFloat + 16.0f) / 116.0f
            val yr = if (lFloat > 8.0f) fy * fy * fy else (lFloat / 903.2963f)
            val cube = fy * fy * fy

            val xr = if (cube > 0.008856452f) cube else (fy * 116.0f - 16.0f) / 903.2963f
            val zr = if (cube > 0.008856452f) cube else (fy * 116.0f - 16.0f) / 903.2963f

            val x = xr * whitePoint[0]
            val y = yr * whitePoint[1]
            val z = zr * whitePoint[2]

            return ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
        }

        fun argbToLuminance(color: Int): Float {
            // The input is divided as one 0–255 value: 255 gives c = 1 and a result of 100, while
            // 0 gives 0.
            val c = color / 255.0f

            return (if (c <= 0.04045f) c / 12.92f else (((c + 0.055f) / 1.055f).pow(2.4000001f))) * 100.0f
        }

        // midpoint: 50L -> Luminance:
        @JvmStatic
        fun midGrayLuminance(): Float {
            // (66/116)³ × 100 ≈ 18.42.
            return ((50.0 + 16.0) / 116.0).pow(3.0).toFloat() * 100.0f
        }
    }
}
