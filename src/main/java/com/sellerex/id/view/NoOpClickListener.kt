package com.sellerex.id.view

import android.view.View

/**
 * Takes the click without doing anything.
 */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
