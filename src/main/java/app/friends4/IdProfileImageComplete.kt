/*
 * Result of a profile image upload, read from JSON. All four fields are required, and getString
 * throws JSONException if any of them is missing.
 */
package app.friends4

import org.json.JSONObject

data class IdProfileImageComplete(
    val imageId: String,
    val processingStatus: String,
    val actionStatus: String,
    val url: String
) {
    constructor(data: JSONObject) : this(
        data.getString("imageId"),
        data.getString("processingStatus"),
        data.getString("actionStatus"),
        data.getString("url")
    )
}
