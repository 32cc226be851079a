/*
 * Binds asset-loaded text, hints and images to Android views. Each binder builds a callback that
 * holds its view only through a WeakReference. It stores that callback in a synchronized
 * weak-keyed map under the view, then asks SupercellId.sharedServices.assets or app.ui.ImageLoader
 * to load the asset. Each TextView binder ends in setTextByKey with its own transformer. The URL
 * image binders fall back to loadPortrait when there is no URL.
 */
package app.assets

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.subscribeUiWith
import accountswitcher.TextVisibilityBinder
import app.friends4.FriendNotificationMapper
import com.google.android.material.imageview.ShapeableImageView
import com.sellerex.id.SupercellId
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap

/**
 * Map of TextViews to their text callback functions
 */
val textCallbacks: MutableMap<TextView, (String) -> Unit> = Collections.synchronizedMap(
    WeakHashMap()
)

/**
 * Evaluated once on first access; the cast throws ClassCastException if the returned object is not
 * a Regex.
 */
val lazyDefaultSource: Lazy<Regex> = lazy {
    app.callbacks.ServiceFactory.emptyTokenService() as Regex
}

val lazyMaterialSource: Lazy<Regex> = lazy {
    api.ClientSingletons.PLACEHOLDER_REGEX() as Regex
}

/**
 * Map of EditTexts to their hint callback functions
 */
val editHintCallbacks: MutableMap<EditText, (String) -> Unit> = Collections.synchronizedMap(
    WeakHashMap()
)

/**
 * Map of ImageViews to their image callback functions
 */
val imageCallbacks: MutableMap<ImageView, Function2<*, AssetLocation, Unit>> = Collections.synchronizedMap(
    WeakHashMap()
)

/**
 * Loads [secondaryUrl], or [fallbackUrl] when it is null, into the view.
 * When neither is set, the portrait for [primaryUrl] is shown instead.
 */
fun ShapeableImageView.loadImageWithFallback(primaryUrl: String?, fallbackUrl: String?, secondaryUrl: String?, animate: Boolean) {
    val view = this
    val viewRef = java.lang.ref.WeakReference<ImageView>(view)
    // Clears the old image right away, so a reused view does not show the previous picture while
    // the new one loads.
    view.setImageDrawable(null)

    // Example: secondaryUrl null and fallbackUrl "x" loads "x"; with both null the bitmap path is
    // skipped and the portrait for primaryUrl is shown.
    val sourceUrl = if (secondaryUrl != null) secondaryUrl else fallbackUrl
    if (sourceUrl == null) {
        view.loadPortrait(primaryUrl, animate)
        return
    }

    val callback = BitmapImageCallback(viewRef, animate, primaryUrl)
    // The map value strongly holds the callback while the callback only weakly holds the view, so
    // the entry lives as long as the view, and a new request for the same view replaces the old
    // callback.
    imageCallbacks[view] = callback

    val requestTime = System.currentTimeMillis()
    val updateCallback = TimedBitmapCallback(callback, requestTime)
    val errorImpl = ErrorImageCallback(callback)
    app.ui.ImageLoader.loadBitmap(sourceUrl).subscribeUiWith(view, updateCallback, errorImpl)
}

/**
 * Convert a string to HTML with bold formatting: "<b>text</b>"
 */
fun toBoldHtml(text: String): android.text.Spanned {
    // Android N (API 24) and later need the flags overload; older versions only have the
    // deprecated single-argument form.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        android.text.Html.fromHtml("<b>$text</b>", android.text.Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        android.text.Html.fromHtml("<b>$text</b>")
    }
}

/**
 * Remove the text callback for a TextView
 */
fun clearTextCallback(view: TextView) {
    textCallbacks.remove(view)
}

/**
 * Parse text with bracket markup, applying styles via the provided handler.
 * Text within [square brackets] is passed to the handler, other text is appended directly.
 *
 * @param text The input text with bracket markup
 * @param styleHandler Function to handle bracketed content (key, spannable) -> Unit
 * @return The processed spannable string
 */
fun applyBracketSpans(text: CharSequence, styleHandler: (String, SpannableStringBuilder) -> Unit): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()

    var index = 0
    // Example: "a[b]c" appends 'a', passes "b" to styleHandler, then appends 'c'; "[]" passes an
    // empty key, and "[a[b]" passes "a[b".
    while (index < text.length) {
        val ch = text[index]
        if (ch == '[') {
            val start = ++index
            // Find closing ]
            while (index < text.length && text[index] != ']') {
                index++
            }
            // When no ']' follows, the inner loop ran to the end, so the '[' and everything after
            // it are dropped without a handler call.
            if (index < text.length) {
                val key = text.subSequence(start, index).toString()
                styleHandler.invoke(key, spannable)
            }
        } else {
            spannable.append(ch)
        }
        // Also steps past the closing ']' after a bracketed key.
        index++
    }

    if (index < text.length) {
        spannable.append(text[index])
    }

    return spannable
}

fun ImageView.loadPortrait(avatarId: String?, animate: Boolean) {
    val view = this
    val viewRef = java.lang.ref.WeakReference(view)
    // A null avatarId and a null parse result both take the unknown_user.png branch.
    val parsedAvatar = avatarId?.let {
        FriendNotificationMapper.parseAvatar(it)
    }

    if (parsedAvatar != null) {
        val callback = AvatarImageCallback(viewRef, parsedAvatar, animate)
        imageCallbacks[view] = callback
        SupercellId.sharedServices
            .assets
            .loadImage("portraits.png", callback)
    } else {
        val callback = DrawableImageCallback(viewRef, animate)
        imageCallbacks[view] = callback
        SupercellId.sharedServices
            .assets
            .loadImage("unknown_user.png", callback)
    }
}

