/*
 * Handles the Play services SMS-retrieved broadcast for the LanroRex flow fragment. On a success
 * status it launches the broadcast's consent intent through the fragment's launcher. Then it
 * unregisters the fragment's receiver from the application context.
 */
package com.sellerex.id.ui.lanrorex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.common.api.Status


class SmsVerificationReceiver(
    private val fragment: LanroRexFlowFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored, so the receiver stays registered for them.
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
            val extras = intent.extras
            val extraStatus = extras?.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS")

            val status = if (extraStatus is Status) extraStatus else null
            // Only status code 0 counts as success; a missing or non-Status extra counts as
            // failure.
            val isSuccess = status != null && status.statusCode == 0

            if (isSuccess) {
                try {
                    // The !! cannot fail here, because a success status was read from these same
                    // non-null extras.
                    val consentIntent =
                        extras!!.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                    fragment.smsConsentLauncher.launch(consentIntent)
                } catch (e: Exception) {
                }
            }

            // The receiver is only needed for a single SMS, so it is removed after any result
            val applicationContext = fragment.context?.applicationContext
            if (applicationContext != null) {
                try {
                    // This runs after success and failure alike; exceptions, such as a receiver
                    // that is not registered, are swallowed.
                    applicationContext.unregisterReceiver(fragment.smsReceiver)
                } catch (e: Exception) {
                }
            }
        }
    }
}
