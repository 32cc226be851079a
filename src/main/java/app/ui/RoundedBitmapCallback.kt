package app.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

internal class RoundedBitmapCallback(val resources: Resources, val callback: (Int, Drawable) -> Unit, val position: Int) : (ProfileConfig, Bitmap) -> Unit {
    override fun invoke(profileConfig: ProfileConfig, bitmap: Bitmap) {
        // The factory picks the API 21 variant where available.
        val drawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap)
        // make the drawable circular: corner radius is half of the shorter bitmap side
        drawable.isCircular = true
        // The halving is integer division, so a shorter side of 81 gives 40f.
        drawable.cornerRadius = (Math.min(bitmap.width, bitmap.height) / 2).toFloat()
        drawable.invalidateSelf()
        callback.invoke(position, drawable)
    }
}
