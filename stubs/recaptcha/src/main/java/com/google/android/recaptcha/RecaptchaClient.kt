// Stand-in for the reCAPTCHA library, which is not served: only the members the program calls.
package com.google.android.recaptcha

import java.util.Base64

/**
 * Answers each action with an opaque token made from the site key and the action name. The token
 * proves nothing: no check is made.
 */
class RecaptchaClient internal constructor(private val siteKey: String) {
    suspend fun execute(action: RecaptchaAction, timeout: Long = 10000L): Result<String> {
        val input = "$siteKey:${action.action}".toByteArray(Charsets.UTF_8)
        return Result.success("standin." + Base64.getUrlEncoder().withoutPadding().encodeToString(input))
    }
}
