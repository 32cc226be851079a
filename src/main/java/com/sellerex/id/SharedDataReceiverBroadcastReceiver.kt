package com.sellerex.id

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.callbacks.ReferenceCache

/**
 * Receives the answer of another app of the SDK to a shared-data request (see SharedDataRequester):
 * the answering app sends the pending intent it was given, adding its data as the "result" extra.
 * The intent's data names the app (authority) and the request key (query); the app's waiting
 * signal is completed with the result, or with an empty string when the app sent no data.
 */
class SharedDataReceiverBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val data = intent.data ?: return
        val pkg = data.authority ?: return
        val key = data.query ?: return
        val result = intent.getStringExtra("result") ?: ""
        ReferenceCache.cache[key]?.get(pkg)?.get()?.complete(result)
    }
}
