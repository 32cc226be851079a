/*
 * Turns a server image status into an ImageState. The processing status string picks one of three
 * review codes, and that code together with whether a URL is present picks the state.
 */
package app.friends3

import api.ErrorCodeException
import app.friends4.IdProfileImageStatus

object ProfileImageStatusMapper : Function1<IdProfileImageStatus, ImageState> {
    override fun invoke(imageStatus: IdProfileImageStatus): ImageState {
        val processingStatusString: String = imageStatus.processingStatus
        val reviewStatus: Int = when (processingStatusString) {
            "REVIEW_STATUS_YES" -> 3
            "REVIEW_STATUS_MAYBE" -> 1
            "REVIEW_STATUS_NO" -> 2
            else -> throw IllegalArgumentException("Initializing ProfileImageUploadStatus with '$processingStatusString' is not supported")
        }
        val imageId = imageStatus.imageId
        val url: String? = imageStatus.url
        // YES or MAYBE without a URL reaches the last branch and throws ErrorCodeException. NO
        // gives Initial whether or not a URL is set. Any other status string has already thrown
        // IllegalArgumentException above.
        return if (reviewStatus == 3 && url != null) {
            ImageOk(imageId, url)
        } else if (reviewStatus == 1 && url != null) {
            ImageUnderReview(imageId, url)
        } else if (reviewStatus == 2) {
            Initial
        } else {
            throw ErrorCodeException("generic")
        }
    }
}
