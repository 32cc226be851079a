package api

import app.parcel.NinePatchFactory

internal class PresenceApiClient(url: String, sessionToken: String?) :
    BaseApi("$url/v1", if (sessionToken.isNullOrEmpty()) NinePatchFactory.NO_TOKEN else SessionToken(sessionToken)) {

    fun getPresences() = getState(PresenceListParser)

}
