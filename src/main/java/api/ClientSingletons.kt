/*
 * Factories chosen by i, each invoke making a new object: 0 an OkHttpClient with a 10 second
 * connect timeout and ping interval, 1 a CurrentEmailPinFragment, any other value the placeholder
 * Regex.
 */
package api

import app.account.flow.CurrentEmailPinFragment
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ClientSingletons(private val i: Int) : () -> Any {
    override operator fun invoke() = when (i) {
        0 -> OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).pingInterval(10L, TimeUnit.SECONDS).build()
        1 -> CurrentEmailPinFragment()
        // Matches ${name} and ${name:default} placeholders
        else -> Regex("\\$\\{([a-zA-Z]+):?([^\\}]*)\\}")
    }

    companion object {
        val CLIENT = ClientSingletons(0)
        val FIRST_FLOW_PAGE = ClientSingletons(1)

        val PLACEHOLDER_REGEX = ClientSingletons(2)
    }
}
