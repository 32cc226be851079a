/*
 * Serves as a zero-argument callback that finds the under_review group inside the avatar edit view
 * on every call.
 */
package com.sellerex.id.view

import android.view.ViewGroup
import com.sellerex.id.R

class EditUnderReviewFinder(val view: MyAvatarEditView) : Function0<ViewGroup> {
    override fun invoke() = view.findViewById<ViewGroup>(R.id.under_review)
}
