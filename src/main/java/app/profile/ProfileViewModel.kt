package app.profile

import android.view.View
import java.lang.ref.WeakReference

/**
 * Holds a profile screen view weakly, so a callback that finishes after the screen is gone does
 * nothing.
 */
class ProfileViewModel(@JvmField val viewRef: WeakReference<View>)
