package ranges

import android.os.Bundle
import androidx.fragment.app.Fragment

object Ranges {

    /**
     * Puts a string into the fragment's arguments, creating the argument bundle when there is
     * none.
     */
    @JvmStatic
    fun putStringArgument(fragment: Fragment, key: String, value: String) {
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putString(key, value)
    }
}
