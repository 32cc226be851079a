// Stand-in for the reCAPTCHA library, which is not served: only the members the program calls.
package com.google.android.recaptcha

/**
 * The user action a token is asked for.
 */
class RecaptchaAction private constructor(val action: String) {
    companion object {
        @JvmField
        val LOGIN = RecaptchaAction("login")

        @JvmField
        val SIGNUP = RecaptchaAction("signup")

        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }
}
