package app.friends3

/**
 * State of an uploaded profile image: Initial before any image is known, then ImageOk or
 * ImageUnderReview.
 */
abstract class ImageState
