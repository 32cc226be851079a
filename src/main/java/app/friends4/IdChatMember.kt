/*
 * Chat member data read from a JSON object.
 */
package app.friends4

import org.json.JSONObject

data class IdChatMember(
    val senderId: String,
    val scid: String?,
    val name: String,
    val avatarImage: String?,
    val imageURL: String?
) {
    /**
     * id and name are required, and getString throws JSONException if either is missing. scid,
     * avatarImage and imageURL become null when absent or not strings.
     */
    constructor(jsonObject: JSONObject) : this(
        senderId = jsonObject.getString("id"),
        scid = jsonObject.opt("scid") as? String,
        name = jsonObject.getString("name"),
        avatarImage = jsonObject.opt("avatarImage") as? String,
        imageURL = jsonObject.opt("imageURL") as? String
    )
}
