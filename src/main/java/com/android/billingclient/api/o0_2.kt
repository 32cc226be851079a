package com.android.billingclient.api

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.ui.TypefaceSpan

/**
 * Appends styled text to a SpannableStringBuilder: each span covers exactly the appended text.
 */
object o0_2 {

    /**
     * Appends [text] set in [typeface] and coloured [color].
     */
    @JvmStatic
    fun a(builder: SpannableStringBuilder, text: CharSequence, typeface: Typeface, color: Int): SpannableStringBuilder =
        c(builder, text, TypefaceSpan(typeface) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, ForegroundColorSpan(color) to Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * Appends [text] with one [span] set with [flags] over it.
     */
    @JvmStatic
    fun b(builder: SpannableStringBuilder, text: CharSequence, span: Any, flags: Int): SpannableStringBuilder =
        c(builder, text, span to flags)

    /**
     * Appends [text] with each span of [spans] set with its flags over it.
     */
    @JvmStatic
    fun c(builder: SpannableStringBuilder, text: CharSequence, vararg spans: Pair<Any, Int>): SpannableStringBuilder {
        val start = builder.length
        builder.append(text)
        for ((span, flags) in spans) {
            builder.setSpan(span, start, builder.length, flags)
        }
        return builder
    }
}

/**
 * Appends [text] with [span] set with [flags] over it, as [o0_2.b].
 */
fun SpannableStringBuilder.b(text: CharSequence, span: Any, flags: Int): SpannableStringBuilder = o0_2.b(this, text, span, flags)
