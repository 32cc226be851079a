package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build

internal class RoundedBitmapCallback(val resources: Resources, val callback: (Int, Drawable) -> Unit, val position: Int) : (ProfileConfig, Bitmap) -> Unit {
    override fun invoke(profileConfig: ProfileConfig, bitmap: Bitmap) {
        // API 21 and above use w_2; older versions use y_2.
        val drawable: b0.x_2 = if (Build.VERSION.SDK_INT >= 21)
            b0.w_2(resources, bitmap)
        else
            b0.y_2(resources, bitmap)
        // make the drawable circular: corner radius is half of the shorter bitmap side
        drawable.k = true
        drawable.j = true
        val shader = drawable.e
        val paint = drawable.d
        // The halving is integer division, so a shorter side of 81 gives 40f.
        drawable.g = (Math.min(drawable.m, drawable.l) / 2).toFloat()
        // The shader goes on the paint before invalidateSelf, so the next draw uses it.
        paint.setShader(shader)
        drawable.invalidateSelf()
        callback.invoke(position, drawable)
    }
}
