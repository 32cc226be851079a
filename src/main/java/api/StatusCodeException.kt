package api

import java.io.IOException

/**
 * A response whose HTTP status is not a success; [statusCode] is the status received.
 */
class StatusCodeException(message: String, @JvmField val statusCode: Int) : IOException(message)
