package app.contracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.appcompat.app.ActivityResultContract
import app.compat.ContextUtils
import java.io.Serializable

private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(
        context: ComponentActivity,
        input: Array<String>
    ): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    /**
     * Empty input resolves at once to an empty map, and all-granted input resolves to all true.
     * Null means the request must be launched.
     */
    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): Result<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return Result(
                emptyMap<String, Boolean>() as Serializable
            )
        }
        if (input.all {
                ContextUtils.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            return Result(
                input.associateWith {
                    true
                } as Serializable
            )
        }
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // Cancellation or missing extras give an empty map, not entries set to false.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return emptyMap()

        val grantState = grantResults.map { result ->
            result == PackageManager.PERMISSION_GRANTED
        }
        // zip stops at the shorter array, so unmatched permissions are left out.
        return permissions.asIterable().zip(grantState).toMap()
    }
}
