package com.sellerex.id.view

import android.widget.CompoundButton

/**
 * Passes the switch's check changes on to the listener kept in its checkedChangeListener.
 */
class SwitchCheckedListener(private val switch: Switch) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        switch.checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
    }
}
