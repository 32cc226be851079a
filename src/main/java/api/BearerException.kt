package api

/**
 * Internal exception that signals about access token.
 */
internal class BearerException(val bearer: String) : Exception()
