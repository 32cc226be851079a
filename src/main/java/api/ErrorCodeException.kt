package api

/**
 * Failure carrying the server's (or the client's own) error code, which is also the message.
 */
class ErrorCodeException(@JvmField val errorCode: String) : Exception(errorCode)
