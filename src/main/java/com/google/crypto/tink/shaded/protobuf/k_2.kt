package com.google.crypto.tink.shaded.protobuf

import android.os.Bundle
import tutorial.TutorialContentFragment

/**
 * Builds the tutorial pages.
 */
object k_2 {

    /**
     * A content page showing the image, title, description and action button of the given asset
     * and text keys; [analyticsLabel] names the page for tracking.
     */
    @JvmStatic
    fun d(imageKey: String, titleKey: String, descriptionKey: String, actionKey: String, analyticsLabel: String): TutorialContentFragment =
        TutorialContentFragment().apply {
            arguments = Bundle().apply {
                putString("imageKey", imageKey)
                putString("titleKey", titleKey)
                putString("descriptionKey", descriptionKey)
                putString("actionKey", actionKey)
                putString("analyticsLabel", analyticsLabel)
            }
        }
}
