/*
 * Asks for a single permission through the same AndroidX action, sending it as a one-element
 * array. A permission that is already granted returns true without launching. The reply is true
 * when any returned grant result is granted.
 */
package app.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

class RequestPermissionContract : ActivityResultContract<String, Boolean>() {

    override fun createIntent(
        context: Context,
        input: String
    ): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, arrayOf(input))
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        // A denied permission still returns null, so the request is launched rather than answered
        // with false.
        val granted = ContextCompat.checkSelfPermission(
            context,
            input
        ) == PackageManager.PERMISSION_GRANTED
        return if (granted) {
            SynchronousResult(true)
        } else {
            null
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A non-OK code, a missing intent, a missing grant array or an empty grant array all give
        // false.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResult = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)

        return grantResult?.any {
            it == PackageManager.PERMISSION_GRANTED
        } ?: false
    }
}