fun EditText.setEditTextHint(textKey: String?) {
    val editText = this
    val editTextRef = java.lang.ref.WeakReference(editText)
    val callback = HintTextApplier(editTextRef)
    editHintCallbacks[editText] = callback
    SupercellId.sharedServices
        .assets
        .loadText(textKey, callback)
}

fun ShapeableImageView.loadProfileImage(profileImage: com.sellerex.id.model.ProfileImage?) {
    val view = this
    // An Avatar becomes the primary key and an Image becomes the URL; only one is set, so an Image
    // loads its URL while an Avatar or null falls through to loadPortrait.
    val avatarKey = (profileImage as? com.sellerex.id.model.ProfileImage.Avatar)?.avatarImage
    val imageUrl = (profileImage as? com.sellerex.id.model.ProfileImage.Image)?.url
    view.loadImageWithFallback(avatarKey, imageUrl, null, true)
}

fun ImageView.loadImageByKey(imageKey: String, animate: Boolean) {
    val view = this
    val viewRef = java.lang.ref.WeakReference(view)
    val callback = DrawableApplier(viewRef, animate)
    imageCallbacks[view] = callback
    SupercellId.sharedServices
        .assets
        .loadImage(imageKey, callback)
}

/**
 * Each TextView binder in this file ends here, handing its own transformer to SetTextAction.
 */
fun TextView.setTextByKey(textKey: String, transformer: ((TextView, String) -> CharSequence?)? = null) {
    val textView = this
    val viewRef = java.lang.ref.WeakReference(textView)
    val callback = SetTextAction(viewRef, transformer)
    textCallbacks[textView] = callback
    SupercellId.sharedServices
        .assets
        .loadText(textKey, callback)
}

fun TextView.setTextWithReplacements(textKey: String, replacements: Array<Pair<String, CharSequence>>, callback: ((String?) -> CharSequence?)? = null) {
    val textView = this
    // If two pairs share a key, mapOf keeps the later value.
    val mapOfArgs = mapOf(*replacements)
    textView.setTextWithReplacementMap(textKey, mapOfArgs, callback)
}

fun TextView.setTextWithReplacementMap(textKey: String, args: Map<String, CharSequence>, filterEmptyLines: ((String?) -> CharSequence?)? = null, binder: TextVisibilityBinder? = null) {
    val textView = this
    val replacedText = TextSpanApplier(binder, args, filterEmptyLines)
    textView.setTextByKey(textKey, replacedText)
}

fun TextView.setTextByKeyOnly(textKey: String) {
    val textView = this
    val noOpTransform = PlainTextTransform
    textView.setTextByKey(textKey, noOpTransform)
}

fun TextView.setTextWithSpan(textKey: String, span: ClickableSpan) {
    val textView = this
    val addSpanTransform = ClickableSpanTransform(span)
    textView.setTextByKey(textKey, addSpanTransform)
}

fun TextView.setTimeAgo(date: Date) {
    val textView = this
    val now = Calendar.getInstance().time
    // A date in the future gives a negative diff, which lands in the minute branch with a zero or
    // negative count.
    val diff = now.time - date.time

    val key: String
    val value: Long

    // The thresholds are one hour, one day, seven days, thirty days and 365 days in milliseconds;
    // division truncates, so 90 minutes gives hour 1 and 10 days gives week 1.
    if (diff < 3600000L) {
        key = "date_util_time_ago_minute"
        value = diff / 60000L
    } else if (diff < 86400000L) {
        key = "date_util_time_ago_hour"
        value = diff / 3600000L
    } else if (diff < 604800000L) {
        key = "date_util_time_ago_day"
        value = diff / 86400000L
    } else if (diff < 2592000000L) {
        key = "date_util_time_ago_week"
        value = diff / 604800000L
    } else if (diff < 31536000000L) {
        key = "date_util_time_ago_month"
        value = diff / 2592000000L
    } else {
        key = "date_util_time_ago_year"
        value = diff / 31536000000L
    }

    // The count is passed under the "time" key as the replacement argument.
    val countStr = value.toString()
    val mapOfArgs = mapOf("time" to countStr)
    textView.setTextWithReplacementMap(key, mapOfArgs, null, null)
}

/**
 * Sets the text for [textKey], styled by [MarkupSpanner] with the optional
 * [linkColor] and [clickCallback].
 */
fun TextView.setTextWithArgs(textKey: String, linkColor: Int? = null, clickCallback: Function2<*, *, *>? = null) {
    val textView = this
    // The cast is unchecked, so a callback with other parameter types is not rejected here.
    @Suppress("UNCHECKED_CAST")
    val spannerCallback = MarkupSpanner(clickCallback as ((TextView, CharSequence) -> Unit)?, linkColor, textView)
    textView.setTextByKey(textKey, spannerCallback)
}

fun ShapeableImageView.loadImageUrl(imageUrl: String?) {
    val view = this
    val viewRef = java.lang.ref.WeakReference<ImageView>(view)
    view.setImageDrawable(null)

    // A null URL shows the unknown_user.png image through loadPortrait(null).
    if (imageUrl == null) {
        view.loadPortrait(null, true)
        return
    }

    // Unlike loadImageWithFallback, which passes primaryUrl, this passes null as the callback's
    // third argument.
    val callback = BitmapImageCallback(viewRef, true, null)
    imageCallbacks[view] = callback

    val requestTime = System.currentTimeMillis()
    val updateCallback = TimedBitmapCallback(callback, requestTime)
    val errorImpl = ErrorImageCallback(callback)

    app.ui.ImageLoader.loadBitmap(imageUrl).subscribeUiWith(view, updateCallback, errorImpl)
}
