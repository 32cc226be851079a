// Stand-in for the reCAPTCHA library, which is not served: only the members the program calls.
package com.google.android.recaptcha

import android.app.Application

/**
 * Entry point: gives a client for a site key. No verification service stands behind it.
 */
object Recaptcha {
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10000L): Result<RecaptchaClient> =
        Result.success(RecaptchaClient(siteKey))
}
