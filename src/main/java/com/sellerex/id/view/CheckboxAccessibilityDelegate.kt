/*
 * Presents the custom checkbox to accessibility services as checkable and copies its current
 * checked value into both events and node info. Each super call runs first, so the defaults are in
 * place before these fields are overwritten.
 */
package com.sellerex.id.view

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckboxAccessibilityDelegate(val checkbox: Checkbox) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(host, event)
        event.isChecked = checkbox.checked
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = checkbox.checked
    }
}
