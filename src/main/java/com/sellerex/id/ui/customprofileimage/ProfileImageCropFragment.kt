/*
 * Builds the back-stack entry for the crop page, which shows the image at imageUri. BackStackEntry
 * gives MainActivity the page's classes: CropFragment as the inline body, HeadNoneFragment as the
 * head and NavigationNoneFragment as the navigation, with no x or y offset. The Uri is the only
 * state the entry keeps, and it is all that the entry parcels.
 */
package com.sellerex.id.ui.customprofileimage

import android.net.Uri
import android.os.Parcel

import androidx.recyclerview.widget.x_2

import app.dialogs2.BackStack
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.util.KParcelable

import app.util.MultiParcelCreator

import app.imagecrop.CropFragment

import app.dialogs2.ActivityUtils
import app.dialogs2.AnimatedFragment
import app.dialogs2.AnimatedTransitionFragment
import app.dialogs2.HeadNoneFragment
import app.dialogs2.NavigationNoneFragment

class ProfileImageCropFragment {
class BackStackEntry(
    val imageUri: Uri
) : BackStack.Entry(), KParcelable {

    val popEnabled: Boolean
        get() = true

    override val isInline: Boolean
        get() = true

    override val fragmentClass: Class<out AnimatedFragment>
        get() = CropFragment::class.java

    override fun getFragmentClassFor(mainActivity: MainActivity): Class<out AnimatedFragment> {
        return HeadNoneFragment::class.java
    }

    override fun getFragmentClassForActivity(mainActivity: MainActivity): Class<out AnimatedTransitionFragment> {
        return NavigationNoneFragment::class.java
    }

    /**
     * Back is enabled only when ActivityUtils.isTablet is false and x_2.f(mainActivity) is also
     * false; if either is true, back is off.
     */
    override fun isBackEnabled(mainActivity: MainActivity): Boolean {
        return !ActivityUtils.isTablet(mainActivity, "mainActivity", "mainActivity.resources") && !x_2.f(mainActivity)
    }

    /**
     * The page gets no vertical shift, whatever head or navigation heights come in, and getXOffset
     * below likewise returns 0.
     */
    override fun getYOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        return 0
    }

    override fun getXOffset(
        mainActivity: MainActivity,
        screenLayout: Int,
        headHeight: Int,
        navigationHeight: Int
    ): Int {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the Uri is written, so whatever CREATOR reads must match this single value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        Uri.writeToParcel(dest, imageUri)
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = MultiParcelCreator(3)
    }
}
}
