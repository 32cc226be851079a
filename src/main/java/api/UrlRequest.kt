package api

import errors.ErrorCodes

/**
 * A null or empty apiKey both mean ErrorCodes.NONE; otherwise ServerErrorSource wraps the key.
 */
class UrlRequest(url: String, apiKey: String?) : BaseApi(url, if (apiKey == null || apiKey.isEmpty()) ErrorCodes.NONE else ServerErrorSource(apiKey))
