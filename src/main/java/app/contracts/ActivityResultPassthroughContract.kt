package app.contracts

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.ActivityResultContract

class ActivityResultPassthroughContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The input intent is launched as is, and the result comes back unparsed with its code.
     */
    override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ActivityResult {
        return ActivityResult(intent, resultCode)
    }
}
