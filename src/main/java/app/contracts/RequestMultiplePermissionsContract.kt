/*
 * Requests several runtime permissions through the intent action that the AndroidX activity-result
 * registry handles. It answers at once when there is nothing to ask, and otherwise maps the reply
 * extras to a map from each permission to whether it was granted.
 */
package app.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.Context
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat

/**
 * These are the action and extra keys the AndroidX registry uses for permission requests, so they
 * must match exactly.
 */
private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(
        context: Context,
        input: Array<String>
    ): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request completes at once with an empty map, and nothing is launched.
        if (input.isEmpty()) {
            return SynchronousResult(
                emptyMap<String, Boolean>()
            )
        }
        // The answer is synchronous, all true, only when every permission is already granted. If
        // any permission is missing, null makes the caller launch the request for the whole array.
        if (input.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            return SynchronousResult(
                input.associateWith {
                    true
                }
            )
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result, or a missing intent or extra, gives an empty map rather than false
        // values.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return emptyMap()

        val grantState = grantResults.map { result ->
            result == PackageManager.PERMISSION_GRANTED
        }
        // Names and results are paired by index, and the shorter array sets the length. For
        // example, [A, B] with [GRANTED, DENIED] gives {A=true, B=false}. A repeated name keeps
        // its last result.
        return permissions.asIterable().zip(grantState).toMap()
    }
}
