/*
 * Status of a profile image, read from JSON. imageId, processingStatus and actionStatus are
 * required, while url becomes null when missing or not a string.
 */
package app.friends4

import org.json.JSONObject

data class IdProfileImageStatus(
    val imageId: String,
    val processingStatus: String,
    val actionStatus: String,
    val url: String?
) {
    constructor(data: JSONObject) : this(
        data.getString("imageId"),
        data.getString("processingStatus"),
        data.getString("actionStatus"),
        data.opt("url") as? String
    )
}
