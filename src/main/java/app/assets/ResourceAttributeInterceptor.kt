/*
 * ViewPump interceptor that reads custom XML attributes after each view is inflated and fills in
 * remote content by key. A TextView gets its text from textKey, an EditText also gets its hint
 * from hintKey, and an ImageView loads an image from srcKey with optional fade-in. A tag marks
 * each view as handled so this work runs only once per view. The result is rebuilt around the same
 * view.
 */
package app.assets

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

class ResourceAttributeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // Inflation runs first, so the keys are applied to the finished view.
        val copyOfResultChain = chain.proceed(chain.request())
        val view = copyOfResultChain.view
        val context = copyOfResultChain.context
        val attrs = copyOfResultChain.attrs
        view?.apply {
            val alreadyInterceped = getTag(R.id.remoteresources_tag_id) as? Boolean
            // A missing tag and a false tag both mean the view has not been handled yet.
            if (alreadyInterceped != true) {
                when (this) {
                    is TextView -> {
                        // Attributes are looked up with a null namespace under the attribute's
                        // resource entry name, so the XML must use that plain name.
                        val textKey = attrs?.getAttributeValue(null, context.resources.getResourceEntryName(R.attr.textKey))
                        if (textKey != null) {
                            setTextByKey(textKey, null)
                        }
                        if (this is EditText) {
                            val hintKey = attrs?.getAttributeValue(null, context.resources.getResourceEntryName(R.attr.hintKey))
                            if (hintKey != null) {
                                setEditTextHint(hintKey)
                            }
                        }
                    }
                    is ImageView -> {
                        val drawableRes = context.resources.getResourceEntryName(R.attr.srcKey)
                        // Here -1 means srcKey is not a resource reference. A positive id such as
                        // @string/x is resolved through getString. Otherwise the raw attribute
                        // text becomes the key.
                        val resValue = attrs?.getAttributeResourceValue(null, drawableRes, -1) ?: -1
                        var imageKey = if (resValue > 0) {
                            context.getString(resValue)
                        } else {
                            attrs?.getAttributeValue(null, drawableRes)
                        }

                        val isEmpty = imageKey.isNullOrEmpty()
                        if (isEmpty) {
                            // Fall back to the styled attribute value
                            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.srcKey))
                            imageKey = try {
                                typedArray.getString(0).takeUnless { it.isNullOrEmpty() }
                            } finally {
                                typedArray.recycle()
                            }
                        }
                        val fadeIn = context.resources.getResourceEntryName(R.attr.fadeInExternalDrawable)
                        // Defaults to no fade-in when the attribute or the attrs are missing.
                        val shouldUseFadeIn = attrs?.getAttributeBooleanValue(null, fadeIn, false) ?: false

                        imageKey?.let {
                            loadImageByKey(it, shouldUseFadeIn)
                        }
                    }
                }
                // The tag is set even when no key was found, so the view is never examined again.
                setTag(R.id.remoteresources_tag_id, true)
            }
        }
        return copyOfResultChain.toBuilder().view(view).build()
    }
}
