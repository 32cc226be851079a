package androidx.fragment.app

import android.text.Layout

/**
 * Line measurements used by the width-adjusting text views.
 */
internal object r2_2 {

    /**
     * True when some line break falls inside a word, so a letter or digit ends one line and the
     * next line starts with one.
     */
    @JvmStatic
    fun a(layout: Layout): Boolean {
        val text = layout.text
        for (line in 0 until layout.lineCount - 1) {
            val end = layout.getLineEnd(line)
            if (end > 0 && end < text.length && Character.isLetterOrDigit(text[end - 1]) && Character.isLetterOrDigit(text[end])) {
                return true
            }
        }
        return false
    }

    /**
     * Width of the widest line, in pixels.
     */
    @JvmStatic
    fun b(layout: Layout): Float {
        var widest = 0f
        for (line in 0 until layout.lineCount) {
            widest = maxOf(widest, layout.getLineWidth(line))
        }
        return widest
    }
}
