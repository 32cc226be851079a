/*
 * Holds the state of a profile image upload read from JSON. imageId, processingStatus and
 * actionStatus are all required strings, and a missing key throws JSONException from the
 * constructor. The fields are private and are read through the three getters.
 */
package app.friends4

import org.json.JSONObject

class ProfileImageUpload(data: JSONObject) {
    /**
     * These getters are declared above the fields they return. They only read those fields, which
     * are all set once construction finishes.
     */
    fun getImageId() = this.imageId

    fun getProcessingStatus() = this.processingStatus

    fun getActionStatus() = this.actionStatus

    /* Property from 'data' json object */
    private val imageId: String = data.getString("imageId")

    /* Property from 'data' json object */
    private val processingStatus: String = data.getString("processingStatus")

    /* Property from 'data' json object */
    private val actionStatus: String = data.getString("actionStatus")

    /**
     * Equality and hash use all three strings, so the same imageId with a new status is a
     * different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ProfileImageUpload)
            return false

        if (this.imageId != other.imageId)
            return false

        if (this.processingStatus != other.processingStatus)
            return false

        if (this.actionStatus != other.actionStatus)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.imageId.hashCode()
        result = 31 * result + this.processingStatus.hashCode()
        return 31 * result + this.actionStatus.hashCode()
    }

    override fun toString():
            String = "IdProfileImageUpload(imageId=${this.imageId}, " +
                "processingStatus=${this.processingStatus}, " +
                "actionStatus=${this.actionStatus})"

}
