package app.util

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Puts [value] into the fragment's arguments under [key], keeping the arguments already set.
 */
fun putArgument(fragment: Fragment, key: String, value: Any?) {
    val arguments = fragment.arguments ?: Bundle()
    arguments.putAll(bundleOf(key to value))
    fragment.arguments = arguments
}
