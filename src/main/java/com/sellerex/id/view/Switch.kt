/*
 * SwitchCompat with a custom thumb and a track that fades over 250 ms between a green checked
 * nine-patch and a gray unchecked one. After each measure, reflection copies the measured width
 * into SwitchCompat's private mSwitchWidth. Listeners passed to setOnCheckedChangeListener are
 * only stored in checkedChangeListener. The listener actually set on the superclass is a
 * SwitchCheckedListener holding this switch, and init sets it once.
 */
package com.sellerex.id.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.R.attr
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.sellerex.id.R
import app.actions.NinePatchCache
import app.contracts.TextDirections.density
import app.ui.backgroundLayerType

class Switch @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = attr.switchStyle) : SwitchCompat(context, attrs, defStyleAttr) {
    override fun onMeasure(width: Int, height: Int) {
        super.onMeasure(width, height)

        // sets SwitchCompat's internal width field to the measured width
        try {
            // If the field is missing or inaccessible, the stack trace is printed and the width
            // computed by super stands.
            SwitchCompat::class.java.getDeclaredField("mSwitchWidth").run {
                isAccessible = true
                setInt(this@Switch, measuredWidth)
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    init {
        val offColor = ContextCompat.getColor(context, R.color.gray95)
        val onColor = ContextCompat.getColor(context, R.color.accent_green)

        setLayerType(backgroundLayerType, null)
        background = null
        thumbDrawable = ContextCompat.getDrawable(context, R.drawable.switch_thumb)
        trackDrawable = StateListDrawable().also {
            it.setEnterFadeDuration(250)
            it.setExitFadeDuration(250)
            it.addState(
                    intArrayOf(android.R.attr.state_checked),
                    NinePatchCache.createNinePatch(resources, onColor, 0 * density, 1 * density, 1 * density, 16 * density)
            )
            // The empty state set matches any state, so it must come after the checked entry, or a
            // StateListDrawable would never reach the checked entry.
            it.addState(
                    intArrayOf(),
                    NinePatchCache.createNinePatch(resources, offColor, 0 * density, 1 * density, 1 * density, 16 * density)
            )
        }

        // Calls super directly, because this class's override would only store the listener.
        super.setOnCheckedChangeListener(SwitchCheckedListener(this))
    }
}
