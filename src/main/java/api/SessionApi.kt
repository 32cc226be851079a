package api


/**
 * A null or empty token selects NoTokenBearer; otherwise a GameAccountToken is used.
 */
class SessionApi(url: String, token: String?) :
    BaseApi((url + '/' + "v2"),
            if (token.isNullOrEmpty()) NoTokenBearer
            else if (token.isNullOrEmpty()) NoTokenBearer else GameAccountToken(token)
    )
