package api

import app.parcel.NinePatchFactory

/**
 * A null or empty token selects NinePatchFactory; otherwise a GameAccountToken is used.
 */
class SessionApi(url: String, token: String?) :
    BaseApi((url + '/' + "v2"),
            if (token.isNullOrEmpty()) NinePatchFactory
            else if (token.isNullOrEmpty()) NoTokenBearer else GameAccountToken(token)
    )
