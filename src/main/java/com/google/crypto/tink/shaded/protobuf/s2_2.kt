package com.google.crypto.tink.shaded.protobuf

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.c5_2
import com.sellerex.id.R

/**
 * Styles a row container by its place in its group of rows.
 */
object s2_2 {

    /**
     * Gives [view] the pressable container background and shadow for a lone, first, last or middle
     * row, and sets its top margin to [spaceBefore] when it is the first row of its group and its
     * bottom margin to [spaceAfter] when it is the last; other margins are zeroed.
     */
    @JvmStatic
    fun b(view: View, isFirst: Boolean, isLast: Boolean, spaceBefore: Int, spaceAfter: Int) {
        when {
            isFirst && isLast -> {
                view.setBackgroundResource(R.drawable.border_container_pressable)
                c5_2.a(view, 0, 0f, 0f, 0f, 0, 31)
            }
            isFirst -> {
                view.setBackgroundResource(R.drawable.border_container_top_pressable)
                c5_2.a(view, 0, 0f, 0f, 0f, 1, 15)
            }
            isLast -> {
                view.setBackgroundResource(R.drawable.border_container_bottom_pressable)
                c5_2.a(view, 0, 0f, 0f, 0f, 3, 15)
            }
            else -> {
                view.setBackgroundResource(R.drawable.border_container_middle_pressable)
                c5_2.a(view, 0, 0f, 0f, 0f, 2, 15)
            }
        }
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = if (isFirst) spaceBefore else 0
        params.bottomMargin = if (isLast) spaceAfter else 0
        view.layoutParams = params
    }
}
