package api

/**
 * A null or empty apiKey both mean NoTokenBearer; otherwise GameAccountToken wraps the key.
 */
class UrlRequest(url: String, apiKey: String?) : BaseApi(url, if (apiKey == null || apiKey.isEmpty()) NoTokenBearer else GameAccountToken(apiKey))
